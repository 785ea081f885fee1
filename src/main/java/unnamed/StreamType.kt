package unnamed

/** The three kinds of stream list a provider serves; [key] names a type's download file. */
enum class StreamType(@JvmField val key: String) {
    LIVE("live"),
    VOD("vod"),
    SERIES("series");

    companion object {
        /** The movie type under the name the screens use. */
        @JvmField val MOVIES = VOD

        /** The entries, as the TV home walks them. */
        @JvmField val allTypes: List<Any?> = entries
    }
}
