package unnamed

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient

/**
 * The saved account: the provider login of the chosen service (Service.toCredentials). Java reads
 * the list of formats as `formats` and the connection limit as `accountInfo`.
 */
data class Session(
    @JvmField val server: String,
    @JvmField val username: String,
    @JvmField val password: String,
    @JvmField val expiresAt: Long,
    @JvmField val maxConnections: Long,
    @JvmField val liveFormats: List<String>,
) {
    @JvmField val formats: List<String> = liveFormats
    @JvmField val accountInfo: Long = maxConnections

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
    }
}
