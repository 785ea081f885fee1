/*
 * Turns one of four sources into a single Flow, chosen by kind: a wrapped upstream flow, a scoped
 * block, an array, or a suspending callback. Each collect call casts data to the type that matches
 * kind. A kind and data that don't match fail with ClassCastException only when collection starts,
 * not at construction.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class ArrayFlow(val data: Any?, val kind: Byte) : Flow<Any?> {

    override suspend fun collect(spaceCollector: FlowCollector<Any?>) {
        when (kind.toInt()) {
            0 -> (data as Flow<Any?>).collect(ForwardingCollector(spaceCollector, 1))
            1 -> {
                val block = FlowScopeTask(data as FlowScopeBlock, spaceCollector, null, 11)
                suspendCoroutineUninterceptedOrReturn<Any?> { uCont ->
                    val scope = ScopeCoroutine(uCont, uCont.context)
                    UndispatchedStarts.startOrReturn(scope, true, scope, block)
                }
            }
            // Elements, nulls included, are emitted in array order, and an empty array completes
            // without emitting anything.
            2 -> for (item in data as Array<*>) {
                spaceCollector.emit(item)
            }
            else -> {
                val safeCollector = SafeCollector(spaceCollector, coroutineContext)
                try {
                    (data as Callback2).invokeSuspending(safeCollector)
                } finally {
                    // This runs in finally, so the collector is released even when the callback
                    // throws or is cancelled.
                    safeCollector.releaseIntercepted()
                }
            }
        }
    }

}
