package unnamed

import com.evbenex.app.CatalogueSync
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The stored guide of one channel. */
object GuideRepository {
    /** Up to [count] programmes of the channel with XMLTV id [epgId]: the one on air now first, then the next ones. */
    suspend fun upcoming(epgId: String, count: Int): List<Programme> = withContext(Dispatchers.IO) {
        CatalogueSync.catalogue.dao().upcoming(epgId, System.currentTimeMillis(), count)
    }
}
