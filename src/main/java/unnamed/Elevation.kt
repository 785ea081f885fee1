package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object Elevation {
    /** Room's DBUtil.performSuspending, called from Java with its continuation first. */
    @JvmStatic
    fun <R> runWithContext(continuation: Continuation<R>, block: (SQLiteConnection) -> R, db: RoomDatabase, readOnly: Boolean, inTransaction: Boolean): Any? =
        suspend { performSuspending(db, readOnly, inTransaction, block) }.startCoroutineUninterceptedOrReturn(continuation)
}
