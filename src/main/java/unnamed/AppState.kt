package unnamed

import kotlinx.serialization.DeserializationStrategy
import okhttp3.HttpUrl

/** The saved account and the network helpers under the names SyncTask, AppDataLoader and ContentSections use. */
object AppState {
    /** The app's JSON settings, decoding as AppDataLoader calls it. */
    @JvmField val base = Codec()

    /** The saved account: the same holder as Session.account and SessionHolder.session. */
    @JvmStatic
    var session: Session?
        get() = SessionHolder.session
        set(value) { SessionHolder.session = value }

    @JvmStatic fun currentCredentials() = unnamed.currentCredentials()

    @JvmStatic fun appendParams(credentials: Credentials, vararg params: Pair<String, String>) = getRequestUrl(credentials, *params)

    /** The same, with the parameters as og2(name, value). */
    fun appendParams(credentials: Credentials, vararg params: og2) =
        getRequestUrl(credentials, *params.map { it.k as String to it.l as String }.toTypedArray())

    /** The body at [url] (readBody). */
    @JvmStatic fun buildUrl(url: HttpUrl) = readBody(url)

    class Codec {
        fun decode(text: String, deserializer: DeserializationStrategy<*>): Any? = json.decodeFromString(deserializer, text)
    }
}
