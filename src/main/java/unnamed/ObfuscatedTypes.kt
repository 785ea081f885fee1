package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/*
 * Obfuscated type names of the Java code. Where the values only come from facades, the name is a
 * Java-visible interface that extends the real one (with the obfuscated member names as
 * defaults) and `of` wraps a real value by delegation; a real value cast to such a name in Java
 * must come through `of`.
 */

/** Modifier. */
interface l12 : Modifier {
    /** then(other). */
    fun c(other: Modifier): l12 = of(then(other))

    companion object {
        @JvmStatic
        fun of(modifier: Modifier): l12 = modifier as? l12 ?: ModifierRef(modifier)
    }
}

/** The fill modifier's type (Modifier). */
interface rv0 : l12

/** Modifier.Companion's type (Modifier). */
interface i12 : l12 {
    companion object {
        @JvmField val b: i12 = ModifierRef(Modifier)
    }
}

private class ModifierRef(val modifier: Modifier) : rv0, i12, Modifier by modifier {
    override fun equals(other: Any?) = other is ModifierRef && other.modifier == modifier
    override fun hashCode() = modifier.hashCode()
    override fun toString() = modifier.toString()
}

/** State. */
interface xh2<T> : State<T>

/** State (produceState's). */
interface ee3<T> : xh2<T>

/** MutableIntState; `g()` reads it. */
interface uh2 : MutableIntState {
    fun g(): Int = intValue
}

/** A real state under the names xh2/ee3. */
@Suppress("UNCHECKED_CAST")
fun <T> stateRef(state: State<T>): ee3<T> = state as? ee3<T> ?: object : ee3<T>, State<T> by state {}

/** A real int state as uh2. */
fun intStateRef(state: MutableIntState): uh2 = state as? uh2 ?: object : uh2, MutableIntState by state {}

/** MeasurePolicy: column and row (x10), box (vx1). */
interface x10 : MeasurePolicy
interface vx1 : MeasurePolicy

class PolicyRef(val policy: MeasurePolicy) : x10, vx1, RowMeasure, MeasurePolicy by policy {
    override fun equals(other: Any?) = other is PolicyRef && other.policy == policy
    override fun hashCode() = policy.hashCode()
}

fun policyRef(policy: MeasurePolicy): PolicyRef = PolicyRef(policy)

/** Arrangement.Vertical. */
interface kf : Arrangement.Vertical

/** Alignment.Horizontal. */
interface mm : Alignment.Horizontal

/** PaddingValues: Scaffold's (je2), built ones (le2). */
interface je2 : PaddingValues {
    companion object {
        @JvmStatic
        fun of(padding: PaddingValues): je2 = padding as? je2 ?: PaddingRef(padding)
    }
}
open class le2(@JvmField val padding: PaddingValues) : je2, PaddingValues by padding {
    /** PaddingValues(start, top, end, bottom). */
    constructor(start: Float, top: Float, end: Float, bottom: Float) : this(PaddingValues(start.dp, top.dp, end.dp, bottom.dp))

    override fun equals(other: Any?) = other is le2 && other.padding == padding
    override fun hashCode() = padding.hashCode()
}

private class PaddingRef(padding: PaddingValues) : le2(padding)

/** A node factory (ComposeUiNode.Constructor). */
fun interface e60 : () -> Any?

/** A node setter (ComposeUiNode.SetModifier and the others). */
fun interface hc : (Any?, Any?) -> Any?

/** A node hook. */
fun interface p6 : (Any?) -> Any?

/** The composition locals of the current group (sealed in the runtime, so held here). */
class pj2(@JvmField val map: CompositionLocalMap) : PersistentCompositionLocalMap, LocalValues

/** The locals' type under the names the pages declare (values come from the composer). */
interface CompositionContext
interface Measurer
interface PersistentCompositionLocalMap

/** What `M()` returns for Composer.Empty (h50.a). */
class mf private constructor() {
    companion object {
        @JvmField val EMPTY = mf()

        /** Brush.verticalGradient(colors). */
        @JvmStatic fun v(colors: List<*>): yr1 = yr1(androidx.compose.ui.graphics.Brush.verticalGradient(colors.map { color((it as RawColor).bits) }))
    }
}

/** A text style; the second constructor is TextStyle's (color, fontSize, fontWeight, …, mask). */
class ao3(@JvmField val style: TextStyle) {
    constructor(color: Long, fontSize: Long, fontWeight: androidx.compose.ui.text.font.FontWeight?, letterSpacing: Long, fontFamily: androidx.compose.ui.text.font.FontFamily?,
                textAlign: Int, lineHeight: Long, mask: Int) : this(TextStyleSpec(color, fontSize, fontWeight, letterSpacing, fontFamily, textAlign, lineHeight, mask).style)

    companion object {
        /** copy(color, fontSize, fontWeight, …); a mask bit leaves its field as it was. */
        @JvmStatic
        fun a(base: ao3, color: Long, fontSize: Long, fontWeight: androidx.compose.ui.text.font.FontWeight?, fontStyle: Any?, letterSpacing: Long,
              lineHeight: Long, fontFamily: Any?, textAlign: Any?, mask: Int): ao3 = ao3(
            base.style.copy(
                color = if (mask and 1 != 0) base.style.color else color(color),
                fontSize = if (mask and 2 != 0) base.style.fontSize else textUnit(fontSize),
                fontWeight = if (mask and 4 != 0) base.style.fontWeight else fontWeight,
            )
        )
    }
}

/** LayoutWeightElement: Modifier.weight(weight, fill) of a row or column. */
class qm1(weight: Float, fill: Boolean) : l12, Modifier by Layouts.weight(weight, fill)

/** Arrangement.spacedBy(space); the tag of [ve] is not read. */
class nf(space: Float, rtlMirror: Boolean, align: ve?) : Arrangement.HorizontalOrVertical by Arrangement.spacedBy(space.dp)

/** An alignment lambda of the spaced arrangement. */
class ve(@JvmField val tag: Byte)

/** GridCells.Adaptive(minSize). */
class m51(minSize: Float) : GridCells by GridCells.Adaptive(minSize.dp)
