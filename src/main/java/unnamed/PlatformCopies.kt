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
import androidx.recyclerview.widget.RecyclerView

/*
 * Names of the copied platform and library internals (lifecycle-process, RecyclerView's fast
 * scroller) and of the few unidentified copies, with only the members they use.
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

/**
 * ProcessLifecycleOwner: counts started and resumed activities; the process is paused and stopped
 * 700 ms after the last activity pauses.
 */
class ProcessOwner : LifecycleOwner {
    @JvmField var startedCount = 0
    @JvmField var resumedCount = 0
    @JvmField var stopPending = true
    @JvmField var stopDispatched = true
    @JvmField val registry = LifecycleRegistry(this)
    @JvmField var handler: Handler? = null
    @JvmField val pauseRunnable = Runnable {
        if (resumedCount == 0) {
            stopPending = true
            registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        }
        if (startedCount == 0 && stopPending) {
            registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            stopDispatched = true
        }
    }

    /** What the report fragment tells the owner below API 29. */
    @JvmField val callbacks = object : LifecycleCallbacks {
        override fun onStart() {
            if (++startedCount == 1 && stopDispatched) {
                registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
                stopDispatched = false
            }
        }
    }

    override val lifecycle: Lifecycle get() = registry

    fun dispatchResume() {
        if (++resumedCount == 1) {
            if (stopPending) {
                registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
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

/**
 * FastScroller's state as its scroll listener updates it: the list, the minimum range for a bar,
 * the list's height and width, whether each bar shows, the vertical thumb centre and height, the
 * horizontal ones, and the state, set with [setState].
 */
open class FastScroller(@JvmField val recyclerView: RecyclerView, @JvmField val scrollbarMinimumRange: Int) {
    @JvmField var recyclerViewHeight = 0
    @JvmField var recyclerViewWidth = 0
    @JvmField var needVerticalScrollbar = false
    @JvmField var needHorizontalScrollbar = false
    @JvmField var verticalThumbCenterY = 0
    @JvmField var verticalThumbHeight = 0
    @JvmField var horizontalThumbCenterX = 0
    @JvmField var horizontalThumbWidth = 0
    @JvmField var state: Byte = 0

    open fun setState(state: Int) {
        this.state = state.toByte()
        recyclerView.invalidate()
    }
}

// Unidentified copies: their names, with the members they use.

interface Marker
interface MapBase
interface Transformer
abstract class NumberSupport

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
