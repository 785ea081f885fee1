@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.atomic.AtomicLongFieldUpdater
import kotlin.coroutines.Continuation

/*
 * kotlinx.coroutines names of the copied coroutine internals (SharedFlow, BufferedChannel and the
 * frames of suspend functions), with only the members the copies use.
 */

/** The receiver and argument held by a suspend function's frame. */
interface SuspendReceiver
interface SuspendArgument
interface SuspendContext

/** The flow owner and collector of a collecting frame. */
interface Owner
interface FlowSink

/**
 * The suspend functions that own the frames SuspendStateMachine and ResumableContinuation: called
 * again with a frame, they complete at once.
 */
object SuspendingTasks {
    @JvmStatic fun execute(receiver: SuspendReceiver?, continuation: Continuation<*>): Any? = Unit
}

object ResumableCollector {
    @JvmStatic fun run(owner: Owner?, started: Boolean, collector: FlowSink?, continuation: Continuation<*>): Any? = Unit
}

/**
 * SharedFlowImpl's buffer as the counter copy reads it: a ring of [slots] (a power of two long)
 * holding [tail] values from [replayIndex], the last [replay] values kept.
 */
open class BufferedFlow(private val replay: Int, capacity: Int, policy: BufferOverflow) {
    @JvmField var slots: Array<Any?>? = arrayOfNulls(Integer.highestOneBit(maxOf(replay, 1)) * 2)
    @JvmField var replayIndex = 0L
    @JvmField var tail = 0

    /** The index of the oldest value kept (the head). */
    fun getHead(): Long = replayIndex

    /** Called under the lock. */
    fun tryEmit(value: Any?): Boolean {
        val buffer = slots!!
        val mask = (buffer.size - 1).toLong()
        buffer[((replayIndex + tail) and mask).toInt()] = value
        tail++
        if (tail > replay) {
            buffer[(replayIndex and mask).toInt()] = null
            replayIndex++
            tail--
        }
        return true
    }
}

/** StateFlow's value. */
interface ValueFlow {
    fun getValue(): Any?
}

/** SharedFlow's replay cache. */
interface ItemSource {
    fun getItems(): List<Any?>
}

/** FusibleFlow: a flow that takes a new context, capacity and overflow. */
interface ContextualFlow {
    fun withContext(scope: CoroutineScope?, capacity: Int, step: BufferOverflow?): ContextualFlow
}

/** The shared flow a read-only view delegates to. */
interface DelegateFlow {
    fun items(): List<Any?>
    fun collect(collector: FlowCollector<Any?>, continuation: Continuation<Any?>): Any?
}

/** BufferedChannel, as the receive-catching reference reads it. */
open class ChannelCore {
    @Volatile @JvmField var counter = 0L
    open var closeCause: Throwable? = null

    companion object {
        @JvmField val counterUpdater: AtomicLongFieldUpdater<ChannelCore> = AtomicLongFieldUpdater.newUpdater(ChannelCore::class.java, "counter")
    }
}

/** The channel's markers: CHANNEL_CLOSED. */
object ChannelSymbols {
    @JvmField val CLOSED = Any()
}

/** ChannelResult and its Closed holder. */
class ReceiveResult(@JvmField val holder: Any?)
class ClosedResult(@JvmField val cause: Throwable?)
