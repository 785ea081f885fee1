package unnamed

import androidx.compose.animation.core.AnimationVector1D
import kotlin.math.roundToLong

/*
 * The two frame steps of FloatAnimator.kt (foundation's UpdatableAnimationState, which scrolls a
 * focused item into view).
 */

/** One frame of the animation towards zero: the spec's value at the frame's play time. */
class ZeroAnimationFrame(private val state: FloatAnimator, private val durationScale: Float, private val onFrame: (Float) -> Unit) : (Long) -> Unit {
    override fun invoke(frameTime: Long) {
        if (state.lastFrameTime == Long.MIN_VALUE) state.lastFrameTime = frameTime
        val spec = state.vectorizedSpec
        val zero = FloatAnimator.ZERO
        val current = AnimationVector1D(state.value)
        val playTime = if (durationScale == 0f) spec.getDurationNanos(current, zero, state.velocity)
        else ((frameTime - state.lastFrameTime) / durationScale).roundToLong()
        val newValue = spec.getValueFromNanos(playTime, current, zero, state.velocity).value
        state.velocity = spec.getVelocityFromNanos(playTime, current, zero, state.velocity)
        state.lastFrameTime = frameTime
        val delta = state.value - newValue
        state.value = newValue
        onFrame(delta)
    }
}

/** The closing frame: the rest of the value in one step. */
class ClosingFrame(private val state: FloatAnimator, private val onFrame: (Float) -> Unit, private val tag: Int) : (Long) -> Unit {
    override fun invoke(frameTime: Long) {
        val rest = state.value
        state.value = 0f
        onFrame(rest)
    }
}
