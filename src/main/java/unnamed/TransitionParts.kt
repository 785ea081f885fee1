package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.TargetBasedAnimation
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

/*
 * animation-core names of the Transition copy (TransitionState.java): its host state, segments,
 * child animations and the composable effect that drives it from frame to frame.
 */

/** mutableLongStateOf and mutableFloatStateOf, read with get and written with set. */
class LongState(initial: Long) {
    private val state = mutableLongStateOf(initial)
    fun get(): Long = state.longValue
    fun set(value: Long) {
        state.longValue = value
    }
}

class FloatState(initial: Float) {
    private val state = mutableFloatStateOf(initial)
    fun get(): Float = state.floatValue
    fun set(value: Float) {
        state.floatValue = value
    }
}

/** State. */
interface ReadableState : State<Any?>

/** derivedStateOf, which the copy also keeps as a Lazy. */
object LazyFactory {
    @JvmStatic fun create(calculation: () -> Any?): DerivedState = DerivedState(derivedStateOf(calculation))
}

class DerivedState(private val state: State<Any?>) : Lazy<Any?>, ReadableState {
    override val value: Any? get() = state.value
    override fun isInitialized() = true
}

/** TransitionState: the current and target values, and whether a transition is running. */
open class TransitionHost(initial: Any?) {
    private val currentState = mutableStateOf(initial)
    private val targetState = mutableStateOf(initial)
    @JvmField val running: ObservableState = MutableStateFactory.mutableStateOf(false)

    fun getTarget(): Any? = targetState.value
    fun setCurrent(value: Any?) {
        currentState.value = value
    }

    open fun register(transition: TransitionState) {}
}

/** MutableTransitionState: the transition writes the value it reached back into it. */
class SettableHost(initial: Any?) : TransitionHost(initial) {
    fun applyValue(value: Any?) = setCurrent(value)
}

/** Transition.Segment. */
interface SegmentInfo : Transition.Segment<Any?>

class Segment(override val initialState: Any?, override val targetState: Any?) : SegmentInfo

/** The play time a child animation seeks to when it is not told one. */
fun interface TimeSource {
    fun currentTime(): Long
}

/** An animation vector handed on as it is (the velocity of a child animation). */
class VectorValue(@JvmField val vector: AnimationVector) {
    fun value(): AnimationVector = vector
}

/** TargetBasedAnimation, with its start and end values as fields. */
class PlaybackSegment(
    private val spec: AnimationSpec<Any?>,
    private val converter: TwoWayConverter<Any?, AnimationVector>,
    initial: Any?,
    target: Any?,
    private val velocity: AnimationVector?,
) {
    @JvmField var startValue = initial
    @JvmField var endValue = target
    private var real = build()

    private fun build() = TargetBasedAnimation(spec, converter, startValue, endValue, initialVelocityVector = velocity)

    fun duration(): Long = real.durationNanos
    fun valueAt(time: Long): Any? = real.getValueFromNanos(time)
    fun velocityAt(time: Long) = VectorValue(real.getVelocityVectorFromNanos(time))
    fun isFinishedAt(time: Long): Boolean = real.isFinishedFromNanos(time)

    fun setStartValue(value: Any?) {
        startValue = value
        real = build()
    }

    fun setEndValue(value: Any?) {
        endValue = value
        real = build()
    }
}

/** SeekableTransitionState's seeking animation: its duration, progress and whether it is complete. */
class PlayClock(@JvmField val duration: Long) {
    @JvmField var progress = 0.0
    @JvmField var active = true
}

/** Transition.TransitionAnimationState: one animated value of a transition. */
class ChildAnimation(
    initial: Any?,
    @JvmField val spec: AnimationSpec<Any?>,
    @JvmField val converter: TwoWayConverter<Any?, AnimationVector>,
    @JvmField val timeSource: TimeSource,
) {
    private val current = mutableStateOf(initial)
    @JvmField val target: ObservableState = MutableStateFactory.mutableStateOf(initial)
    @JvmField val finished: ObservableState = MutableStateFactory.mutableStateOf(true)
    @JvmField val segmentState: ObservableState = MutableStateFactory.mutableStateOf(PlaybackSegment(spec, converter, initial, initial, null))
    @JvmField val duration = LongState(animation().duration())
    @JvmField val fraction = FloatState(-1f)
    @JvmField var velocity = animation().velocityAt(0)
    @JvmField var started = false
    @JvmField var pendingClock: PlayClock? = null
    @JvmField var pendingSegment: PlaybackSegment? = null

    fun animation() = segmentState.value as PlaybackSegment

    fun setCurrent(value: Any?) {
        current.value = value
    }

    fun seekTo(time: Long) {
        setCurrent(animation().valueAt(time))
        velocity = animation().velocityAt(time)
    }

    override fun toString() = "current value: ${current.value}, target: ${target.value}"
}

/** The transition's derived values: whether it should run (tag 0) and its total duration (tag 1). */
class TransitionLambda(private val transition: TransitionState, private val tag: Byte) : () -> Any? {
    override fun invoke(): Any? = when (tag.toInt()) {
        0 -> transition.current.value != transition.source.getTarget() || transition.source.running.value == true
        else -> transition.maxDuration()
    }
}

/** A suspend block run in a composition's effect scope. */
fun interface SuspendBlock {
    suspend fun run(scope: CoroutineScope)
}

/** The effect that moves a transition on each frame, its play time counted from the first frame. */
class TransitionEffectLambda(private val scope: LaunchScope, private val transition: TransitionState, private val tag: Byte) : SuspendBlock {
    override suspend fun run(scope: CoroutineScope) {
        var start = Long.MIN_VALUE
        while (true) {
            withFrameNanos {
                if (start == Long.MIN_VALUE) start = it
                transition.seekTo(it - start, false)
            }
        }
    }
}

/** AnimateTransition again, when its restart scope recomposes. */
class RestartLambda(private val tag: Byte, private val changed: Int, private val transition: TransitionState, private val target: Any?) :
    (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        transition.AnimateTransition(target, composer as Composer, this.changed or 1)
        return Unit
    }
}

/** rememberCoroutineScope's scope: cancelled when the composition forgets it. */
class LaunchScope(override val coroutineContext: CoroutineContext) : CoroutineScope, RememberObserver {
    override fun onRemembered() {}
    override fun onForgotten() = cancel()
    override fun onAbandoned() = cancel()
}

object EffectUtils {
    /** The scope the caller remembers, a child of the composition's effect context. */
    @JvmStatic fun createLaunchScope(composer: Composer): LaunchScope =
        LaunchScope(composer.effectContext + Job(composer.effectContext[Job]))

    /** LaunchedEffect(key1, key2) { block }. */
    @JvmStatic fun launchedEffect(key1: Any?, key2: Any?, block: SuspendBlock, composer: Composer) =
        composer.runIn { LaunchedEffect(key1, key2) { block.run(this) } }
}
