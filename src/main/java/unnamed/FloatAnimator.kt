/*
 * Animates a float value down to zero, frame by frame, on the coroutine's frame clock. Each frame
 * object is given this animator, whose value, lastFrameTime and velocity persist between frames.
 * isAnimating rejects a second concurrent call.
 */
package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.VectorConverter
import kotlin.coroutines.coroutineContext
import kotlin.math.abs

class FloatAnimator(spec: AnimationSpec<Float>) {
    val vectorizedSpec = spec.vectorize(Float.VectorConverter)
    var value = 0f
    var lastFrameTime = Long.MIN_VALUE
    var velocity: AnimationVector1D = ZERO
    var isAnimating = false

    /** Runs frames until [value] reaches zero, calling [afterFrame] after each frame. */
    suspend fun animateToZero(onFrame: (Float) -> Unit, afterFrame: () -> Unit) {
        if (isAnimating) error(
            "animateToZero called while previous animation is running",
        )
        // A missing scale counts as 1; a scale of 0 stops the loop after one frame.
        val dmsRatio = coroutineContext[androidx.compose.ui.MotionDurationScale.Key]?.scaleFactor ?: 1f
        isAnimating = true

        try {
            while (abs(value) >= 0.01f) {
                val animationState = ZeroAnimationFrame(this, dmsRatio, onFrame)
                CoroutineFrameClock.of(coroutineContext).withFrameNanos(animationState)
                afterFrame()
                if (dmsRatio == 0f) break
            }

            // If the loop ends with value still nonzero, for example below 0.01 or after a zero
            // scale, one closing frame runs.
            if (abs(value) != 0f) {
                val animationState = ClosingFrame(this, onFrame, 13)
                CoroutineFrameClock.of(coroutineContext).withFrameNanos(animationState)
                afterFrame()
            }
        } finally {
            // Reset even on cancellation, so that a later call starts fresh and is not rejected.
            lastFrameTime = Long.MIN_VALUE
            velocity = ZERO
            isAnimating = false
        }
    }

    companion object {
        val ZERO = AnimationVector1D(0f)
    }
}
