package unnamed

/** Which live channels a list shows: a category and/or a search query, or the given channel ids. */
data class FilterKey(
    @JvmField val categoryId: String? = null,
    @JvmField val query: String? = null,
    @JvmField val channelIds: List<Int>? = null,
)

/** The DAO body LivePrefs.resolveStream runs: the live channels of a category and/or matching a query. */
class FetchStreamsBlock(
    private val dao: StreamRepository, private val category: String?, private val query: String?, private val online: Boolean,
) : (androidx.sqlite.SQLiteConnection) -> List<Channel2> {
    override fun invoke(connection: androidx.sqlite.SQLiteConnection) = dao.liveStreams(category, query)
}
