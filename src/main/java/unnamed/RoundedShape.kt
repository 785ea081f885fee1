package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape

/** A shape; DEFAULT is a RoundedCornerShape with square corners. */
open class RoundedShape(shape: Shape) : Shape by shape {
    companion object {
        @JvmField val DEFAULT = RoundedShape(RoundedCornerShape(0))
    }
}
