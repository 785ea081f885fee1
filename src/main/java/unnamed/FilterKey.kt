package unnamed

/**
 * Which live channels a list shows: a category and/or a search query, or the given channel ids
 * (ChannelQuery). The live screen also keys its last filter with the list's [mode].
 */
data class FilterKey(
    @JvmField val categoryId: String? = null,
    @JvmField val query: String? = null,
    @JvmField val channelIds: List<Int>? = null,
    @JvmField val mode: FilterMode? = null,
) {
    /** The default-arguments form: a [mask] bit (1, 2, 4) leaves that argument null. */
    constructor(categoryId: String?, query: String?, channelIds: List<Int>?, mask: Int) :
        this(categoryId.takeIf { mask and 1 == 0 }, query.takeIf { mask and 2 == 0 }, channelIds.takeIf { mask and 4 == 0 })

    constructor(categoryId: String?, query: String?, mode: FilterMode?) : this(categoryId, query, null, mode)
}

/** The DAO body LivePrefs.resolveStream runs: the live channels of a category and/or matching a query. */
class FetchStreamsBlock(
    private val dao: CatalogueDao, private val category: String?, private val query: String?, private val online: Boolean,
) : (androidx.sqlite.SQLiteConnection) -> List<CatalogueStream> {
    override fun invoke(connection: androidx.sqlite.SQLiteConnection) = dao.liveStreams(category, query)
}
