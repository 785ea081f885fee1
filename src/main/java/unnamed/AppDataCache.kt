package unnamed

/** What AppDataLoader keeps in memory: the shared client and the featured titles by type. */
object AppDataCache {
    @JvmField val clientLazy: Lazy<HttpClient> = lazy { HttpClient(Session.httpClient) }

    @JvmField var featuredByType: Map<MediaType, List<*>> = emptyMap()
}
