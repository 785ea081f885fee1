/*
 * Java-callable helpers: Room's blocking connection access, and a border modifier taking its width
 * as a plain float.
 */
package unnamed

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection

object Extras {
    /**
     * Blocks the calling thread until block returns its result.
     */
    @JvmStatic
    fun <R> runInTransaction(block: (SQLiteConnection) -> R, db: RoomDatabase, readOnly: Boolean, inTransaction: Boolean): R =
        performBlocking(db, readOnly, inTransaction, block)

    /**
     * The width is read as dp.
     */
    @JvmStatic
    fun border(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier = modifier.border(width.dp, color(color), shape)
}
