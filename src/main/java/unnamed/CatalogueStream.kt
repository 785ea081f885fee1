package unnamed

import androidx.room.Entity

/**
 * A stream of the catalogue: a live channel, a movie or a series. [key] is its category id,
 * [starred] marks adult content and [sortIndex] keeps the provider's order.
 */
@Entity(tableName = "streams", primaryKeys = ["type", "id"])
data class CatalogueStream(
    @JvmField val type: StreamType,
    @JvmField val id: Int,
    @JvmField val name: String,
    @JvmField val logoUrl: String?,
    @JvmField val posterUrl: String,
    @JvmField val rating: Double,
    @JvmField val epgChannelId: String,
    @JvmField val key: String,
    @JvmField val starred: Boolean,
    @JvmField val sortIndex: Int,
) {
    companion object {
        @JvmStatic
        fun copyWith(stream: CatalogueStream, index: Int, adult: Boolean) = stream.copy(sortIndex = index, starred = adult)
    }
}
