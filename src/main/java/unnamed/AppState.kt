package unnamed

import kotlinx.serialization.DeserializationStrategy
import okhttp3.HttpUrl

/** The network helpers under the names SyncTask and AppDataLoader use. */
object AppState {
    /** The app's JSON settings, decoding as AppDataLoader calls it. */
    @JvmField val base = Codec()

    @JvmStatic fun currentCredentials() = unnamed.currentCredentials()

    /** The provider's request URL with the parameters as Pair(name, value). */
    fun appendParams(credentials: Credentials, vararg params: Pair<*, *>) =
        getRequestUrl(credentials, *params.map { it.first as String to it.second as String }.toTypedArray())

    /** The body at [url] (readBody). */
    @JvmStatic fun buildUrl(url: HttpUrl) = readBody(url)

    class Codec {
        fun decode(text: String, deserializer: DeserializationStrategy<*>): Any? = json.decodeFromString(deserializer, text)
    }
}
