package unnamed

import androidx.room.Entity

/** One guide entry of the channel with XMLTV id [channel]; times in epoch ms. */
@Entity(tableName = "programmes", primaryKeys = ["channel", "start"])
data class Programme(
    @JvmField val channel: String,
    @JvmField val start: Long,
    @JvmField val end: Long,
    @JvmField val title: String,
)

/** The guide entry under the name the live screens use. */
typealias GuideEntry = Programme
