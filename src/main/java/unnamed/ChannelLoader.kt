/*
 * Imports parsed streams from a file into the catalogue database for one source. Three blocking
 * DAO calls run in fixed order first. The file is then parsed and stored in batches, and a sync
 * record stamped with the current time is inserted last.
 */
package unnamed

import com.evbenex.app.CatalogueSync
import java.io.File

class ChannelLoader(
    private val source: StreamType,
    private val items: ArrayList<Any>,
    private val file: File,
    private val listener: (Int) -> Unit,
    private val excludedKeySet: Set<String>,
) {

    suspend operator fun invoke() {
        val catalogue = CatalogueSync.catalogue.dao()

        RoomBlockingCalls.performBlocking(SourceDaoCall(catalogue, source, 2), catalogue.database, false, true)
        RoomBlockingCalls.performBlocking(SourceDaoCall(catalogue, source, 0), catalogue.database, false, true)
        RoomBlockingCalls.performBlocking(ChannelDaoCall(catalogue, items, 1), catalogue.database, false, true)

        var sequence = 0

        file.inputStream().buffered().use { inputStream ->
            val channels = CatalogueSync.parseStreams(source, inputStream)
            // Stored in batches of 500; the listener gets the running count after each batch.
            for (items in channels.chunked(500)) {
                // Each stream gets the next sequence number, which keeps counting across batches.
                // It is marked starred if it already was or if its key is in excludedKeySet.
                RoomBlockingCalls.performBlocking(ChannelDaoCall(catalogue, items.map {
                    CatalogueStream.copyWith(
                        it,
                        sequence++,
                        it.starred || excludedKeySet.contains(it.key),
                    )
                }, 0), catalogue.database, false, true)

                // With 1,200 channels the listener receives 500, then 1000, then 1200.
                listener(sequence)
            }
        }

        catalogue.insertSyncRecord(
            SyncRecord(
                System.currentTimeMillis(),
                source.name,
            ),
        )
    }
}
