@file:OptIn(InternalSerializationApi::class, SealedSerializationApi::class)

package unnamed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.descriptors.PrimitiveKind as RealPrimitiveKind

// Names used by the copies of library serializers (DoubleSerializer, StatsMapSerializer).

/** PrimitiveKind's constants, as Java reads them. */
object PrimitiveKind {
    @JvmField val DOUBLE: RealPrimitiveKind = RealPrimitiveKind.DOUBLE
}

/** A primitive descriptor (the library's PrimitiveSerialDescriptor). */
class PrimitiveDescriptor(name: String, kind: RealPrimitiveKind) : SerialDescriptor by buildSerialDescriptor(name, kind)

/** JsonObject's descriptor. */
object MapDescriptor : SerialDescriptor by JsonObject.serializer().descriptor

/** JsonElementSerializer. */
object ValueSerializer : KSerializer<JsonElement> by JsonElement.serializer()

/** The map serializer (LinkedHashMapSerializer for tag 1, the only one used). */
class MapSerializer<K, V>(key: KSerializer<K>, value: KSerializer<V>, @Suppress("UNUSED_PARAMETER") tag: Byte) :
    KSerializer<Map<K, V>> by kotlinx.serialization.builtins.MapSerializer(key, value)

/** A JSON object's content (JsonObject). */
class StatsMap(private val content: Map<String, JsonElement>) : Map<String, JsonElement> by content {
    override fun equals(other: Any?) = content == other
    override fun hashCode() = content.hashCode()
    override fun toString() = JsonObject(content).toString()
}
