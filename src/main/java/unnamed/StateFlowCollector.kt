package unnamed

class StateFlowCollector(
    private val collector: (Boolean) -> Unit,
) {

    suspend fun collect(state: aj3) {
        // This loop never ends by itself; only cancellation or an exception stops it.
        while (true) {
            val value = state.a(gp2.Initial) != true
            collector(value)
        }
    }
}
