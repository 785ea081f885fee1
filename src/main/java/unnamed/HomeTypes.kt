package unnamed

/** The home's tabs: each but HOME shows one stream type. */
enum class NavTab(@JvmField val label: String, @JvmField val type: StreamType) {
    HOME("Home", StreamType.LIVE),
    LIVE("Live TV", StreamType.LIVE),
    MOVIES("Movies", StreamType.VOD),
    SERIES("Series", StreamType.SERIES);

    companion object {
        @JvmField val all: List<Any?> = entries
    }
}

/** Which live channels a list shows. */
enum class FilterMode { ALL, FAVORITES, HISTORY }
