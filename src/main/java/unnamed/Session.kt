package unnamed

import com.evbenex.app.LineInfo
import com.evbenex.app.LoginResponse
import java.io.IOException
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

/** The saved account: the provider login of the chosen service (Service.toCredentials). */
data class Session(
    @JvmField val server: String,
    @JvmField val username: String,
    @JvmField val password: String,
    @JvmField val expiresAt: Long,
    @JvmField val maxConnections: Long,
    @JvmField val liveFormats: List<String>,
) {
    companion object {
        /** The one holder of the saved account, also read as SessionHolder.session. */
        @JvmStatic
        var account: Session?
            get() = SessionHolder.session
            set(value) { SessionHolder.session = value }

        /**
         * The app's shared client. The setting BACKEND_URL (environment or system property) points
         * the backend, https://catalog.example in the code, at another server.
         */
        @JvmField
        val httpClient: OkHttpClient = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request()
            val backend = (System.getProperty("BACKEND_URL") ?: System.getenv("BACKEND_URL"))?.toHttpUrl()
            if (backend == null || request.url.host != "catalog.example") chain.proceed(request)
            else chain.proceed(request.newBuilder().url(request.url.newBuilder()
                .scheme(backend.scheme).host(backend.host).port(backend.port).build()).build())
        }.build()

        /**
         * The provider's login answer for these credentials (player_api.php without an action).
         * Blocks. An answer that isn't a login answer gives LineInfo(), which is not final; null
         * when the provider can't be reached.
         */
        @JvmStatic
        fun fetchLineInfo(credentials: Session): LineInfo? {
            return try {
                httpClient.newCall(Request.Builder().url(getRequestUrl(credentials)).header("Accept", "application/json").build()).execute().use { response ->
                    runCatching { json.decodeFromString(LoginResponse.serializer(), response.body.string()).user }
                        .getOrNull() ?: LineInfo()
                }
            } catch (e: IOException) {
                null
            }
        }
    }
}
