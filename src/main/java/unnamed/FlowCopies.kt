package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/*
 * Small types for the kotlinx.coroutines flow internals that the Kotlin copies (ArrayFlow,
 * PollingCollector, StateFlowCollector) reach (SafeCollector, ScopeCoroutine), and the sources
 * those copies read.
 */

/** The collector an operator hands upstream; it passes each value on. */
class ForwardingCollector(private val downstream: FlowCollector<Any?>, private val tag: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = downstream.emit(value)
}

/** SafeCollector: passes each value on; [collectContext] is kept and the release does nothing. */
class SafeCollector(private val collector: FlowCollector<Any?>, @JvmField val collectContext: CoroutineContext) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = collector.emit(value)
    fun releaseIntercepted() {}
}

/** The block of flowScope-based flows: runs in a scope, emitting to the collector. */
interface FlowScopeBlock {
    suspend fun run(scope: CoroutineScope, collector: FlowCollector<Any?>)
}

/** That block bound to its collector, as the scope runs it. */
class FlowScopeTask(private val block: FlowScopeBlock, private val collector: FlowCollector<Any?>, private val completion: Continuation<*>?, private val tag: Int) {
    suspend fun run(scope: CoroutineScope) = block.run(scope, collector)

    /** Runs the block in [scope] at once, until it first suspends. */
    @Suppress("UNCHECKED_CAST")
    fun startIn(scope: CoroutineScope, completion: Continuation<Any?>): Any? =
        (suspend { run(scope) }).startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
}

/** ScopeCoroutine: the scope of flowScope, resuming the caller when it completes. */
class ScopeCoroutine(private val uCont: Continuation<Any?>, override val coroutineContext: CoroutineContext) : CoroutineScope, Continuation<Any?> {
    override val context: CoroutineContext get() = coroutineContext
    override fun resumeWith(result: Result<Any?>) = uCont.resumeWith(result)
}

/** A suspend block `collector.block()` held as a Function2 (receiver, continuation). */
suspend fun Callback2.invokeSuspending(receiver: Any?): Any? = suspendCoroutineUninterceptedOrReturn { invoke(receiver, it) }

/** A source read until it gives null (receiveCatching().getOrNull()). */
interface ReceiveSource {
    suspend fun receiveOrNull(): Any?
}

/** A collector of the source's events. */
interface EventCollector {
    suspend fun onEvent(event: Any?)
}

/** A state read for a given start (the state flow collector's source). */
interface StartedStateSource {
    suspend fun read(start: ReadStart): Any?
}

enum class ReadStart { Initial }
