@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier

/** Basic Compose calls of the Java code: background, BasicText, a list of an array, the player's content. */
object ComposeBasics {
    /** ComposableLambdaImpl kind 6's composable, which nothing builds: no content of its own here. */
    @JvmStatic fun playerWithRetry(player: androidx.media3.exoplayer.ExoPlayer, url: String, retry: Callback0, modifier: Modifier, composer: Composer, changed: Int) = Unit

    /** background(color, shape). */
    @JvmStatic fun background(color: Long, modifier: androidx.compose.ui.Modifier, shape: androidx.compose.ui.graphics.Shape): Modifier =
        modifier.background(color(color), shape)

    /** listOf. */
    @JvmStatic fun listOf(items: Array<*>): List<Any?> = items.toList()

    /** BasicText(text, modifier, style, onTextLayout, overflow, softWrap, maxLines, minLines); defaults mask by those positions. */
    @JvmStatic
    fun basicText(text: String, modifier: androidx.compose.ui.Modifier?, style: TextStyleHolder, onTextLayout: Any?, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
          composer: Composer, changed: Int, defaults: Int) = composer.runIn {
        androidx.compose.foundation.text.BasicText(text, if (defaults and 2 != 0) androidx.compose.ui.Modifier else modifier ?: androidx.compose.ui.Modifier, style.style, null,
            if (defaults and 16 != 0) androidx.compose.ui.text.style.TextOverflow.Clip else androidx.compose.ui.text.style.TextOverflow(overflow),
            if (defaults and 32 != 0) true else softWrap, if (defaults and 64 != 0) Int.MAX_VALUE else maxLines, if (defaults and 128 != 0) 1 else minLines)
    }

    /** throwIndexOverflow. */
    @JvmStatic fun throwIndexOverflow(): Nothing = throw ArithmeticException("Index overflow has happened.")
}
