/*
 * Static helpers for Java callers: a walk down a focus node's child links to the node holding
 * focus, navigation argument types built from InternalArgType, and Compose modifiers that take raw
 * floats as dp, with bit masks that leave arguments out. The last helper hands a shared flow back
 * unchanged, and none of the helpers keep state.
 */
package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.onConsumedWindowInsetsChanged
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.unit.dp
import androidx.navigation.NavType
import kotlinx.coroutines.CoroutineScope
import kotlin.math.roundToLong

object FocusUtils {
    // The copied focus search.
    /** The focus node below [node] that holds focus. */
    @JvmStatic
    fun activeChild(node: FocusNode): FocusNode? {
        // The walk starts below [node] and follows only child links, never delegate or parent
        // links. A chain that ends without a match gives null.
        var child = node.child
        // Active, ActiveParent and Captured all stop the walk; only Inactive focus nodes and
        // non-focus nodes are skipped.
        while (child != null && !(child is FocusNode && child.focusState() != FocusStateKind.Inactive)) child = child.child
        // The cast cannot fail, since the loop stops only at null or at a FocusNode.
        return child as FocusNode?
    }

    @JvmStatic fun isFocusable(node: FocusNode) = node.focusProperties().canFocus

    // InternalNavType, for the copied route building.
    @JvmField val intNullableType: NavType<*> = InternalArgType("integer_nullable")
    /**
     * Only doubleType and stringNonNullType pass false as the second argument; the rest leave it
     * at InternalArgType's default.
     */
    @JvmField val boolNullableType: NavType<*> = InternalArgType("boolean_nullable")
    @JvmField val doubleType: NavType<*> = InternalArgType("double", false)
    @JvmField val doubleNullableType: NavType<*> = InternalArgType("double_nullable")
    @JvmField val floatNullableType: NavType<*> = InternalArgType("float_nullable")
    @JvmField val longNullableType: NavType<*> = InternalArgType("long_nullable")
    @JvmField val stringNonNullType: NavType<*> = InternalArgType("string_non_nullable", false)
    @JvmField val doubleArrayType: NavType<*> = InternalArgType("double[]")
    @JvmField val stringNullableArrayType: NavType<*> = InternalArgType("string_nullable[]")
    @JvmField val doubleListType: NavType<*> = InternalArgType("List<Double>")
    @JvmField val stringNullableListType: NavType<*> = InternalArgType("List<String?>")

    // Modifiers.
    @JvmStatic fun padding(modifier: Modifier, all: Float) = modifier.padding(all.dp)

    /** padding(horizontal, vertical); mask bits 1 and 2 leave them 0. */
    @JvmStatic
    fun paddingHVDefaults(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int) =
        modifier.padding(if (defaults and 1 != 0) 0.dp else horizontal.dp, if (defaults and 2 != 0) 0.dp else vertical.dp)
    /**
     * Same as paddingHVDefaults with a mask of 0; for example, paddingHVDefaults(m, 8f, 4f, 2)
     * gives 8.dp horizontally and 0.dp vertically.
     */
    @JvmStatic fun paddingHV(modifier: Modifier, horizontal: Float, vertical: Float) = modifier.padding(horizontal.dp, vertical.dp)

    /** padding(start, top, end, bottom); a mask bit (1, 2, 4, 8) leaves its side 0. */
    @JvmStatic
    fun paddingSides(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier {
        // A set bit zeroes its side whatever value was passed: defaults = 5 (bits 1 and 4) makes
        // start and end 0.dp, while top and bottom keep theirs.
        fun side(bit: Int, value: Float) = if (defaults and bit != 0) 0.dp else value.dp
        return modifier.padding(side(1, start), side(2, top), side(4, end), side(8, bottom))
    }

    /** clickable(onClick) with the defaults (mask 15) for the rest. */
    @JvmStatic fun clickable(defaults: Int, onClick: () -> Any?, modifier: Modifier, label: String?, enabled: Boolean) = modifier.clickable { onClick() }
    /**
     * The FocusState reaches block typed as Any?, and block's result is dropped.
     */
    @JvmStatic fun onFocusChanged(modifier: Modifier, block: (Any?) -> Any?) = modifier.onFocusChanged { block(it) }
    @JvmStatic fun withInsets(modifier: Modifier, block: (Any?) -> Any?) = modifier.onConsumedWindowInsetsChanged { insets: WindowInsets -> block(insets) }

    // The copies of library internals.
    @JvmStatic fun roundToLong(value: Double): Long = value.roundToLong()

    /** fuseSharedFlow: a shared flow keeps no own buffer or context, so it is returned as it is. */
    @JvmStatic fun fuseSharedFlow(flow: ContextualFlow, scope: CoroutineScope?, capacity: Int, step: BufferOverflow?): ContextualFlow = flow
}
