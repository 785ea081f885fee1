package unnamed

import androidx.compose.foundation.border
import androidx.compose.ui.unit.dp
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object Elevation {
    @JvmStatic
    fun border(modifier: androidx.compose.ui.Modifier, width: Float, color: Long, shape: androidx.compose.ui.graphics.Shape) =
        modifier.border(width.dp, androidx.compose.ui.graphics.Color(color.toULong()), shape)

    /** Room's DBUtil.performSuspending, called from Java with its continuation first. */
    @JvmStatic
    fun <R> runWithContext(continuation: Continuation<R>, block: (SQLiteConnection) -> R, db: RoomDatabase, readOnly: Boolean, inTransaction: Boolean): Any? =
        suspend { performSuspending(db, readOnly, inTransaction, block) }.startCoroutineUninterceptedOrReturn(continuation)
}
