package unnamed

class PollingCollector(
    private val source: n3,
) {

    suspend fun collect(collector: k73) {
        while (true) {
            // A null from the source ends collection. Events are forwarded in order.
            val event = source.b() ?: break
            collector.b(event)
        }
    }
}
