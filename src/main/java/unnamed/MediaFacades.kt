@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import androidx.compose.foundation.focusable
import androidx.compose.ui.input.key.onKeyEvent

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
import androidx.compose.ui.focus.FocusProperties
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

/** A shape as the pages are given it (Alignment.RECTANGLE, Dimension.pill()), equal by the shape it wraps. */
class ShapeRef(private val shape: UiShape) : UiShape by shape {
    override fun equals(other: Any?) = other is ShapeRef && other.shape == shape
    override fun hashCode() = shape.hashCode()
}

/** Modifier.fillMaxSize's type (UiKit.FILL_MAX_SIZE). */
interface FillModifier : Modifier

/** PaddingValues, built by Padding.values*. */
interface PaddingValuesSpec : PaddingValues

/** Alignments under the names the pages' declarations give them. */
interface HorizontalBias : HorizontalAlignment
interface ColumnAlignmentSpec : HorizontalAlignment
interface VerticalBias : VerticalAlignment
interface BiasPosition : BoxAlignment

private class HorizontalBiasRef(private val a: UiAlignment.Horizontal) : HorizontalBias, ColumnAlignmentSpec, UiAlignment.Horizontal by a {
    override fun equals(other: Any?) = other is HorizontalBiasRef && other.a == a
    override fun hashCode() = a.hashCode()
}

private class VerticalBiasRef(private val a: UiAlignment.Vertical) : VerticalBias, UiAlignment.Vertical by a {
    override fun equals(other: Any?) = other is VerticalBiasRef && other.a == a
    override fun hashCode() = a.hashCode()
}

private class BiasPositionRef(private val a: UiAlignment) : BiasPosition, UiAlignment by a {
    override fun equals(other: Any?) = other is BiasPositionRef && other.a == a
    override fun hashCode() = a.hashCode()
}

fun horizontalBias(a: UiAlignment.Horizontal): ColumnAlignmentSpec = HorizontalBiasRef(a)

/** A spaced arrangement for rows, columns and lists alike (RoundedShape and the named ones). */
interface ArrangementSpec : Arrangement.HorizontalOrVertical


/** The plain alignment of a spaced arrangement (tag 1): the arrangement keeps the start. */
class PlainSpacingAlignment(@JvmField val tag: Byte)

/** An alignment lambda that aligns the spaced group (tag 2). */
class AlignedShapeParams(alignment: Any, tag: Byte) : AlignmentAdapter(alignment, tag)

/** The node constructor and the setters under the media pages' names. */
fun interface ContentLambdaParam : () -> Any?
class NodeSlot(setter: (Any?, Any?) -> Any?) : (Any?, Any?) -> Any? by setter

/** The content scope of a page's column (ColumnScopeInstance.INSTANCE). */
interface ContentScope

/** The live player overlay's scope (SeriesScreenLambda mode 3); nothing builds one. */
interface PlayerControls

/** A FocusRequester as the pages hold it: FocusRequesterHolder in the lambda classes, FocusHandle in MediaScreens. */
interface FocusRequesterHolder

class FocusHandle(@JvmField val requester: FocusRequester) : FocusRequesterHolder, LayerState {
    companion object {
        @JvmStatic fun of(focus: Any?): FocusRequester = (focus as FocusHandle).requester
    }
}

/** The focus properties a FocusRightLinkAction links its requester to: right of a season goes to the episodes. */
interface RightFocusLink {
    fun attach(target: FocusRequesterHolder?)
    fun detach(target: FocusRequesterHolder?)
}

/** The real focus properties, also as a RightFocusLink. */
class FocusLinks(private val properties: FocusProperties) : FocusProperties by properties, RightFocusLink {
    override fun attach(target: FocusRequesterHolder?) {
        properties.right = target?.let { FocusHandle.of(it) } ?: FocusRequester.Default
    }

    override fun detach(target: FocusRequesterHolder?) {
        properties.right = FocusRequester.Default
    }
}


object Brushes {
    @JvmField val ACCENT: Brush = SolidColor(AccentColor)
}

/** A pair as the pages build it: a gradient stop (Float, Color2) or a chip (text, Color2). */
class ValuePair(@JvmField val first: Any?, @JvmField val second: Any?)

/** Brush.Companion: gradients over (stop, Color2) pairs; offsets are packed floats (x high, y low). */
object GradientBrushes {
    private fun stops(pairs: Array<out ValuePair>) = pairs.map { (it.first as Float) to Color((it.second as Color2).value.toULong()) }.toTypedArray()
    private fun offset(packed: Long) = androidx.compose.ui.geometry.Offset(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))

    @JvmStatic fun linearGradient(pairs: Array<out ValuePair>, start: Long, end: Long): Brush = Brush.linearGradient(*stops(pairs), start = offset(start), end = offset(end))
    @JvmStatic fun verticalGradient(pairs: Array<out ValuePair>): Brush = Brush.verticalGradient(*stops(pairs))
}

class ShadowSpec(color: Long, tag: Int) {
    @JvmField val shadow = Shadow(Color(color.toULong()), blurRadius = 4f)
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
class PageBoxScope private constructor() : BoxScope by boxScope {
    fun matchParentSize(): Modifier = with(boxScope) { Modifier.matchParentSize() }

    companion object {
        @JvmField val INSTANCE = PageBoxScope()
    }
}

/** Modifier.align(Alignment.Bottom) of a row child. */
class RowBottomAlignModifier : Modifier by bottomOfRow()

private fun bottomOfRow(): Modifier = with(rowScope) { Modifier.align(UiAlignment.Bottom) }

// Facades.

/** Alignment.Companion. */
object PageAlignments {
    /** The overlay surface's box alignment (OutlineFactory.createOutline). */
    @JvmField val SURFACE_TOP_START: UiAlignment = UiAlignment.TopStart
    @JvmField val START = HorizontalAlignment.of(UiAlignment.Start)
    @JvmField val TOP = VerticalAlignment.of(UiAlignment.Top)
    @JvmField val CENTER_VERTICALLY = VerticalAlignment.of(UiAlignment.CenterVertically)
    @JvmField val TOP_START = BoxAlignment.of(UiAlignment.TopStart)
    @JvmField val TOP_END = BoxAlignment.of(UiAlignment.TopEnd)
    @JvmField val TOP_CENTER = BoxAlignment.of(UiAlignment.TopCenter)
    @JvmField val CENTER = BoxAlignment.of(UiAlignment.Center)
    @JvmField val BOTTOM_END = BoxAlignment.of(UiAlignment.BottomEnd)
    @JvmField val BOTTOM_CENTER = BoxAlignment.of(UiAlignment.BottomCenter)
}

object AlignmentValues {
    @JvmField val boxAlignment: BiasPosition = BiasPositionRef(UiAlignment.TopStart)
    @JvmField val horizontalAlignment: HorizontalBias = HorizontalBiasRef(UiAlignment.Start)
    @JvmField val columnAlignment: HorizontalBias = HorizontalBiasRef(UiAlignment.Start)
    @JvmField val verticalAlignment: VerticalBias = VerticalBiasRef(UiAlignment.Top)
    @JvmField val rowAlignment: VerticalBias = VerticalBiasRef(UiAlignment.CenterVertically)
}

object ComposeDefaults {
    @JvmField val ARRANGE_TOP: ArrangementSpec = RoundedShape(0f, true, null)
    @JvmField val ARRANGE_START: ArrangementSpec = ARRANGE_TOP

    @JvmStatic fun composableLambda(key: Int, block: Any, composer: Composer) = ComposableLambda.of(ResponseCloser.rememberLambda(key, block, composer))
}

object BoxUtils {
    @JvmStatic fun measurePolicy(alignment: UiAlignment, propagateMinConstraints: Boolean) = BoxLayout.measurePolicy(alignment, propagateMinConstraints)
    @JvmStatic fun box(modifier: Modifier, composer: Composer, changed: Int) = BoxLayout.box(modifier, composer, changed)
}

/** Updater.set of the compound key hash, under ContentLambda's name (the reconcile hook has no counterpart in this runtime). */
object NodeUpdateHelper {
    @JvmStatic fun updateKeyAndHook(hash: Int, composer: Composer, setter: (Any?, Any?) -> Any?, composer2: Composer, hook: Any?) = NodeValueUpdates.set(composer, hash, setter)
}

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
    // ComposeBlockLambda's names.
    @JvmStatic
    fun text(text: String, modifier: Modifier?, style: TextStyleSpec, onTextLayout: Any?, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
             composer: Composer, changed: Int, defaults: Int) = Widgets.text(text, modifier, style, onTextLayout, overflow, softWrap, maxLines, minLines, composer, changed, defaults)

    /** A panel: the style's rounded background (nothing builds one; [content] is not drawn). */
    @JvmStatic
    fun panel(modifier: Modifier, style: PanelStyle, content: ContentLambda, composer: Composer, changed: Int) = composer.runIn {
        androidx.compose.foundation.layout.Box(modifier.background(color(style.color), RoundedCornerShape(style.radius.dp)))
    }

    @JvmStatic
    fun Text(text: String, modifier: Modifier?, style: TextStyle, onTextLayout: Any?, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
             composer: Composer, changed: Int, defaults: Int) = composer.basicText(text, modifier, style.style, overflow, softWrap, maxLines, minLines, defaults)

    @JvmStatic fun background(color: Long, modifier: Modifier, shape: UiShape): Modifier = modifier.background(Color(color.toULong()), shape)

    /** The live player overlay of SeriesScreenLambda mode 3, which nothing builds: the numbered title over the player. */
    @JvmStatic
    fun PlayerScreen(player: androidx.media3.exoplayer.ExoPlayer, title: String, selected: Boolean, expanded: Boolean, focus: FocusRequesterHolder, onToggle: Action,
                     onSelect: ComposableSlot, playerBox: ComposableSlot, modifier: Modifier?, composer: Composer, changed: Int) =
        composer.runIn { Box(Modifier.focusRequester(FocusHandle.of(focus)).clickable { onSelect() }) { Text(title) } }
}



object ComposeFlags {
    @JvmStatic fun updateChangedFlags(flags: Int) = ComposeUtils.updateChangedFlags(flags)
}

object Background {
    // PlayerScreens' and the overlay content's names.
    @JvmStatic fun draw(modifier: Modifier, shape: Any?) = modifier.clip(shape as? UiShape ?: androidx.compose.ui.graphics.RectangleShape)
    @JvmStatic fun onKeyEvent(modifier: Modifier, handler: (Any?) -> Any?) = modifier.onKeyEvent { handler(it) as Boolean }
    @JvmStatic fun focusable(modifier: Modifier, interactionSource: Any?, defaults: Int) = modifier.focusable()
    @JvmStatic fun clip(modifier: Modifier, shape: UiShape) = modifier.clip(shape)
    @JvmStatic fun blurred(): Modifier = Modifier.blur(24.dp)
    @JvmStatic fun focusGroup(modifier: Modifier) = modifier.focusGroup()
}

object ClipModifiers {
    @JvmStatic fun clip(modifier: Modifier, shape: UiShape) = modifier.clip(shape)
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
    fun flowRow(modifier: Modifier?, horizontal: Arrangement.Horizontal, vertical: Arrangement.Vertical, alignment: UiAlignment.Vertical?, maxItems: Int, maxLines: Int,
                content: ComposableLambda, composer: Composer, changed: Int) = composer.runIn {
        FlowRow(modifier ?: Modifier, horizontal, vertical, alignment ?: UiAlignment.Top,
            if (maxItems > 0) maxItems else Int.MAX_VALUE, if (maxLines > 0) maxLines else Int.MAX_VALUE) { content.invoke(this, currentComposer, 0) }
    }
}

object LazyStates {
    @JvmStatic fun rememberListState(index: Int, composer: Composer, changed: Int): ListState =
        composer.runIn { val state = rememberLazyListState(index); remember(state) { ListState(state) } }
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

/** The restart block of ScaledContent: nothing calls it, and it draws nothing. */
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
    /** The system resolver's addresses as a list (DnsResolver). */
    @JvmStatic fun toList(addresses: Array<java.net.InetAddress>): List<java.net.InetAddress> = addresses.toList()
    @JvmStatic fun <T> filterNotNull(items: Array<out T?>): List<T> = items.filterNotNull()
    @JvmStatic fun contains(chars: CharArray, c: Char) = c in chars
}

object CollectionsExt {
    @JvmStatic fun <T> addAll(target: MutableCollection<in T>, items: Iterable<T>) = target.addAll(items)
}

// ContentLambda's channel-screen parts.

/** Only null-checked by the two-pane layout. */
interface HeaderContent

/** Density.toDp of a pixel size, as a float. */
class PixelDensity(@JvmField val real: androidx.compose.ui.unit.Density) {
    fun pxToDp(px: Int): Float = px / real.density
}

/** BoxWithConstraintsScopeImpl as ContentLambda reads it: density, packed constraints and the height in dp. */
class BoxWithConstraintsScope(@JvmField val density: PixelDensity, @JvmField val constraints: Long) {
    fun maxHeightDp(): Float = androidx.compose.ui.unit.Constraints(constraints).let { if (it.hasBoundedHeight) density.pxToDp(it.maxHeight) else Float.POSITIVE_INFINITY }
}

/** The packed constraints' width. */
object ConstraintBits {
    @JvmStatic fun hasBoundedWidth(constraints: Long) = androidx.compose.ui.unit.Constraints(constraints).hasBoundedWidth
    @JvmStatic fun maxWidth(constraints: Long) = androidx.compose.ui.unit.Constraints(constraints).maxWidth
}

object MathUtils {
    @JvmStatic fun compare(a: Float, b: Float) = a.compareTo(b)
}

/** LayoutWeightElement. */
class WeightedModifier(weight: Float, fill: Boolean) : Modifier by Layouts.weight(weight, fill)

/** painterResource. */
class LoadedPainter(@JvmField val painter: androidx.compose.ui.graphics.painter.Painter)

object PainterLoader {
    @JvmStatic fun load(id: Int, composer: Composer, changed: Int) = LoadedPainter(composer.runIn { androidx.compose.ui.res.painterResource(id) })
}
