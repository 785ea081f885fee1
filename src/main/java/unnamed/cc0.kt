package unnamed

import androidx.compose.animation.core.VectorConverter
import androidx.compose.foundation.background

/** Animation converters the code reads under this name. */
object cc0 {
    /** Float.VectorConverter. */
    @JvmField val u = Float.VectorConverter

    /** background(color, shape). */
    @JvmStatic fun w(color: Long, modifier: androidx.compose.ui.Modifier, shape: androidx.compose.ui.graphics.Shape): l12 =
        l12.of(modifier.background(color(color), shape))

    /** throwIndexOverflow. */
    @JvmStatic fun s0(): Nothing = throw ArithmeticException("Index overflow has happened.")
}
