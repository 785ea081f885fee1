/*
 * Loops forever, reading state and passing true to the collector whenever the read did not return
 * true.
 */
package unnamed

class StateFlowCollector(
    private val collector: (Boolean) -> Unit,
) {

    suspend fun collect(state: StartedStateSource) {
        while (true) {
            val value = state.read(ReadStart.Initial) != true
            collector(value)
        }
    }
}
