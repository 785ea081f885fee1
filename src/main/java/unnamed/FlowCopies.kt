package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/*
 * kotlinx.coroutines flow names of the Kotlin copies (ArrayFlow, PollingCollector,
 * StateFlowCollector): Flow and FlowCollector with their obfuscated member names, and small types
 * for the internals they reach (SafeCollector, ScopeCoroutine).
 */

/** Flow, whose collect is b(collector). */
interface cx0 : Flow<Any?> {
    suspend fun b(collector: dx0)
    override suspend fun collect(collector: FlowCollector<Any?>) = b(dx0.of(collector))
}

/** The upstream flow of an operator. */
typealias he3 = cx0

/** FlowCollector, whose emit is m(value). */
interface dx0 : FlowCollector<Any?> {
    suspend fun m(value: Any?) = emit(value)

    companion object {
        fun of(collector: FlowCollector<Any?>): dx0 = collector as? dx0 ?: object : dx0, FlowCollector<Any?> by collector {}
    }
}

/** The collector an operator hands upstream; it passes each value on. */
class ur(private val downstream: dx0, private val tag: Int) : dx0 {
    override suspend fun emit(value: Any?) = downstream.m(value)
}

/** SafeCollector: passes each value on; [collectContext] is kept and w() (the release) does nothing. */
class c13(private val collector: dx0, @JvmField val collectContext: CoroutineContext) : dx0 {
    override suspend fun emit(value: Any?) = collector.m(value)
    fun w() {}
}

/** The block of flowScope-based flows: runs in a scope, emitting to the collector. */
interface ox0 {
    suspend fun a(scope: CoroutineScope, collector: dx0)
}

/** That block bound to its collector, as the scope runs it. */
class n(private val block: ox0, private val collector: dx0, private val completion: Continuation<*>?, private val tag: Int) {
    suspend fun run(scope: CoroutineScope) = block.a(scope, collector)

    /** Runs the block in [scope] at once, until it first suspends. */
    @Suppress("UNCHECKED_CAST")
    fun startIn(scope: CoroutineScope, completion: Continuation<Any?>): Any? =
        (suspend { run(scope) }).startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
}

/** ScopeCoroutine: the scope of flowScope, resuming the caller when it completes. */
class fx0(private val uCont: Continuation<Any?>, override val coroutineContext: CoroutineContext) : CoroutineScope, Continuation<Any?> {
    override val context: CoroutineContext get() = coroutineContext
    override fun resumeWith(result: Result<Any?>) = uCont.resumeWith(result)
}

/** A suspend block `collector.block()` held as a Function2 (receiver, continuation). */
suspend fun Callback2.i(receiver: Any?): Any? = suspendCoroutineUninterceptedOrReturn { i(receiver, it) }

/** A source read until it gives null (receiveCatching().getOrNull()). */
interface n3 {
    suspend fun b(): Any?
}

/** A collector of the source's events. */
interface k73 {
    suspend fun b(event: Any?)
}

/** A state read for a given start (the state flow collector's source). */
interface aj3 {
    suspend fun a(start: gp2): Any?
}

enum class gp2 { Initial }
