package unnamed

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import com.evbenex.app.CatalogueSync
import com.evbenex.app.Category
import java.io.InputStream

// CatalogueSync's members and Room's blocking call as ChannelLoader and SyncTask spell them.

fun CatalogueSync.getCatalogue() = catalogue

fun CatalogueSync.parseChannels(type: StreamType, stream: InputStream) = parseStreams(type, stream)

fun CatalogueSync.decodeStreams(type: StreamType, stream: InputStream) = parseStreams(type, stream)

fun CatalogueSync.checkLineStatus(body: String) = getResponse(body)

/** Room's DBUtil.performBlocking, arguments reordered. */
object ei {
    /** border(width, color, shape). */
    @JvmStatic fun d(modifier: androidx.compose.ui.Modifier, width: Float, color: Long, shape: androidx.compose.ui.graphics.Shape): Modifier =
        modifier.border(width.dp, color(color), shape)

    @JvmStatic
    fun <R> D(block: (SQLiteConnection) -> R, db: RoomDatabase, readOnly: Boolean, inTransaction: Boolean): R =
        performBlocking(db, readOnly, inTransaction, block)
}

/** DAO bodies on a type: tag 2 clears its streams, 0 its categories. */
class SourceDaoCall(private val dao: StreamRepository, private val type: StreamType, private val tag: Int) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) = if (tag == 2) dao.clearStreams(type) else dao.clearCategories(type)
}

/** DAO bodies on a list: tag 1 inserts categories, 0 streams. */
class ChannelDaoCall(private val dao: StreamRepository, private val items: List<*>, private val tag: Int) : (SQLiteConnection) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(connection: SQLiteConnection) =
        if (tag == 1) dao.insertCategories(items as List<Category>) else dao.insertStreams(items as List<Channel2>)
}

/** A text as a clip entry. */
fun ei.L(text: androidx.compose.ui.text.AnnotatedString) =
    androidx.compose.ui.platform.ClipEntry(android.content.ClipData.newPlainText("plain text", text.text))
