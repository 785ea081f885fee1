package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/*
 * Small Compose types of the Java code: wrappers that hold a real value by delegation (a measure
 * policy, padding, a text style), the node callbacks, and the layout values it builds.
 */

/** A measure policy under the name RowMeasure (the row policy). */
class PolicyRef(val policy: MeasurePolicy) : RowMeasure, MeasurePolicy by policy {
    override fun equals(other: Any?) = other is PolicyRef && other.policy == policy
    override fun hashCode() = policy.hashCode()
}

fun policyRef(policy: MeasurePolicy): PolicyRef = PolicyRef(policy)

/** PaddingValues built by the code, from four sides or around a real one. */
class PaddingRef(@JvmField val padding: PaddingValues) : PaddingValues by padding {
    /** PaddingValues(start, top, end, bottom). */
    constructor(start: Float, top: Float, end: Float, bottom: Float) : this(PaddingValues(start.dp, top.dp, end.dp, bottom.dp))

    override fun equals(other: Any?) = other is PaddingRef && other.padding == padding
    override fun hashCode() = padding.hashCode()
}

/** A node factory (ComposeUiNode.Constructor). */
fun interface UiNodeFactory : () -> Any?

/** A node setter (ComposeUiNode.SetModifier and the others). */
fun interface UiNodeSetter : (Any?, Any?) -> Any?

/** A node hook. */
fun interface UiNodeHook : (Any?) -> Any?

/** What `rememberedValueOrEmpty()` returns for Composer.Empty (ComposerEmptyMarker.EMPTY). */
class EmptySlotMarker private constructor() {
    companion object {
        @JvmField val EMPTY = EmptySlotMarker()

        /** Brush.verticalGradient(colors). */
        @JvmStatic fun verticalGradient(colors: List<*>): GradientBrush = GradientBrush(androidx.compose.ui.graphics.Brush.verticalGradient(colors.map { color((it as RawColor).bits) }))
    }
}

/** A text style; the second constructor is TextStyle's (color, fontSize, fontWeight, …, mask). */
class TextStyleHolder(@JvmField val style: TextStyle) {
    constructor(color: Long, fontSize: Long, fontWeight: androidx.compose.ui.text.font.FontWeight?, letterSpacing: Long, fontFamily: androidx.compose.ui.text.font.FontFamily?,
                textAlign: Int, lineHeight: Long, mask: Int) : this(TextStyleSpec(color, fontSize, fontWeight, letterSpacing, fontFamily, textAlign, lineHeight, mask).style)

    companion object {
        /** copy(color, fontSize, fontWeight, …); a mask bit leaves its field as it was. */
        @JvmStatic
        fun copy(base: TextStyleHolder, color: Long, fontSize: Long, fontWeight: androidx.compose.ui.text.font.FontWeight?, fontStyle: Any?, letterSpacing: Long,
              lineHeight: Long, fontFamily: Any?, textAlign: Any?, mask: Int): TextStyleHolder = TextStyleHolder(
            base.style.copy(
                color = if (mask and 1 != 0) base.style.color else color(color),
                fontSize = if (mask and 2 != 0) base.style.fontSize else textUnit(fontSize),
                fontWeight = if (mask and 4 != 0) base.style.fontWeight else fontWeight,
            )
        )
    }
}

/** LayoutWeightElement: Modifier.weight(weight, fill) of a row or column. */
class LayoutWeightModifier(weight: Float, fill: Boolean) : Modifier by Layouts.weight(weight, fill)

/** Arrangement.spacedBy(space); the tag of [SpacedByAlignment] is not read. */
class SpacedByArrangement(space: Float, rtlMirror: Boolean, align: SpacedByAlignment?) : Arrangement.HorizontalOrVertical by Arrangement.spacedBy(space.dp)

/** An alignment lambda of the spaced arrangement. */
class SpacedByAlignment(@JvmField val tag: Byte)

/** GridCells.Adaptive(minSize). */
class AdaptiveGridCells(minSize: Float) : GridCells by GridCells.Adaptive(minSize.dp)
