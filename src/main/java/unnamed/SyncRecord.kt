package unnamed

import androidx.room.Entity
import androidx.room.PrimaryKey

/** When the list under [key] (a stream type's name or "GUIDE") was last stored; see CatalogueSync.ensureFresh. */
@Entity(tableName = "sync")
data class SyncRecord(
    @JvmField val time: Long,
    @PrimaryKey @JvmField val key: String,
)
