package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import com.evbenex.app.Category

// Room's blocking call as ChannelLoader spells it.

/** Room's DBUtil.performBlocking, arguments reordered. */
object RoomBlockingCalls {
    @JvmStatic
    fun <R> performBlocking(block: (SQLiteConnection) -> R, db: RoomDatabase, readOnly: Boolean, inTransaction: Boolean): R =
        performBlocking(db, readOnly, inTransaction, block)
}

/** DAO bodies on a type: tag 2 clears its streams, 0 its categories. */
class SourceDaoCall(private val dao: CatalogueDao, private val type: StreamType, private val tag: Int) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) = if (tag == 2) dao.clearStreams(type) else dao.clearCategories(type)
}

/** DAO bodies on a list: tag 1 inserts categories, 0 streams. */
class ChannelDaoCall(private val dao: CatalogueDao, private val items: List<*>, private val tag: Int) : (SQLiteConnection) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(connection: SQLiteConnection) =
        if (tag == 1) dao.insertCategories(items as List<Category>) else dao.insertStreams(items as List<CatalogueStream>)
}

/** A text as a clip entry. */
fun plainTextClipEntry(text: androidx.compose.ui.text.AnnotatedString) =
    androidx.compose.ui.platform.ClipEntry(android.content.ClipData.newPlainText("plain text", text.text))
