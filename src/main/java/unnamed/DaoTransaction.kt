package unnamed

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/** Room DAO bodies run on a connection; tag 18 clears the whole catalogue (loginAndSave). */
class DaoTransaction(private val tag: Byte) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        when (tag.toInt()) {
            18 -> for (table in listOf("streams", "categories", "programmes", "sync")) connection.execSQL("DELETE FROM $table")
        }
    }
}
