package unnamed

import kotlinx.serialization.DeserializationStrategy

/** The app's JSON settings, decoding as AppDataLoader calls it. */
object JsonDecoding {
    @JvmField val codec = Codec()

    class Codec {
        fun decode(text: String, deserializer: DeserializationStrategy<*>): Any? = json.decodeFromString(deserializer, text)
    }
}
