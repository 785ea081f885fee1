package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection

object Extras {
    @JvmStatic
    fun <R> runInTransaction(block: (SQLiteConnection) -> R, db: RoomDatabase, readOnly: Boolean, inTransaction: Boolean): R =
        performBlocking(db, readOnly, inTransaction, block)
}
