@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.core.viewtree.getParentOrViewTreeDisjointParent
import android.view.View
import android.view.ViewParent

/*
 * Geometry, sticky items and view helpers of the copied library code in AppUtils (boundsOnScreen,
 * toRect, stickyItems, findViewTreeOwner).
 */

typealias RectValue = Rect

/** Offsets packed as a long: x in the high 32 bits, y in the low. */
fun LayoutCoordinates.localToScreen(packed: Long): Long = localToScreen(Offset(packed)).packedValue

fun Rect.topLeft(): Long = topLeft.packedValue

object ViewUtils {
    /** The current subscription, as the upgrade dialog reads it (set with SubscriptionHolder.current). */
    @JvmField var subscription: SubscriptionInfo? = null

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
