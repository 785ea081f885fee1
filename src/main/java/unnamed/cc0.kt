package unnamed

import androidx.compose.animation.core.VectorConverter

/** Animation converters the code reads under this name. */
object cc0 {
    /** Float.VectorConverter. */
    @JvmField val u = Float.VectorConverter
}
