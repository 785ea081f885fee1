package unnamed

import android.text.Spanned

/** The text helpers the copies call under this name. */
object Painter {
    /** Whether [spanned] has a span of [type] (compose ui-text's hasSpan). */
    @JvmStatic fun hasSpan(spanned: Spanned, type: Class<*>): Boolean =
        spanned.nextSpanTransition(-1, spanned.length, type) != spanned.length
}
