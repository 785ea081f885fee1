/*
 * Guards the JsonElement serializers: each method throws IllegalStateException, naming the actual
 * runtime class, unless it is given a Json-format decoder or encoder.
 */
package unnamed

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder

/** The Json-only check of the JsonElement serializers. */
object JsonFormatChecks {
    @JvmStatic fun checkDecoder(decoder: Decoder) {
        // check evaluates the message lambda only when the type test fails, so a passing call
        // builds no string.
        check(decoder is JsonDecoder) { "This serializer can be used only with Json format, got ${decoder::class}" }
    }
    @JvmStatic fun checkEncoder(encoder: Encoder) {
        check(encoder is JsonEncoder) { "This serializer can be used only with Json format, got ${encoder::class}" }
    }
}
