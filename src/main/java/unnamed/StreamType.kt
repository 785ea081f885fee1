package unnamed

/** The three kinds of stream list a provider serves; [key] names a type's download file. */
enum class StreamType(@JvmField val key: String) {
    LIVE("live"),
    VOD("vod"),
    SERIES("series"),
}

/** ChannelLoader's name for the stream type. */
typealias CatalogueSource = StreamType
