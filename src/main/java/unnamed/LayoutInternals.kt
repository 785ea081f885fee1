@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntRect
import androidx.core.viewtree.getParentOrViewTreeDisjointParent
import androidx.lifecycle.ViewModelStoreOwner
import android.view.View
import android.view.ViewParent
import java.math.RoundingMode
import kotlin.math.ceil

/*
 * Geometry, text layout, sticky items, Media3 and view helpers of the copied library code in
 * AppUtils (constrainWidth, boundsOnScreen, toRect, stickyItems, computeRate, findViewTreeOwner).
 */

typealias RectValue = Rect

/** Constraints read from their packed value. */
object ConstraintsMath {
    @JvmStatic fun hasBoundedWidth(constraints: Long) = Constraints(constraints).hasBoundedWidth
    @JvmStatic fun maxWidth(constraints: Long) = Constraints(constraints).maxWidth
    @JvmStatic fun minWidth(constraints: Long) = Constraints(constraints).minWidth
    @JvmStatic fun maxHeight(constraints: Long) = Constraints(constraints).maxHeight
}

object MathHelpers {
    @JvmStatic fun ceilToInt(value: Float) = ceil(value).toInt()
}

object MediaMath {
    @JvmStatic fun scaleLargeValue(value: Long, multiplier: Long, divisor: Long, mode: RoundingMode) =
        androidx.media3.common.util.Util.scaleLargeValue(value, multiplier, divisor, mode)
}

object CoordHelpers {
    @JvmStatic fun boundsInRoot(coordinates: LayoutCoordinates, clipBounds: Boolean): Rect = coordinates.boundsInRoot()
}

/** Offsets packed as a long: x in the high 32 bits, y in the low. */
fun LayoutCoordinates.localToScreen(packed: Long): Long = localToScreen(Offset(packed)).packedValue

fun Rect.topLeft(): Long = topLeft.packedValue

object ViewUtils {
    /** The current subscription, as the upgrade dialog reads it (set with pm1.b). */
    @JvmField var subscription: SubscriptionInfo? = null

    /** sp, packed. */
    @JvmStatic fun sp(value: Int): Long = AppUtils.packInt(value)

    @JvmStatic fun parentOf(view: View): ViewParent? = view.getParentOrViewTreeDisjointParent()
}

/** StickyItemsPlacement. */
interface PinnedItemsState

/** MutableIntList, its backing array read as content. */
class IntListValue(capacity: Int) {
    @JvmField var content = IntArray(capacity)
    @JvmField var size = 0

    fun get(index: Int) = content[index]

    fun add(value: Int) {
        if (size == content.size) content = content.copyOf(maxOf(1, size * 2))
        content[size++] = value
    }
}

object IntLists {
    @JvmField val empty = IntListValue(0)
}

/** LazyLayoutMeasuredItem. */
interface MeasuredItem {
    fun getIndex(): Int
    fun isVertical(): Boolean
    fun mainAxisSize(): Int
    fun offsetAt(index: Int): Long
    fun markNonScrollable()
    fun position(mainAxisOffset: Int, layoutWidth: Int, layoutHeight: Int)
}
