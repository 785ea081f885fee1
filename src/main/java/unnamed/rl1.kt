@file:OptIn(androidx.compose.runtime.ExperimentalComposeApi::class)

package unnamed

import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.monotonicFrameClock
import kotlin.coroutines.CoroutineContext

/** Helpers of the Kotlin copies under this name. */
object rl1 {
    /** The context's frame clock. */
    @JvmStatic fun k(context: CoroutineContext): MonotonicFrameClock = context.monotonicFrameClock

    /** Whether a state read is true. */
    @JvmStatic fun o(value: Any?): Boolean = value == true

    /** TextRange(start, end). */
    @JvmStatic fun b(start: Int, end: Int) = androidx.compose.ui.text.TextRange(start, end)
}
