package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * A shape; DEFAULT is a RoundedCornerShape with square corners, RoundedShapes makes rounded ones and
 * a circle. ChannelInfoOverlay also builds one as its row's spaced arrangement (space, rtlMirror,
 * alignment).
 */
open class RoundedShape private constructor(shape: Shape, arrangement: Arrangement.HorizontalOrVertical) :
    Shape by shape, ArrangementSpec, Arrangement.HorizontalOrVertical by arrangement {
    constructor(shape: Shape) : this(shape, Arrangement.spacedBy(0.dp))
    constructor(radius: Float) : this(RoundedCornerShape(radius.dp))
    /** The spaced arrangement; an AlignmentAdapter (AlignedShapeParams) aligns the group. */
    constructor(space: Float, rtlMirror: Boolean, params: Any?) : this(RectangleShape, SpacedArrangement(space, rtlMirror, params))

    companion object {
        @JvmField val DEFAULT = RoundedShape(RoundedCornerShape(0))
        @JvmStatic fun circle() = RoundedShape(CircleShape)
    }
}
