package unnamed

import androidx.compose.animation.core.VectorConverter
import kotlin.coroutines.coroutineContext
import kotlin.math.abs

class FloatAnimator(spec: rd) {
    val mutex = spec.a(Float.VectorConverter)
    var value = 0f
    var lastFrameTime = Long.MIN_VALUE
    var velocity: td = ZERO
    var isAnimating = false

    /** Runs frames until [value] reaches zero, calling [afterFrame] after each frame. */
    suspend fun animateToZero(onFrame: mc, afterFrame: nk) {
        if (isAnimating) se1.c(
            "animateToZero called while previous animation is running",
        )
        // Defaults to 1 when the context has no such element.
        val dmsRatio = coroutineContext[e5.e0]?.G() ?: 1f
        isAnimating = true

        try {
            while (abs(value) >= 0.01f) {
                val animationState = y7(this, dmsRatio, onFrame)
                CoroutineFrameClock.of(coroutineContext).a(animationState)
                afterFrame.b()
                // A zero ratio runs a single frame, then falls through to the closing frame.
                if (dmsRatio == 0f) break
            }

            // Leftovers below 0.01, or after a zero-ratio exit, get one closing frame.
            if (abs(value) != 0f) {
                val animationState = tn2(this, onFrame, 13)
                CoroutineFrameClock.of(coroutineContext).a(animationState)
                afterFrame.b()
            }
        } finally {
            // This reset also runs on cancellation or failure, so isAnimating never stays true.
            lastFrameTime = Long.MIN_VALUE
            velocity = ZERO
            isAnimating = false
        }
    }

    companion object {
        val ZERO = td(0f)
    }
}
