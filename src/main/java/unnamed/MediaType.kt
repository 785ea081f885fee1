package unnamed

/** The two on-demand sections. */
enum class MediaType { MOVIES, SERIES }
