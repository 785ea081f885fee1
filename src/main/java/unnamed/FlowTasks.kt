package unnamed

import android.content.Context
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/*
 * The coroutine frames of AppUtils' background helpers (runContextTask, runIoTask, bufferedFlow,
 * flowFrom, collectAsState). Nothing calls those helpers; these small types only give them their
 * shapes.
 */

/** A flow whose collection runs [block] (tag 3). */
class ProducerFlow(private val block: suspend (FlowCollector<Any?>) -> Unit, tag: Byte) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = block(collector)
}

/** Emits what [block] gives for the collector (tag 1). */
class FlowProducer(private val block: (Any?, Any?) -> Any?, completion: Continuation<*>?, tag: Byte) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.emit(block(collector, null))
}

/** Emits the action's value. */
class EmitterBlock(private val action: () -> Any?, completion: Continuation<*>?) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.emit(action())
}

/** The IO step of runContextTask (tag 2). */
class ContextIoTask(tag: Byte, completion: Continuation<*>?, private val context: Context) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = Unit
}

/** The IO step of runIoTask (tag 2). */
class IoTask(label: Int, completion: Continuation<*>?, tag: Byte) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = Unit
}

/** collectAsState's producer (tag 7): the flow's values become the state's, in [context]. */
class CollectBlock(private val context: CoroutineContext, private val flow: Flow<Any?>, completion: Continuation<*>?, tag: Byte) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? = startJava(continuation) {
        val state = produceScope<Any?>(scope)
        withContext(context) { flow.collect { state.value = it } }
    }
}
