@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.CollectionNavType
import androidx.navigation.NavType
import java.io.Serializable
import kotlin.reflect.KType
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.AbstractEncoder
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.serializer

/*
 * Navigation's route building from a serializable route (AppUtils.buildRoute, findNavType),
 * copied from navigation-common: its encoder, builder and internal nav types are internal, so
 * they are small types here.
 */

/** InternalNavType's types (nullable primitives, doubles, enums): kept as strings in the bundle. */
open class InternalArgType(override val name: String, nullable: Boolean = true) : NavType<Any?>(nullable) {
    override fun put(bundle: Bundle, key: String, value: Any?) = bundle.putString(key, value?.toString())
    override fun get(bundle: Bundle, key: String): Any? = bundle.getString(key)
    override fun parseValue(value: String): Any? = if (value == "null") null else value
}

class EnumListArgType(type: Class<*>) : InternalArgType("List<${type.name}>")
class EnumClassArgType(type: Class<*>) : InternalArgType(type.name)

@Suppress("UNCHECKED_CAST")
fun ParcelableArgType(type: Class<*>): NavType<*> = NavType.ParcelableType(type as Class<Parcelable>)
@Suppress("UNCHECKED_CAST")
fun EnumArgType(type: Class<*>): NavType<*> = NavType.EnumType(type as Class<Enum<*>>)
@Suppress("UNCHECKED_CAST")
fun SerializableArgType(type: Class<*>): NavType<*> = NavType.SerializableType(type as Class<Serializable>)

object NavTypeFallback {
    /** UNKNOWN: the argument has no nav type. */
    @JvmField val unknown: NavType<*> = InternalArgType("unknown")
}

/** InternalType, the kinds findNavType tells apart, by ordinal. */
enum class ArgumentKind {
    INT, INT_NULLABLE, BOOL, BOOL_NULLABLE, DOUBLE, DOUBLE_NULLABLE, FLOAT, FLOAT_NULLABLE, LONG, LONG_NULLABLE,
    STRING, STRING_NULLABLE, INT_ARRAY, BOOL_ARRAY, DOUBLE_ARRAY, FLOAT_ARRAY, LONG_ARRAY, ARRAY, LIST, ENUM, ENUM_NULLABLE, UNKNOWN
}

/** A type key of a route's type map: a KType, nullability read as `typeRef.type.isMarkedNullable()`. */
class ArgTypeKey(@JvmField val kType: KType) {
    val typeRef: ArgTypeKey get() = this
    val type: ArgTypeKey get() = this
    fun isMarkedNullable() = kType.isMarkedNullable
}

object SerializerModules {
    @JvmField val empty: SerializersModule = EmptySerializersModule()
}

/** RouteEncoder: collects each argument's values as the argument's nav type writes them. */
class RouteArgumentEncoder(private val serializer: KSerializer<*>, private val typeMap: Map<*, *>) : AbstractEncoder() {
    override val serializersModule: SerializersModule = EmptySerializersModule()
    @JvmField val values = LinkedHashMap<String, List<String>>()
    private var index = -1

    override fun encodeElement(descriptor: SerialDescriptor, index: Int): Boolean {
        this.index = index
        return true
    }

    override fun encodeNull() = put(null)
    override fun encodeValue(value: Any) = put(value)

    @Suppress("UNCHECKED_CAST")
    private fun put(value: Any?) {
        val name = serializer.descriptor.getElementName(index)
        val type = typeMap[name] as NavType<Any?>?
        values[name] = if (type is CollectionNavType<Any?>) type.serializeAsValues(value) else listOf(type?.serializeAsValue(value) ?: value.toString())
    }
}

/** RouteBuilder: the serial name as path, required arguments as path segments, the others as query. */
class RouteBuilder(private val serializer: KSerializer<*>) {
    @JvmField var path: Any = serializer.descriptor.serialName
    @JvmField var pathArgs: Any = ""
    @JvmField var queryArgs: Any = ""

    fun append(index: Int, name: String, type: NavType<*>, values: List<String>) {
        if (type is CollectionNavType<*> || serializer.descriptor.isElementOptional(index)) {
            values.forEach { queryArgs = "$queryArgs${if (queryArgs == "") "?" else "&"}$name=$it" }
        } else {
            pathArgs = "$pathArgs/${values.firstOrNull()}"
        }
    }
}

/** The per-argument step of buildRoute (tag 1): appends the argument's values. */
class ArgumentVisitor(private val values: Map<*, *>, private val builder: RouteBuilder, tag: Byte) {
    @Suppress("UNCHECKED_CAST")
    fun visit(index: Int, name: String, type: NavType<*>) =
        builder.append(index, name, type, values[name] as List<String>? ?: emptyList())
}
