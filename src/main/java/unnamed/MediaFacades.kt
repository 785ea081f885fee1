@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalContext as RealLocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.evbenex.app.Episode
import com.evbenex.app.SeriesInfo
import java.util.TreeMap
import androidx.compose.runtime.internal.ComposableLambda as RealLambda
import androidx.compose.ui.Alignment as UiAlignment
import androidx.compose.ui.graphics.Shape as UiShape
import androidx.compose.ui.text.TextStyle as UiTextStyle
import androidx.compose.ui.text.font.FontWeight as UiFontWeight

/*
 * The Compose names of the movie and series pages (MediaScreens and its lambda classes): objects
 * with @JvmStatic functions and @JvmField constants over the real API, and the small types that
 * their declarations name. Colours and text units cross as raw longs, Dp as floats.
 */

// Types the Java code declares; values come from the facades below.

/** A measure policy under the names the pages declare. */
interface ColumnMeasurePolicy : MeasurePolicy
interface RowMeasurePolicy : MeasurePolicy
interface BoxMeasurePolicy : MeasurePolicy
interface ColumnPolicy : MeasurePolicy
interface ColumnMeasure : MeasurePolicy
interface LayoutMeasure : MeasurePolicy
interface BoxMeasure : MeasurePolicy

class MeasureRef(private val policy: MeasurePolicy) : ColumnMeasurePolicy, RowMeasurePolicy, BoxMeasurePolicy, ColumnPolicy, ColumnMeasure, LayoutMeasure,
    BoxMeasure, MeasurePolicy by policy {
    override fun equals(other: Any?) = other is MeasureRef && other.policy == policy
    override fun hashCode() = policy.hashCode()
}

/** Alignments as the pages declare them. */
interface HorizontalAlignment : UiAlignment.Horizontal
interface HorizontalBias : UiAlignment.Horizontal
interface Alignment2 : UiAlignment.Horizontal
interface VerticalAlignment : UiAlignment.Vertical
interface VerticalBias : UiAlignment.Vertical
interface BoxAlignment : UiAlignment
interface BiasPosition : UiAlignment

class HorizontalRef(private val a: UiAlignment.Horizontal) : HorizontalAlignment, HorizontalBias, Alignment2, UiAlignment.Horizontal by a {
    override fun equals(other: Any?) = other is HorizontalRef && other.a == a
    override fun hashCode() = a.hashCode()
}

class VerticalRef(private val a: UiAlignment.Vertical) : VerticalAlignment, VerticalBias, UiAlignment.Vertical by a {
    override fun equals(other: Any?) = other is VerticalRef && other.a == a
    override fun hashCode() = a.hashCode()
}

class BoxAlignmentRef(private val a: UiAlignment) : BoxAlignment, BiasPosition, UiAlignment by a {
    override fun equals(other: Any?) = other is BoxAlignmentRef && other.a == a
    override fun hashCode() = a.hashCode()
}

/** Shapes as the pages declare them (Alignment.RECTANGLE, Dimension.pill()). */
interface ShapeSpec : UiShape
interface CornerShape : UiShape

class ShapeRef(private val shape: UiShape) : ShapeSpec, CornerShape, UiShape by shape {
    override fun equals(other: Any?) = other is ShapeRef && other.shape == shape
    override fun hashCode() = shape.hashCode()
}

/** Modifier.fillMaxSize's type (UiKit.FILL_MAX_SIZE). */
interface FillModifier : Modifier

/** PaddingValues, built by Padding.values*. */
interface PaddingValuesSpec : PaddingValues

/** The content scope of a page's column (ColumnScopeInstance.INSTANCE). */
interface ContentScope

/** The live player overlay's scope (SeriesScreenLambda mode 3); nothing builds one. */
interface PlayerControls

/** A FocusRequester as the pages hold it: MutableState2 in the lambda classes, FocusHandle in MediaScreens. */
interface MutableState2

class FocusHandle(@JvmField val requester: FocusRequester) : MutableState2 {
    companion object {
        @JvmStatic fun of(focus: Any?): FocusRequester = (focus as FocusHandle).requester
    }
}

/** The focus properties a SessionAction links its requester to: right of a season goes to the episodes. */
interface SessionHost {
    fun attach(target: MutableState2?)
    fun detach(target: MutableState2?)
}

/** A spaced arrangement (RoundedShape and the named ones), for rows, columns and lists alike. */
interface ArrangementSpec {
    val vertical: Arrangement.Vertical
    val horizontal: Arrangement.Horizontal
}

private class ArrangementRef(override val vertical: Arrangement.Vertical, override val horizontal: Arrangement.Horizontal) : ArrangementSpec

/** Arrangement.spacedBy(space), aligned when an AlignedShapeParams/AlignmentAdapter is given. */
open class RoundedShape(space: Float, rtlMirror: Boolean, params: Any?) : ArrangementSpec {
    private val align = (params as? AlignedShapeParams)?.alignment ?: (params as? AlignmentAdapter)?.alignment
    override val vertical: Arrangement.Vertical =
        if (align is UiAlignment.Vertical) Arrangement.spacedBy(space.dp, align) else Arrangement.spacedBy(space.dp)
    override val horizontal: Arrangement.Horizontal =
        if (align is UiAlignment.Horizontal) Arrangement.spacedBy(space.dp, align) else Arrangement.spacedBy(space.dp)
}

class RoundedCornerGeometry(space: Float, rtlMirror: Boolean, params: Any?) : RoundedShape(space, rtlMirror, params)

/** The alignment lambdas of the spaced arrangements; tag 1 is the plain one. */
class ShapeParams(@JvmField val tag: Byte)
class RectangularGeometry(@JvmField val tag: Byte)
class AlignedShapeParams(@JvmField val alignment: Any?, @JvmField val tag: Byte)
class AlignmentAdapter(@JvmField val alignment: Any?, @JvmField val tag: Byte)

/** A composable lambda as the Java code holds and calls it: with its own composer. */
class ComposableLambda(@JvmField val real: RealLambda) {
    fun invoke(composer: Composer, changed: Int): Any? = real.invoke(composer.real, changed).also { composer.refresh() }
    fun invoke(scope: Any?, composer: Composer, changed: Int): Any? = real.invoke(scope, composer.real, changed).also { composer.refresh() }
    override fun equals(other: Any?) = other is ComposableLambda && other.real === real
    override fun hashCode() = real.hashCode()
}

/** Composer.Empty, as the pages compare remembered values. */
object EmptySlot {
    @JvmField val EMPTY: Any = androidx.compose.runtime.Composer.Empty
}

/** A Color's raw bits; colours cross into Java as longs. */
class Color2(@JvmField val value: Long) {
    companion object {
        @JvmField val WHITE = Color.White.raw
        @JvmField val BLACK = Color.Black.raw
        @JvmField val TRANSPARENT = Color.Transparent.raw
        @JvmField val inactiveText = Color(0xFF8A93A0).raw
        @JvmField val title = Color.White.raw
        @JvmField val unfocused = Color.Transparent.raw

        /** copy(alpha = alpha). */
        @JvmStatic fun withAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).raw
    }
}

/** The pages' colours. */
object ColorScheme2 {
    @JvmField val accent = AccentColor.raw
    @JvmField val primary = AccentColor.raw
    @JvmField val focusBorder = AccentColor.raw
    @JvmField val highlight = AccentColor.raw
    @JvmField val tint = AccentColor.raw
    @JvmField val background = Color(0xFF0B0E13).raw
    @JvmField val surface = RowColor.raw
    @JvmField val surfaceFocused = RowFocusedColor.raw
    @JvmField val highlightBackground = RowFocusedColor.raw
    @JvmField val textLabel = MutedTextColor.raw
    @JvmField val textMuted = MutedTextColor.raw
    @JvmField val textSecondary = SecondaryTextColor.raw
    @JvmField val secondaryText = SecondaryTextColor.raw
    @JvmField val rating = RatingColor.raw
    @JvmField val errorText = Color(0xFFFF5A5F).raw
}

object Brushes {
    @JvmField val ACCENT: Brush = SolidColor(AccentColor)
}

/** kotlin.Pair under its outlined name: a gradient stop (Float, Color2) or a chip (text, Color2). */
class ValuePair(@JvmField val first: Any?, @JvmField val second: Any?)

/** Brush.Companion: gradients over (stop, Color2) pairs; offsets are packed floats (x high, y low). */
object SlotMarker {
    private fun stops(pairs: Array<out ValuePair>) = pairs.map { (it.first as Float) to Color((it.second as Color2).value.toULong()) }.toTypedArray()
    private fun offset(packed: Long) = androidx.compose.ui.geometry.Offset(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))

    @JvmStatic fun linearGradient(pairs: Array<out ValuePair>, start: Long, end: Long): Brush = Brush.linearGradient(*stops(pairs), start = offset(start), end = offset(end))
    @JvmStatic fun verticalGradient(pairs: Array<out ValuePair>): Brush = Brush.verticalGradient(*stops(pairs))
}

class FontWeight(@JvmField val weight: UiFontWeight) {
    companion object {
        @JvmField val semiBold = FontWeight(UiFontWeight.SemiBold)
        @JvmField val bold = FontWeight(UiFontWeight.Bold)
        @JvmField val extraBold = FontWeight(UiFontWeight.ExtraBold)
    }
}

class ShadowSpec(color: Long, tag: Int) {
    @JvmField val shadow = Shadow(Color(color.toULong()), blurRadius = 4f)
}

/** TextStyle(color, fontSize, fontWeight, letterSpacing, shadow, textAlign, lineHeight); a mask bit (the real parameter's index) leaves it unset. */
class TextStyle(color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long, shadow: ShadowSpec?, textAlign: Int, lineHeight: Long, mask: Int) {
    @JvmField val style = UiTextStyle(
        color = if (mask and 1 != 0) Color.Unspecified else Color(color.toULong()),
        fontSize = if (mask and 2 != 0) TextUnit.Unspecified else TextUnit(fontSize),
        fontWeight = if (mask and 4 != 0) null else fontWeight?.weight,
        letterSpacing = if (mask and 128 != 0) TextUnit.Unspecified else TextUnit(letterSpacing),
        shadow = if (mask and 8192 != 0) null else shadow?.shadow,
        textAlign = if (mask and 32768 != 0) TextAlign.Unspecified else TextAlign(textAlign),
        lineHeight = if (mask and 131072 != 0) TextUnit.Unspecified else TextUnit(lineHeight),
    )
}

/** ColorFilter.tint(color) (blend mode 5, SrcIn). */
class TintSpec(color: Long, mode: Int) {
    @JvmField val filter = ColorFilter.tint(Color(color.toULong()))
}

/** An icon's vector. */
class IconVector(@JvmField val vector: ImageVector)

/** A failed runCatching result. */
class FailureResult(@JvmField val exception: Throwable)

class RegexPattern(pattern: String, flags: Int) {
    private val regex = Regex(pattern)
    fun replace(input: CharSequence, replacement: String): String = regex.replace(input, replacement)
}

/** A LazyListState as the pages hold it. */
class ListState(@JvmField val state: LazyListState)

/** The scope instances, taken as the layouts' own. */
private val boxScope = Class.forName("androidx.compose.foundation.layout.BoxScopeInstance").getField("INSTANCE").get(null) as BoxScope
private val rowScope = Class.forName("androidx.compose.foundation.layout.RowScopeInstance").getField("INSTANCE").get(null) as RowScope
private val columnScope = Class.forName("androidx.compose.foundation.layout.ColumnScopeInstance").getField("INSTANCE").get(null) as ColumnScope

object ColumnScopeInstance : ColumnScope by columnScope, ContentScope

/** BoxScopeInstance; Java calls matchParentSize() without a receiver. */
class BrushFactory private constructor() : BoxScope by boxScope {
    fun matchParentSize(): Modifier = with(boxScope) { Modifier.matchParentSize() }

    companion object {
        @JvmField val INSTANCE = BrushFactory()
    }
}

/** Modifier.align(Alignment.Bottom) of a row child. */
class OverlayModifier : Modifier by bottomOfRow()

private fun bottomOfRow(): Modifier = with(rowScope) { Modifier.align(UiAlignment.Bottom) }

// Facades.

/** BasicText in its $default form (the mask bits are BasicText's parameter positions). */
private fun Composer.basicText(text: String, modifier: Modifier?, style: UiTextStyle, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, defaults: Int) = runIn {
    BasicText(text, if (defaults and 2 != 0) Modifier else modifier ?: Modifier, style, null,
        if (defaults and 16 != 0) TextOverflow.Clip else TextOverflow(overflow),
        if (defaults and 32 != 0) true else softWrap,
        if (defaults and 64 != 0) Int.MAX_VALUE else maxLines,
        if (defaults and 128 != 0) 1 else minLines)
}

object TextComposables {
    @JvmStatic
    fun text(text: String, modifier: Modifier?, style: TextStyle, onTextLayout: Any?, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
             composer: Composer, changed: Int, defaults: Int) = composer.basicText(text, modifier, style.style, overflow, softWrap, maxLines, minLines, defaults)

    @JvmStatic fun background(color: Long, modifier: Modifier, shape: UiShape): Modifier = modifier.background(Color(color.toULong()), shape)
    @JvmStatic fun backgroundBrush(modifier: Modifier, brush: Brush): Modifier = modifier.background(brush)
}

object ComposeWidgets {
    @JvmStatic
    fun Text(text: String, modifier: Modifier?, style: TextStyle, onTextLayout: Any?, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
             composer: Composer, changed: Int, defaults: Int) = composer.basicText(text, modifier, style.style, overflow, softWrap, maxLines, minLines, defaults)

    @JvmStatic fun background(color: Long, modifier: Modifier, shape: UiShape): Modifier = modifier.background(Color(color.toULong()), shape)

    /** The live player overlay of SeriesScreenLambda mode 3, which nothing builds: the numbered title over the player. */
    @JvmStatic
    fun PlayerScreen(player: androidx.media3.exoplayer.ExoPlayer, title: String, selected: Boolean, expanded: Boolean, focus: MutableState2, onToggle: Action,
                     onSelect: ComposableSlot, playerBox: ComposableSlot, modifier: Modifier?, composer: Composer, changed: Int) =
        composer.runIn { Box(Modifier.focusRequester(FocusHandle.of(focus)).clickable { onSelect() }) { Text(title) } }
}

object UiElements {
    @JvmStatic
    fun text(text: String, modifier: Modifier?, style: TextStyleSpec, onTextLayout: Any?, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
             composer: Composer, changed: Int, defaults: Int) = composer.basicText(text, modifier, style.style, overflow, softWrap, maxLines, minLines, defaults)
}

/** Alignment.Companion. */
object Shape {
    @JvmField val START: HorizontalAlignment = HorizontalRef(UiAlignment.Start)
    @JvmField val TOP: VerticalAlignment = VerticalRef(UiAlignment.Top)
    @JvmField val CENTER_VERTICALLY: VerticalAlignment = VerticalRef(UiAlignment.CenterVertically)
    @JvmField val TOP_START: BoxAlignment = BoxAlignmentRef(UiAlignment.TopStart)
    @JvmField val TOP_END: BoxAlignment = BoxAlignmentRef(UiAlignment.TopEnd)
    @JvmField val TOP_CENTER: BoxAlignment = BoxAlignmentRef(UiAlignment.TopCenter)
    @JvmField val CENTER: BoxAlignment = BoxAlignmentRef(UiAlignment.Center)
    @JvmField val BOTTOM_END: BoxAlignment = BoxAlignmentRef(UiAlignment.BottomEnd)
    @JvmField val BOTTOM_CENTER: BoxAlignment = BoxAlignmentRef(UiAlignment.BottomCenter)
}

object AlignmentValues {
    @JvmField val boxAlignment: BiasPosition = BoxAlignmentRef(UiAlignment.TopStart)
    @JvmField val horizontalAlignment: HorizontalBias = HorizontalRef(UiAlignment.Start)
    @JvmField val columnAlignment: HorizontalBias = HorizontalRef(UiAlignment.Start)
    @JvmField val verticalAlignment: VerticalBias = VerticalRef(UiAlignment.Top)
    @JvmField val rowAlignment: VerticalBias = VerticalRef(UiAlignment.CenterVertically)
}

/** RectangleShape and the page column's base modifier. */
object Alignment {
    @JvmField val RECTANGLE: ShapeSpec = ShapeRef(RectangleShape)
    @JvmStatic fun baseModifier(): Modifier = Modifier
}

object Dimension {
    @JvmField val CIRCLE: UiShape = CircleShape
    @JvmStatic fun pill(): CornerShape = ShapeRef(RoundedCornerShape(50))
    @JvmStatic fun rounded(radius: Float): UiShape = RoundedCornerShape(radius.dp)
    @JvmStatic fun roundedCorners(radius: Float): UiShape = RoundedCornerShape(radius.dp)
}

object ComposeDefaults {
    @JvmField val ARRANGE_TOP: ArrangementSpec = ArrangementRef(Arrangement.Top, Arrangement.Start)
    @JvmField val ARRANGE_START: ArrangementSpec = ArrangementRef(Arrangement.Top, Arrangement.Start)

    @JvmStatic fun composableLambda(key: Int, block: Any, composer: Composer) = ComposableLambda(ResponseCloser.rememberLambda(key, block, composer))
}

object ComposableLambdas {
    @JvmStatic fun lambda(key: Int, block: Any, composer: Composer) = ComposeDefaults.composableLambda(key, block, composer)
    @JvmStatic fun composableLambda(key: Int, block: Any, composer: Composer) = ComposeDefaults.composableLambda(key, block, composer)
}

object ComposeFlags {
    @JvmStatic fun updateChangedFlags(flags: Int) = ComposeUtils.updateChangedFlags(flags)
}

object ColumnLayout {
    @JvmStatic
    fun measurePolicy(arrangement: ArrangementSpec, alignment: UiAlignment.Horizontal, composer: Composer, changed: Int): MeasureRef =
        MeasureRef(composer.runIn { columnMeasurePolicy(arrangement.vertical, alignment) })

    @JvmStatic
    fun policy(arrangement: ArrangementSpec, alignment: UiAlignment.Horizontal, composer: Composer, changed: Int) = measurePolicy(arrangement, alignment, composer, changed)
}

object RowLayout {
    @JvmStatic
    fun measurePolicy(arrangement: ArrangementSpec, alignment: UiAlignment.Vertical, composer: Composer, changed: Int): MeasureRef =
        MeasureRef(composer.runIn { rowMeasurePolicy(arrangement.horizontal, alignment) })

    @JvmStatic
    fun policy(arrangement: ArrangementSpec, alignment: UiAlignment.Vertical, composer: Composer, changed: Int) = measurePolicy(arrangement, alignment, composer, changed)
}

object BoxUtils {
    @JvmStatic fun measurePolicy(alignment: UiAlignment, propagateMinConstraints: Boolean) = MeasureRef(maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints))
    @JvmStatic fun box(modifier: Modifier, composer: Composer, changed: Int) = composer.runIn { Box(modifier) }
}

object ListCell {
    @JvmStatic fun policy(alignment: UiAlignment, propagateMinConstraints: Boolean) = BoxUtils.measurePolicy(alignment, propagateMinConstraints)
}

/** The node constructor and setters under the pages' names. */
interface ContentLambdaParam : () -> Any?
interface NodeConstructor : () -> Any?
interface NodeSlot : (Any?, Any?) -> Any?
interface NodeSetter : (Any?) -> Any?

object ComposeNodeFactory {
    private class Factory : ContentLambdaParam, NodeConstructor {
        override fun invoke(): Any? = (ComposeUiNode.Constructor as () -> Any?)()
    }

    private class Slot(private val real: Any) : NodeSlot {
        override fun invoke(node: Any?, value: Any?): Any? = (real as (Any?, Any?) -> Any?)(node, value)
    }

    private class Hook : NodeSetter {
        override fun invoke(node: Any?): Any? = Unit
    }

    @JvmField val CONSTRUCTOR: ContentLambdaParam = Factory()
    @JvmField val SET_MEASURE_POLICY: NodeSlot = Slot(ComposeUiNode.SetMeasurePolicy)
    @JvmField val SET_LOCALS: NodeSlot = Slot(ComposeUiNode.SetResolvedCompositionLocals)
    @JvmField val SET_KEY_HASH: NodeSlot = Slot(ComposeUiNode.SetCompositeKeyHash)
    @JvmField val SET_MODIFIER: NodeSlot = Slot(ComposeUiNode.SetModifier)
    @JvmField val NODE_CHECK: NodeSetter = Hook()
    @JvmField val constructor: NodeConstructor = CONSTRUCTOR as NodeConstructor
    @JvmField val setMeasurePolicy = SET_MEASURE_POLICY
    @JvmField val setLocalMap = SET_LOCALS
    @JvmField val setKeyHash = SET_KEY_HASH
    @JvmField val setModifier = SET_MODIFIER
    @JvmField val applyDeferred = NODE_CHECK
    @JvmField val keyHook = NODE_CHECK
}

/** Updater.set / init / reconcile, as the pages call them. */
object Painter {
    @JvmStatic fun update(setter: NodeSlot, composer: Composer, value: Any?) = el1.K(setter, composer, value)
    @JvmStatic fun updateKeyHash(composer: Composer, hash: Int, setter: NodeSlot) = el1.v(composer, hash, setter)
    @JvmStatic fun check(composer: Composer, hook: NodeSetter) = el1.C(composer, hook)
}

object Serializers {
    @JvmStatic fun update(setter: NodeSlot, composer: Composer, value: Any?) = el1.K(setter, composer, value)
    @JvmStatic fun updateKeyHash(composer: Composer, hash: Int, setter: NodeSlot) = el1.v(composer, hash, setter)
    @JvmStatic fun runDeferred(composer: Composer, hook: NodeSetter) = el1.C(composer, hook)
}

object NodeUpdater {
    @JvmStatic fun update(setter: NodeSlot, composer: Composer, value: Any?) = el1.K(setter, composer, value)
    @JvmStatic fun updateKey(composer: Composer, hash: Int, setter: NodeSlot) = el1.v(composer, hash, setter)
    @JvmStatic fun runHook(composer: Composer, hook: NodeSetter) = el1.C(composer, hook)
}

object NodeHelpers {
    @JvmStatic fun updateKeyHashAndApply(hash: Int, composer: Composer, setter: NodeSlot, composer2: Composer, hook: NodeSetter) = lv0.r(hash, composer, setter, composer2, hook)
}

object NodeUpdateHelper {
    @JvmStatic fun updateKeyAndHook(hash: Int, composer: Composer, setter: NodeSlot, composer2: Composer, hook: NodeSetter) = lv0.r(hash, composer, setter, composer2, hook)
}

object UiKit {
    @JvmField val FILL_MAX_SIZE: FillModifier = object : FillModifier, Modifier by Modifier.fillMaxSize() {}

    @JvmStatic fun alpha(modifier: Modifier, alpha: Float) = modifier.alpha(alpha)
    @JvmStatic fun fillMaxWidth(modifier: Modifier, fraction: Float) = modifier.fillMaxWidth(fraction)
    @JvmStatic fun fillMaxHeight(modifier: Modifier, fraction: Float) = modifier.fillMaxHeight(fraction)
    @JvmStatic fun width(modifier: Modifier, width: Float) = modifier.width(width.dp)
    @JvmStatic fun height(modifier: Modifier, height: Float) = modifier.height(height.dp)
    @JvmStatic fun size(modifier: Modifier, width: Float, height: Float) = modifier.size(width.dp, height.dp)
    @JvmStatic fun square(modifier: Modifier, size: Float) = modifier.size(size.dp)
    @JvmStatic fun focusRequester(modifier: Modifier, focus: MutableState2) = modifier.focusRequester(FocusHandle.of(focus))

    /** widthIn(min, max); mask bit 1 leaves min, bit 2 max unspecified. */
    @JvmStatic
    fun widthIn(modifier: Modifier, min: Float, max: Float, defaults: Int) =
        modifier.widthIn(if (defaults and 1 != 0) Dp.Unspecified else min.dp, if (defaults and 2 != 0) Dp.Unspecified else max.dp)

    /** Image(imageVector, contentDescription, modifier, colorFilter); mask bit 4 leaves the modifier. */
    @JvmStatic
    fun icon(icon: IconVector, description: String?, modifier: Modifier?, tint: TintSpec?, composer: Composer, changed: Int, defaults: Int) =
        composer.runIn { Image(icon.vector, description, if (defaults and 4 != 0) Modifier else modifier ?: Modifier, colorFilter = tint?.filter) }

    /** A filled button; mask bits 4 and 8 leave enabled (true) and the icon. */
    @JvmStatic
    fun primaryButton(text: String, modifier: Modifier, enabled: Boolean, icon: IconVector?, onClick: ComposableSlot, composer: Composer, changed: Int, defaults: Int) =
        composer.runIn { Button({ onClick() }, modifier, enabled = defaults and 4 != 0 || enabled) { Text(text) } }

    @JvmStatic
    fun secondaryButton(text: String, modifier: Modifier, onClick: ComposableSlot, composer: Composer, changed: Int) =
        composer.runIn { OutlinedButton({ onClick() }, modifier) { Text(text) } }
}

object Background {
    @JvmStatic fun clip(modifier: Modifier, shape: UiShape) = modifier.clip(shape)
    @JvmStatic fun blurred(): Modifier = Modifier.blur(24.dp)
    @JvmStatic fun focusGroup(modifier: Modifier) = modifier.focusGroup()
}

object ClipModifiers {
    @JvmStatic fun clip(modifier: Modifier, shape: UiShape) = modifier.clip(shape)
}

object Padding {
    @JvmStatic fun all(modifier: Modifier, all: Float) = modifier.padding(all.dp)
    @JvmStatic fun symmetric(modifier: Modifier, horizontal: Float, vertical: Float) = modifier.padding(horizontal.dp, vertical.dp)
    @JvmStatic fun padding(modifier: Modifier, horizontal: Float, vertical: Float) = modifier.padding(horizontal.dp, vertical.dp)
    @JvmStatic fun symmetric(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int) = symmetricDefault(modifier, horizontal, vertical, defaults)

    /** padding(horizontal, vertical); mask bits 1 and 2 leave them 0. */
    @JvmStatic
    fun symmetricDefault(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int) =
        modifier.padding(if (defaults and 1 != 0) 0.dp else horizontal.dp, if (defaults and 2 != 0) 0.dp else vertical.dp)

    @JvmStatic fun edges(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float) = modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

    /** padding(start, top, end, bottom); a mask bit (1, 2, 4, 8) leaves its side 0. */
    @JvmStatic
    fun edgesDefault(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int) =
        FocusUtils.paddingSides(modifier, start, top, end, bottom, defaults)

    @JvmStatic fun valuesEdges(start: Float, top: Float, end: Float, bottom: Float, defaults: Int): PaddingValuesSpec =
        paddingRef(jx1.i(start, top, end, bottom, defaults))

    /** PaddingValues(horizontal, vertical); mask bit 2 leaves vertical 0. */
    @JvmStatic fun valuesSymmetric(horizontal: Float, defaults: Int): PaddingValuesSpec = paddingRef(PaddingValues(horizontal.dp, 0.dp))

    @JvmStatic fun clickable(modifier: Modifier, onClick: ComposableSlot) = modifier.clickable { onClick() }
    @JvmStatic fun clickableWithOptions(defaults: Int, onClick: ComposableSlot, modifier: Modifier, label: String?, enabled: Boolean) = modifier.clickable { onClick() }
    @JvmStatic fun onFocusChanged(modifier: Modifier, block: Action) = modifier.onFocusChanged { block(it) }
    @JvmStatic fun withCallback(modifier: Modifier, block: Action) = modifier.onFocusChanged { block(it) }

    private fun paddingRef(padding: PaddingValues): PaddingValuesSpec = object : PaddingValuesSpec, PaddingValues by padding {}
}

object OffsetModifiers {
    /** offset(x, y); mask bit 1 leaves x 0. */
    @JvmStatic fun offset(modifier: Modifier, x: Float, y: Float, defaults: Int) = modifier.offset(if (defaults and 1 != 0) 0.dp else x.dp, y.dp)
}

object InputModifiers {
    @JvmStatic fun backArrow() = IconVector(Icons.AutoMirrored.Filled.ArrowBack)
    @JvmStatic fun onKeyEvent(modifier: Modifier, handler: Action) = modifier.onKeyEvent { handler(it) as Boolean }
    @JvmStatic fun systemBarsPadding(modifier: Modifier) = modifier.systemBarsPadding()
    @JvmStatic fun statusBarsPadding(): Modifier = Modifier.statusBarsPadding()
}

object FocusModifiers {
    @JvmStatic fun focusProperties(modifier: Modifier, block: Action) = modifier.focusProperties {
        val properties = this
        block(object : SessionHost {
            override fun attach(target: MutableState2?) {
                properties.right = target?.let { FocusHandle.of(it) } ?: FocusRequester.Default
            }

            override fun detach(target: MutableState2?) {
                properties.right = FocusRequester.Default
            }
        })
    }
}

object AsyncImages {
    @JvmStatic fun image(model: Any?, modifier: Modifier, composer: Composer, changed: Int) =
        composer.runIn { AsyncImage(model, null, modifier, contentScale = ContentScale.Crop) }
}

object Locals {
    @JvmField val CONTEXT: CompositionLocal<Context> = RealLocalContext
}

object LayoutComposables {
    @JvmStatic fun rememberScrollState(composer: Composer): ScrollState = composer.runIn { rememberScrollState() }
    @JvmStatic fun verticalScroll(modifier: Modifier, state: ScrollState) = modifier.verticalScroll(state)

    /** FlowRow(modifier, horizontalArrangement, verticalArrangement, itemVerticalAlignment, maxItemsInEachRow, maxLines, content); 0 and null take the defaults. */
    @JvmStatic
    fun flowRow(modifier: Modifier?, horizontal: ArrangementSpec, vertical: ArrangementSpec, alignment: UiAlignment.Vertical?, maxItems: Int, maxLines: Int,
                content: ComposableLambda, composer: Composer, changed: Int) = composer.runIn {
        FlowRow(modifier ?: Modifier, horizontal.horizontal, vertical.vertical, alignment ?: UiAlignment.Top,
            if (maxItems > 0) maxItems else Int.MAX_VALUE, if (maxLines > 0) maxLines else Int.MAX_VALUE) { content.real.invoke(this, currentComposer, 0) }
    }
}

object LazyStates {
    @JvmStatic fun rememberListState(index: Int, composer: Composer, changed: Int): ListState =
        composer.runIn { val state = rememberLazyListState(index); remember(state) { ListState(state) } }
}

object MutableStateFactory {
    @JvmStatic fun mutableStateOf(value: Any?): MutableState<Any?> = androidx.compose.runtime.mutableStateOf(value)

    /** LazyRow(modifier, state, contentPadding, horizontalArrangement, …, content); only these are read. */
    @JvmStatic
    fun lazyRow(modifier: Modifier?, state: ListState?, padding: PaddingValues?, arrangement: ArrangementSpec?, alignment: Any?, fling: Any?, reverse: Boolean, overscroll: Any?,
                content: Action, composer: Composer, changed: Int, defaults: Int) = composer.runIn {
        LazyRow(modifier ?: Modifier, state?.state ?: rememberLazyListState(), padding ?: PaddingValues(0.dp),
            horizontalArrangement = arrangement?.horizontal ?: Arrangement.Start) { content(this) }
    }

    @JvmStatic
    fun lazyColumn(modifier: Modifier?, state: ListState?, padding: PaddingValues?, arrangement: ArrangementSpec?, alignment: Any?, fling: Any?, reverse: Boolean, overscroll: Any?,
                   content: Action, composer: Composer, changed: Int, defaults: Int) = composer.runIn {
        LazyColumn(modifier ?: Modifier, state?.state ?: rememberLazyListState(), padding ?: PaddingValues(0.dp),
            verticalArrangement = arrangement?.vertical ?: Arrangement.Top) { content(this) }
    }
}

object Saveables {
    /** rememberSaveable(inputs) { init() }. */
    @JvmStatic fun rememberSaveable(inputs: Array<Any?>, init: ComposableSlot, composer: Composer, changed: Int): Any =
        composer.runIn { rememberSaveable(*inputs) { init()!! } }
}

/** A thin progress bar along the bottom of a thumbnail box (the box scope is implied). */
object ProgressOverlay {
    @JvmStatic
    fun show(progress: Float, composer: Composer, changed: Int) = composer.runIn {
        if (progress > 0f) {
            Box(with(boxScope) { Modifier.align(UiAlignment.BottomStart) }.fillMaxWidth(progress.coerceAtMost(1f)).height(3.dp).background(AccentColor))
        }
    }
}

/** The restart block of ScaledContent: its composable is not in the sources and nothing calls it, so it draws nothing. */
object ScaledText {
    @JvmStatic fun content(fontScale: Float, composer: Composer, changed: Int) = Unit
}


/** The pages' text and time formats. */
object Formatters {
    /** "1h 42m" or "25m". */
    @JvmStatic
    fun formatDuration(ms: Long): String {
        val minutes = ms / 60_000
        return if (minutes >= 60) "${minutes / 60}h ${minutes % 60}m" else "${minutes}m"
    }

    /** The series' episodes by season number, in order. */
    @JvmStatic
    fun episodesBySeason(info: SeriesInfo): TreeMap<Int, List<Episode>> {
        val seasons = TreeMap<Int, List<Episode>>()
        (info.episodes as Map<*, *>?)?.forEach { (season, episodes) ->
            val number = season.toString().toIntOrNull()
            if (number != null) seasons[number] = (episodes as List<*>).filterIsInstance<Episode>()
        }
        return seasons
    }
}

object ArrayUtils {
    @JvmStatic fun <T> filterNotNull(items: Array<out T?>): List<T> = items.filterNotNull()
    @JvmStatic fun contains(chars: CharArray, c: Char) = c in chars
}

object CollectionSizes {
    @JvmStatic fun sizeOrDefault(items: Iterable<*>, default: Int) = if (items is Collection<*>) items.size else default
}

object CollectionsExt {
    @JvmStatic fun <T> addAll(target: MutableCollection<in T>, items: Iterable<T>) = target.addAll(items)
}

/** MutableIntState under its Java name (the live channel index). */
interface TrackIndex : androidx.compose.runtime.MutableIntState

fun trackIndex(initial: Int): TrackIndex = object : TrackIndex, androidx.compose.runtime.MutableIntState by androidx.compose.runtime.mutableIntStateOf(initial) {}
