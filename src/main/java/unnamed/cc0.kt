@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.animation.core.VectorConverter
import androidx.compose.foundation.background
import androidx.compose.ui.Modifier

/** Animation converters the code reads under this name. */
object cc0 {
    /** ComposableLambdaImpl kind 6's composable, which nothing builds: no content of its own here. */
    @JvmStatic fun h(player: androidx.media3.exoplayer.ExoPlayer, url: String, retry: o21, modifier: Modifier, composer: Composer, changed: Int) = Unit

    /** Float.VectorConverter. */
    @JvmField val u = Float.VectorConverter

    /** background(color, shape). */
    @JvmStatic fun w(color: Long, modifier: androidx.compose.ui.Modifier, shape: androidx.compose.ui.graphics.Shape): Modifier =
        modifier.background(color(color), shape)

    /** listOf. */
    @JvmStatic fun X(items: Array<*>): List<Any?> = items.toList()

    /** BasicText(text, modifier, style, onTextLayout, overflow, softWrap, maxLines, minLines); defaults mask by those positions. */
    @JvmStatic
    fun b(text: String, modifier: androidx.compose.ui.Modifier?, style: ao3, onTextLayout: Any?, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
          composer: Composer, changed: Int, defaults: Int) = composer.runIn {
        androidx.compose.foundation.text.BasicText(text, if (defaults and 2 != 0) androidx.compose.ui.Modifier else modifier ?: androidx.compose.ui.Modifier, style.style, null,
            if (defaults and 16 != 0) androidx.compose.ui.text.style.TextOverflow.Clip else androidx.compose.ui.text.style.TextOverflow(overflow),
            if (defaults and 32 != 0) true else softWrap, if (defaults and 64 != 0) Int.MAX_VALUE else maxLines, if (defaults and 128 != 0) 1 else minLines)
    }

    /** throwIndexOverflow. */
    @JvmStatic fun s0(): Nothing = throw ArithmeticException("Index overflow has happened.")
}
