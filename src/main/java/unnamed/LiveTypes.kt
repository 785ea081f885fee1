@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.PaddingValues as RealPaddingValues
import androidx.compose.material3.Typography as RealTypography
import androidx.compose.runtime.Composer as RealComposer
import androidx.compose.runtime.internal.ComposableLambda as RealComposableLambda
import androidx.compose.ui.Alignment as RealAlignment
import androidx.compose.ui.graphics.Color as RealColor
import androidx.compose.ui.text.font.FontWeight as RealFontWeight

/*
 * Types the live screen's Java code declares under their readable names (ChannelUi,
 * ChannelInfoOverlay, LiveStatusContent): where the value only comes from a helper object, an interface
 * over the real one; colours, text units and weights as the small classes the code builds.
 */

/** A colour as ChannelUi builds and reads it: the raw bits, with the constants it names. */
class Color(@JvmField val value: Long) {
    companion object {
        @JvmField val WHITE = RealColor.White.raw
        @JvmField val BLACK = RealColor.Black.raw
        @JvmField val TRANSPARENT = RealColor.Transparent.raw

        /** color.copy(alpha). */
        @JvmStatic
        fun withAlpha(alpha: Float, raw: Long): Long = color(raw).copy(alpha = alpha).raw
    }
}

/** The same colour class under the name ChannelInfoOverlay and the media screens use. */
class Color2(@JvmField val value: Long) {
    companion object {
        @JvmField val WHITE = Color.WHITE
        @JvmField val BLACK = Color.BLACK
        @JvmField val TRANSPARENT = Color.TRANSPARENT
        // The media pages' names.
        @JvmField val inactiveText = RealColor(0xFF8A93A0).raw
        @JvmField val title = RealColor.White.raw
        @JvmField val unfocused = RealColor.Transparent.raw

        // PlayerScreens' names, raw.
        @JvmField val white: Long = Color.WHITE
        @JvmField val black: Long = Color.BLACK
        @JvmField val transparent: Long = Color.TRANSPARENT
        @JvmField val DEFAULT: Long = Color.WHITE

        @JvmStatic
        fun withAlpha(alpha: Float, raw: Long): Long = Color.withAlpha(alpha, raw)

        // The sign-out card's names.
        @JvmField val scrim: Long = Color.BLACK
    }
}

/** FontWeight (its constants are a companion's properties, which Java reads as fields here). */
class FontWeight(@JvmField val real: RealFontWeight) {
    companion object {
        @JvmField val NORMAL = FontWeight(RealFontWeight.Normal)
        @JvmField val MEDIUM = FontWeight(RealFontWeight.Medium)
        @JvmField val SEMI_BOLD = FontWeight(RealFontWeight.SemiBold)
        @JvmField val BOLD = FontWeight(RealFontWeight.Bold)
        // The media pages' names.
        @JvmField val semiBold = SEMI_BOLD
        @JvmField val bold = BOLD
        @JvmField val extraBold = FontWeight(RealFontWeight.ExtraBold)
    }
}

/** TextAlign from its raw value. */
class TextAlignment(value: Int) {
    val align = TextAlign(value)
}

/**
 * A TextStyle built from the arguments ChannelInfoOverlay gives (the real constructor's default-arguments mask).
 * The fifth is a font family there and a shadow on the media pages (mask bit 13).
 */
class TextStyle(color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long, fontFamily: Any?, textAlign: Int, lineHeight: Long, mask: Int) {
    @JvmField val spec = TextStyleSpec(color, fontSize, fontWeight?.real, letterSpacing, fontFamily as? FontFamily, textAlign, lineHeight, mask)
    @JvmField val style: androidx.compose.ui.text.TextStyle =
        if (mask and 8192 == 0 && fontFamily is ShadowSpec) spec.style.copy(shadow = fontFamily.shadow) else spec.style
}

/** Material typography with its styles as fields. */
class Typography(t: RealTypography) {
    @JvmField val displayLarge = t.displayLarge
    @JvmField val displayMedium = t.displayMedium
    @JvmField val displaySmall = t.displaySmall
    @JvmField val headlineLarge = t.headlineLarge
    @JvmField val headlineMedium = t.headlineMedium
    @JvmField val headlineSmall = t.headlineSmall
    @JvmField val titleLarge = t.titleLarge
    @JvmField val titleMedium = t.titleMedium
    @JvmField val titleSmall = t.titleSmall
    @JvmField val bodyLarge = t.bodyLarge
    @JvmField val bodyMedium = t.bodyMedium
    @JvmField val bodySmall = t.bodySmall
    @JvmField val labelLarge = t.labelLarge
    @JvmField val labelMedium = t.labelMedium
    @JvmField val labelSmall = t.labelSmall
}

/** A composition local that a helper object reads (the value is made from the real locals). */
fun interface CompositionLocal<T> : LocalReader<T>

/** Alignments and arrangements as the Java code declares them. */
interface HorizontalAlignment : RealAlignment.Horizontal, HorizontalAlign {
    companion object {
        @JvmStatic
        fun of(alignment: RealAlignment.Horizontal): HorizontalAlignment = alignment as? HorizontalAlignment ?: HorizontalRef(alignment)
    }
}

interface VerticalAlignment : RealAlignment.Vertical, VerticalAlign {
    companion object {
        @JvmStatic
        fun of(alignment: RealAlignment.Vertical): VerticalAlignment = alignment as? VerticalAlignment ?: VerticalRef(alignment)
    }
}

interface BoxAlignment : RealAlignment, BoxAlign {
    companion object {
        @JvmStatic
        fun of(alignment: RealAlignment): BoxAlignment = alignment as? BoxAlignment ?: BoxRef(alignment)
    }
}

private data class HorizontalRef(val alignment: RealAlignment.Horizontal) : HorizontalAlignment, RealAlignment.Horizontal by alignment
private data class VerticalRef(val alignment: RealAlignment.Vertical) : VerticalAlignment, RealAlignment.Vertical by alignment
private data class BoxRef(val alignment: RealAlignment) : BoxAlignment, RealAlignment by alignment

interface VerticalArrangement : Arrangement.Vertical

/** The spaced arrangements' alignment lambdas: tag 1 keeps the start. */
class AlignFunction(@JvmField val tag: Byte)

/** spacedBy's alignment: a row's horizontal one (tag 3) or a column's vertical one (tag 2). */
open class AlignmentAdapter(alignment: Any, @JvmField val tag: Byte) {
    @JvmField val horizontal = alignment as? RealAlignment.Horizontal
    @JvmField val vertical = alignment as? RealAlignment.Vertical
}

/** Measure policies under the names the Java code declares; [LayoutPolicy] is each of them. */
interface ColumnMeasurePolicy : MeasurePolicy
interface RowMeasurePolicy : MeasurePolicy
interface BoxMeasurePolicy : MeasurePolicy
interface LayoutMeasure : MeasurePolicy
interface ColumnMeasure : MeasurePolicy
interface BoxMeasure : MeasurePolicy
interface ColumnPolicy : MeasurePolicy

class LayoutPolicy(val policy: MeasurePolicy) : ColumnMeasurePolicy, RowMeasurePolicy, BoxMeasurePolicy, LayoutMeasure, ColumnMeasure, BoxMeasure, ColumnPolicy, RowPolicy, BoxPolicy,
    MeasurePolicy by policy {
    override fun equals(other: Any?) = other is LayoutPolicy && other.policy == policy
    override fun hashCode() = policy.hashCode()
}

/** The layout node's constructor, setters and hook. */
fun interface NodeFactory : () -> Any?
fun interface NodeConstructor : () -> Any?
fun interface NodeSetter : (Any?, Any?) -> Any?
fun interface NodeUpdater : (Any?) -> Any? {
    /** Updater.set, the key hash's set and the node hook, as PlayerScreens calls them. */
    companion object {
        @JvmStatic fun set(setter: (Any?, Any?) -> Any?, composer: Composer, value: Any?) = NodeValueUpdates.setValue(setter, composer, value)
        @JvmStatic fun setInt(composer: Composer, value: Any?, setter: (Any?, Any?) -> Any?) = NodeValueUpdates.set(composer, value, setter)
        @JvmStatic fun setFlag(composer: Composer, hook: (Any?) -> Any?) = NodeValueUpdates.init(composer, hook)

        // The account card's and ComposeBlockLambda's names.
        @JvmStatic fun setKeyHash(composer: Composer, value: Any?, setter: (Any?, Any?) -> Any?) = NodeValueUpdates.set(composer, value, setter)
        @JvmStatic fun runHook(composer: Composer, hook: (Any?) -> Any?) = NodeValueUpdates.init(composer, hook)
        @JvmStatic fun setValue(setter: (Any?, Any?) -> Any?, composer: Composer, value: Any?) = NodeValueUpdates.setValue(setter, composer, value)
        @JvmStatic fun setValueBoxed(composer: Composer, value: Any?, setter: (Any?, Any?) -> Any?) = NodeValueUpdates.set(composer, value, setter)
        @JvmStatic fun setModifier(composer: Composer, hook: (Any?) -> Any?) = NodeValueUpdates.init(composer, hook)
        @JvmStatic fun update(setter: (Any?, Any?) -> Any?, composer: Composer, value: Any?) = NodeValueUpdates.setValue(setter, composer, value)
        @JvmStatic fun updateKey(composer: Composer, hash: Int, setter: (Any?, Any?) -> Any?) = NodeValueUpdates.set(composer, hash, setter)
        @JvmStatic fun runHook(composer: Composer, hook: Any?) = Unit
    }
}
fun interface NodeCallback : (Any?) -> Any?

/** FillElement: the fill modifiers. */
interface FillElement : Modifier

class FillRef(modifier: Modifier) : FillElement, Modifier by modifier

/** Modifier.Companion, as the empty modifier. */
object EmptyModifier : Modifier by Modifier

/** LayoutWeightElement: Modifier.weight(weight, fill) of a row or column. */
class LayoutWeightElement(weight: Float, fill: Boolean) : Modifier by Layouts.weight(weight, fill)

/** PaddingValues(start, top, end, bottom). */
class PaddingValues(start: Float, top: Float, end: Float, bottom: Float) : RealPaddingValues by RealPaddingValues(start.dp, top.dp, end.dp, bottom.dp)

/** The spaced arrangement's alignment lambda, as ChannelInfoOverlay names it. */
class ShapeParams(@JvmField val alignment: RealAlignment.Vertical?, @JvmField val tag: Byte) {
    /** PlayerScreens' error column: spaced and centred by [alignment]. */
    constructor(tag: Byte) : this(null, tag)
}

/** ImageVector. */
class VectorImage(@JvmField val vector: ImageVector)

/** ColorFilter.tint(color, blend mode), as the back icon's tint. */
class IconTint(color: Long, mode: Int) {
    @JvmField val filter = TintFilter(color, mode).filter
}

/** The player's channel index (MutableIntState). */
open class TrackIndex(private val state: MutableIntState) : MutableIntState by state {
    /** PlayerScreens' counters (retries, channel switches, the up-next countdown); `get()` reads them. */
    constructor(initial: Int) : this(androidx.compose.runtime.mutableIntStateOf(initial))

    fun get(): Int = state.intValue

    companion object {
        @JvmStatic
        fun of(state: MutableIntState): TrackIndex = state as? TrackIndex ?: TrackIndex(state)
    }
}

/** A paged list by index (LazyPagingItems.get). */
fun interface ChannelSource {
    fun get(index: Int): Any?
}

/** The same paged list under the name SearchCardLambda reads it. */
fun interface ChannelMap : ChannelSource

/** What the player plays: a live channel or another stream. */
enum class PlayerMode { LIVE, VOD }

/**
 * ComposableLambdaImpl(key, tracked, block); [render] calls it with four arguments, a Dp value
 * crossing as [Dp].
 */
open class ComposableLambda protected constructor(private val real: RealComposableLambda) : ComposableBase, RealComposableLambda by real {
    constructor(key: Int, tracked: Boolean, block: Any) : this(composableLambdaInstance(key, tracked, block))

    /** Called from Java with the wrapped composer (the media pages' content columns). */
    fun invoke(composer: Composer, changed: Int): Any? = real.invoke(composer.real, changed).also { composer.refresh() }
    fun invoke(scope: Any?, composer: Composer, changed: Int): Any? = real.invoke(scope, composer.real, changed).also { composer.refresh() }

    override fun equals(other: Any?) = other is ComposableLambda && other.real === real
    override fun hashCode() = real.hashCode()

    companion object {
        @JvmStatic fun of(real: RealComposableLambda) = real as? ComposableLambda ?: ComposableLambda(real)
    }

    @Suppress("UNCHECKED_CAST")
    fun render(a: Any?, b: Any?, c: Any?, d: Any?, composer: Composer, changed: Int): Any? =
        (real as (Any?, Any?, Any?, Any?, RealComposer, Int) -> Any?)(a, b, if (c is Dp) c.value.dp else c, d, composer.real, changed)
}

/** A Dp value built by the code. */
class Dp(@JvmField val value: Float)
