/*
 * Forwards events from the source to the collector until receiveOrNull returns null.
 */
package unnamed

class PollingCollector(
    private val source: ReceiveSource,
) {

    suspend fun collect(collector: EventCollector) {
        while (true) {
            val event = source.receiveOrNull() ?: break
            collector.onEvent(event)
        }
    }
}
