package unnamed

import android.content.Context

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.media3.datasource.DataSourceException
import androidx.recyclerview.widget.RecyclerView
import coil3.size.Size
import coil3.size.SizeResolver
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/*
 * Names of the copied platform and library internals (lifecycle-process, RecyclerView's fast
 * scroller, coil, media3) and of the few unidentified copies, with only the members they use.
 */

// lifecycle-process.

/** EmptyActivityLifecycleCallbacks. */
abstract class LifecycleCallbacksAdapter : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}

/** Lifecycle.Event, as the callbacks name the two they send. */
object LifecycleEvent {
    @JvmField val ON_START = Lifecycle.Event.ON_START
    @JvmField val ON_STOP = Lifecycle.Event.ON_STOP
}

/** LifecycleRegistry. */
class ProcessRegistry(owner: LifecycleOwner) {
    @JvmField val real = LifecycleRegistry(owner)
    fun handleEvent(event: Lifecycle.Event) = real.handleLifecycleEvent(event)
}

/**
 * ProcessLifecycleOwner: counts started and resumed activities; the process is paused and stopped
 * 700 ms after the last activity pauses.
 */
class ProcessOwner : LifecycleOwner {
    @JvmField var startedCount = 0
    @JvmField var resumedCount = 0
    @JvmField var stopPending = true
    @JvmField var stopDispatched = true
    @JvmField val registry = ProcessRegistry(this)
    @JvmField var handler: Handler? = null
    @JvmField val pauseRunnable = Runnable {
        if (resumedCount == 0) {
            stopPending = true
            registry.handleEvent(Lifecycle.Event.ON_PAUSE)
        }
        if (startedCount == 0 && stopPending) {
            registry.handleEvent(Lifecycle.Event.ON_STOP)
            stopDispatched = true
        }
    }

    /** What the report fragment tells the owner below API 29. */
    @JvmField val callbacks = object : LifecycleCallbacks {
        override fun onStart() {
            if (++startedCount == 1 && stopDispatched) {
                registry.handleEvent(Lifecycle.Event.ON_START)
                stopDispatched = false
            }
        }
    }

    override val lifecycle: Lifecycle get() = registry.real

    fun dispatchResume() {
        if (++resumedCount == 1) {
            if (stopPending) {
                registry.handleEvent(Lifecycle.Event.ON_RESUME)
                stopPending = false
            } else {
                handler?.removeCallbacks(pauseRunnable)
            }
        }
    }
}

/** The lifecycle's report fragment, with the owner's callbacks. */
@Suppress("DEPRECATION")
class ReportFragment : android.app.Fragment() {
    @JvmField var callbacks: LifecycleCallbacks? = null

    companion object {
        @JvmField var level = 0
    }
}

object ReportFragmentUtils {
    @JvmStatic fun injectCallbacks(activity: Activity, callbacks: Application.ActivityLifecycleCallbacks) =
        activity.registerActivityLifecycleCallbacks(callbacks)
}

// RecyclerView.

/** RecyclerView.OnScrollListener, whose onScrolled is a(recyclerView). */
abstract class xv2 : RecyclerView.OnScrollListener() {
    abstract fun a(recyclerView: RecyclerView)
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = a(recyclerView)
}

/**
 * FastScroller's state as its scroll listener updates it: the list [s], the minimum size [a],
 * the track height [r] and width [q], whether each bar shows ([t], [u]), the vertical thumb
 * centre and length ([l], [k]), the horizontal ones ([o], [n]) and the state [v], set with [d].
 */
open class wu0(@JvmField val s: RecyclerView, @JvmField val a: Int) {
    @JvmField var r = 0
    @JvmField var q = 0
    @JvmField var t = false
    @JvmField var u = false
    @JvmField var l = 0
    @JvmField var k = 0
    @JvmField var o = 0
    @JvmField var n = 0
    @JvmField var v: Byte = 0

    open fun d(state: Int) {
        v = state.toByte()
        s.invalidate()
    }
}

// coil and media3.

/** coil's SizeResolver, whose size() is d(continuation). */
interface ra3 : SizeResolver {
    fun d(continuation: f90): Any?

    @Suppress("UNCHECKED_CAST")
    override suspend fun size(): Size = suspendCoroutineUninterceptedOrReturn { cont ->
        d(object : f90, Continuation<Any?> by cont as Continuation<Any?> {})
    }
}

/** Size.ORIGINAL. */
object ia3 {
    @JvmField val c: Size = Size.ORIGINAL
}

/** media3's DataSourceException. */
open class vb0(message: String?, cause: Throwable?, reason: Int) : DataSourceException(message, cause, reason)

// Unidentified copies: their names, with the members they use.

interface Marker
interface MapBase
interface Transformer
abstract class NumberSupport

object StringSearch {
    @JvmStatic fun indexOf(text: String, other: String, start: Int, ignoreCase: Boolean) = text.indexOf(other, start, ignoreCase)
}

class ValueType {
    @JvmField var data: Any? = null
    fun init() {}
}

class ValueFactory {
    @JvmField val value = ValueType()
}

object Registry {
    @JvmStatic fun register(id: Int) {}
}

class Placeholder(@JvmField val tag: Byte)
interface ResolveRequest
interface Resolution
class EvaluationRequest(@JvmField val value: Any?)
object EvaluationResult

/** The content of ComposableSingletons lambda 641200809, which draws nothing. */
object BackgroundContentLambda : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? = Unit
}

/** Under this name the code has three classes; this is the one made around a view. */
open class CacheStore(@JvmField val view: View?) {
    /** The media cache of ExoPlayer.Builder's media source supplier (ExoPlayerDefaultSupplier kind 1). */
    constructor(context: Context, evictor: Insets) : this(null)
}
