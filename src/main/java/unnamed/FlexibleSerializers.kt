package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive

// Providers send numbers both as numbers and as strings ("12", "4.5", ""); these read either.

/** The JSON value as text: null for JSON null, the first entry of an array, else the primitive's content. */
private fun Decoder.readText(): String? = when (val e = (this as JsonDecoder).decodeJsonElement()) {
    is JsonNull -> null
    is JsonPrimitive -> e.content
    is JsonArray -> (e.firstOrNull() as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content
    else -> throw SerializationException("Expected a value, got $e")
}

private fun bad(kind: String, text: String): Nothing = throw SerializationException("Not a $kind: '$text'")

/** A long from a number or a numeric string; null and "" read as 0. */
object FlexibleLongSerializer : KSerializer<Long> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("unnamed.FlexibleLong", PrimitiveKind.LONG)
    override fun serialize(encoder: Encoder, value: Long) = encoder.encodeLong(value)
    override fun deserialize(decoder: Decoder): Long {
        if (decoder !is JsonDecoder) return decoder.decodeLong()
        val text = decoder.readText()?.trim()
        if (text.isNullOrEmpty()) return 0
        return text.toLongOrNull() ?: text.toDoubleOrNull()?.toLong() ?: bad("number", text)
    }
}

/** A double from a number or a numeric string; null and "" read as 0.0. */
object FlexibleDoubleSerializer : KSerializer<Double> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("unnamed.FlexibleDouble", PrimitiveKind.DOUBLE)
    override fun serialize(encoder: Encoder, value: Double) = encoder.encodeDouble(value)
    override fun deserialize(decoder: Decoder): Double {
        if (decoder !is JsonDecoder) return decoder.decodeDouble()
        val text = decoder.readText()?.trim()
        if (text.isNullOrEmpty()) return 0.0
        return text.toDoubleOrNull() ?: bad("number", text)
    }
}

/** A boolean from true/false, 0/1 or the same as strings; null and "" read as false. */
object FlexibleBooleanSerializer : KSerializer<Boolean> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("unnamed.FlexibleBoolean", PrimitiveKind.BOOLEAN)
    override fun serialize(encoder: Encoder, value: Boolean) = encoder.encodeBoolean(value)
    override fun deserialize(decoder: Decoder): Boolean {
        if (decoder !is JsonDecoder) return decoder.decodeBoolean()
        val text = decoder.readText()?.trim()
        if (text.isNullOrEmpty()) return false
        return text.toBooleanStrictOrNull() ?: text.toLongOrNull()?.let { it != 0L } ?: bad("boolean", text)
    }
}

/** A string that is never null: JSON null reads as "", a number as its text, an array as its first entry. */
object NonNullStringSerializer : KSerializer<String> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("unnamed.NonNullString", PrimitiveKind.STRING)
    override fun serialize(encoder: Encoder, value: String) = encoder.encodeString(value)
    override fun deserialize(decoder: Decoder): String =
        if (decoder !is JsonDecoder) decoder.decodeString() else decoder.readText() ?: ""
}
