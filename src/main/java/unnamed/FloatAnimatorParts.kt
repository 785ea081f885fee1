@file:OptIn(androidx.compose.runtime.ExperimentalComposeApi::class)

package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.runtime.MonotonicFrameClock
import kotlin.math.roundToLong

/*
 * Names of FloatAnimator.kt (foundation's UpdatableAnimationState, which scrolls a focused item
 * into view): the spec and vector types, its callbacks and its two frame steps.
 */

/** AnimationSpec<Float> and AnimationVector1D. */
typealias rd = AnimationSpec<Float>
typealias td = AnimationVector1D

/** vectorize(converter). */
fun <T, V : AnimationVector> AnimationSpec<T>.a(converter: TwoWayConverter<T, V>) = vectorize(converter)

/** withFrameNanos on a given clock. */
suspend fun <R> MonotonicFrameClock.a(onFrame: (Long) -> R): R = withFrameNanos(onFrame)

/** Told how far the value moved in a frame. */
fun interface mc {
    fun a(delta: Float)
}

/** Told after each frame. */
fun interface nk {
    fun b()
}

/** check(false) { message }. */
object se1 {
    @JvmStatic fun c(message: String): Nothing = throw IllegalStateException(message)
}

/** One frame of the animation towards zero: the spec's value at the frame's play time. */
class y7(private val state: FloatAnimator, private val durationScale: Float, private val onFrame: mc) : (Long) -> Unit {
    override fun invoke(frameTime: Long) {
        if (state.lastFrameTime == Long.MIN_VALUE) state.lastFrameTime = frameTime
        val spec = state.mutex
        val zero = FloatAnimator.ZERO
        val current = td(state.value)
        val playTime = if (durationScale == 0f) spec.getDurationNanos(current, zero, state.velocity)
        else ((frameTime - state.lastFrameTime) / durationScale).roundToLong()
        val newValue = spec.getValueFromNanos(playTime, current, zero, state.velocity).value
        state.velocity = spec.getVelocityFromNanos(playTime, current, zero, state.velocity)
        state.lastFrameTime = frameTime
        val delta = state.value - newValue
        state.value = newValue
        onFrame.a(delta)
    }
}

/** The closing frame: the rest of the value in one step. */
class tn2(private val state: FloatAnimator, private val onFrame: mc, private val tag: Int) : (Long) -> Unit {
    override fun invoke(frameTime: Long) {
        val rest = state.value
        state.value = 0f
        onFrame.a(rest)
    }
}
