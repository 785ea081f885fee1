package unnamed

import okhttp3.OkHttpClient

/** What AppDataLoader keeps in memory: the shared client and the featured titles by type. */
object AppDataCache {
    @JvmField val clientLazy: Lazy<OkHttpClient> = lazy { Session.httpClient }

    @JvmField var featuredByType: Map<MediaType, List<*>> = emptyMap()
}
