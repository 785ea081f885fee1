/*
 * Exposes Compose values and composables as @JvmField constants and @JvmStatic functions for
 * Java-shaped callers, with colours and text units passed as raw longs. Composable helpers take a
 * Composer wrapper and run the real API inside composer.runIn. Where a defaults or mask int is
 * read, each set bit swaps in the library default for one argument. Colours are made once as Color
 * and exported with .raw, and the functions below turn them back with color(...). RememberedScope
 * ties a coroutine scope to the remember lifecycle and cancels it when its slot is forgotten or
 * abandoned.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.remember
import androidx.compose.runtime.currentComposer
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import androidx.media3.exoplayer.ExoPlayer

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.RememberObserver
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composer as RealComposer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer

/*
 * The Compose helpers that AppUtils' player panels call, under the names they use: objects with
 * @JvmStatic functions and @JvmField constants over the real API (colours and text units cross
 * as raw longs). Other files call some of these objects under other member names too.
 */


object BaseModifier {
    /**
     * Modifier's companion, the empty modifier that chains start from.
     */
    @JvmField val instance: Modifier = Modifier
}

object EmptyMarker {
    /**
     * Composer.Empty, the value a slot reads as before anything has been remembered in it.
     */
    @JvmField val value: Any = RealComposer.Empty
}

object BaseColors {
    /**
     * Raw packed colours: color(...) turns them back into Color where they are drawn.
     */
    @JvmField val primaryText = Color.White.raw
    @JvmField val transparent = Color.Transparent.raw
}

/** The TV panels' colours. */
object Palette {
    /**
     * Each literal is 0xAARRGGBB. The FF-alpha colours are opaque, while panel's E6 alpha is 230
     * of 255, about 90% opaque.
     */
    @JvmField val accent = Color(0xFF3D8BFF).raw
    @JvmField val secondaryText = Color(0xFFA9B1BD).raw
    @JvmField val mutedText = Color(0xFF7A8494).raw
    @JvmField val sectionTitle = Color(0xFF8FB8FF).raw
    @JvmField val error = Color(0xFFFF5A5F).raw
    @JvmField val focusedBackground = Color(0xFF1F2A38).raw
    @JvmField val selectedBackground = Color(0xFF161B22).raw
    /** A side panel's background. */
    @JvmField val panel = Color(0xE60D1117).raw

    // The live screen's names (ChannelUi).
    @JvmField val ACCENT = accent
    /**
     * Most upper-case names copy the values above, so editing accent also changes ACCENT.
     * TEXT_PRIMARY, GRADIENT_START, SCRIM, STAR, DIVIDER and HIGHLIGHT have their own literals.
     */
    @JvmField val TEXT_PRIMARY = Color(0xFFE6EDF3).raw
    @JvmField val TEXT_SECONDARY = secondaryText
    @JvmField val TEXT_MUTED = mutedText
    @JvmField val ITEM_BACKGROUND = selectedBackground
    @JvmField val ITEM_FOCUSED = focusedBackground
    @JvmField val GRADIENT_START = Color(0xFF1E2633).raw
    @JvmField val GRADIENT_END = sectionTitle
    @JvmField val PANEL = panel
    /**
     * SCRIM is black at alpha 0x99, 153 of 255 or about 60%. HIGHLIGHT further down is white at
     * 0x26, 38 of 255 or about 15%.
     */
    @JvmField val SCRIM = Color(0x99000000).raw
    @JvmField val STAR = Color(0xFFFFC940).raw
    @JvmField val DIVIDER = Color(0xFF2A3340).raw
    @JvmField val HIGHLIGHT = Color(0x26FFFFFF).raw
}

object FontWeights {
    /**
     * heading and semiBold are the same weight, 600. bold is 700, medium 500 and normal 400.
     */
    @JvmField val heading = FontWeight.SemiBold
    @JvmField val medium = FontWeight.Medium
    @JvmField val normal = FontWeight.Normal
    @JvmField val semiBold = FontWeight.SemiBold
    @JvmField val bold = FontWeight.Bold
}

object Alignments {
    /**
     * Compose alignments are wrapped through the of factories as BoxAlignment, HorizontalAlignment
     * or VerticalAlignment, matching the kind each caller's layout expects.
     */
    @JvmField val topStart: BoxAlignment = BoxAlignment.of(Alignment.TopStart)
    @JvmField val start: HorizontalAlignment = HorizontalAlignment.of(Alignment.Start)
    @JvmField val centerHorizontally: HorizontalAlignment = HorizontalAlignment.of(Alignment.CenterHorizontally)
    @JvmField val top: VerticalAlignment = VerticalAlignment.of(Alignment.Top)
    @JvmField val centerVertically: VerticalAlignment = VerticalAlignment.of(Alignment.CenterVertically)
    @JvmField val center: BoxAlignment = BoxAlignment.of(Alignment.Center)

    // The live screen's names (ChannelUi).
    @JvmField val START = start
    /**
     * Where the upper-case names alias the lower-case ones, they share the same instances. END,
     * TOP_START, TOP_CENTER and BOTTOM_CENTER are new wrappers.
     */
    @JvmField val END: HorizontalAlignment = HorizontalAlignment.of(Alignment.End)
    @JvmField val CENTER_HORIZONTALLY = centerHorizontally
    @JvmField val TOP = top
    @JvmField val CENTER_VERTICALLY = centerVertically
    @JvmField val CENTER = center
    @JvmField val TOP_START: BoxAlignment = BoxAlignment.of(Alignment.TopStart)
    @JvmField val TOP_CENTER: BoxAlignment = BoxAlignment.of(Alignment.TopCenter)
    @JvmField val BOTTOM_CENTER: BoxAlignment = BoxAlignment.of(Alignment.BottomCenter)

    // PlayerScreens' names: the banner at the top, the guide and sound panels at the right, the
    // channel list at the left, the number and overlays top right, the status pill at the top and
    // the up-next card bottom right.
    @JvmField val boxAlignment: BoxAlignment = BoxAlignment.of(Alignment.TopStart)
    /**
     * CenterEnd centres vertically against the end edge, which is the right edge in left-to-right
     * layouts.
     */
    @JvmField val titleAlignment: BoxAlignment = BoxAlignment.of(Alignment.CenterEnd)
    @JvmField val playlistAlignment: BoxAlignment = BoxAlignment.of(Alignment.CenterStart)
    /**
     * numberAlignment and overlayAlignment are both TopEnd, as separate wrapper instances.
     */
    @JvmField val numberAlignment: BoxAlignment = BoxAlignment.of(Alignment.TopEnd)
    @JvmField val overlayAlignment: BoxAlignment = BoxAlignment.of(Alignment.TopEnd)
    @JvmField val statusAlignment: BoxAlignment = BoxAlignment.of(Alignment.TopCenter)
    @JvmField val upNextAlignment: BoxAlignment = BoxAlignment.of(Alignment.BottomEnd)
    @JvmField val columnStart: HorizontalAlignment = start
    // The account dialog's and the sign-out card's names.
    @JvmField val boxCenter: BoxAlignment = center
    /**
     * An anonymous object that is both a ColumnAlignmentSpec and an Alignment.Horizontal,
     * forwarding every alignment call to CenterHorizontally.
     */
    @JvmField val columnAlignment: ColumnAlignmentSpec = object : ColumnAlignmentSpec, Alignment.Horizontal by Alignment.CenterHorizontally {}
    @JvmField val rowAlignment: VerticalAlignment = centerVertically
    @JvmField val rowCenterVertically: VerticalAlignment = centerVertically
    @JvmField val listAlignment: ColumnAlignmentSpec = horizontalBias(Alignment.Start)
}

/** The end-of-chain marker of the ordered set copy. */
object EndOfChain

object LayoutDefaults {
    /**
     * Default arrangements for columns (Top) and rows (Start).
     */
    @JvmField val verticalTop: Arrangement.Vertical = Arrangement.Top
    @JvmField val horizontalStart: Arrangement.Horizontal = Arrangement.Start

    @JvmStatic
    fun composableLambda(key: Int, block: Any, composer: Composer) = ResponseCloser.rememberLambda(key, block, composer)
}

/**
 * Arrangement.spacedBy(space) for a row or a column; an [AlignmentAdapter] gives the alignment of
 * the group (spacedBy(space, alignment)), the other alignment lambdas keep the start.
 */
class SpacedArrangement(space: Float, rtlMirror: Boolean, align: Any?) : Arrangement.HorizontalOrVertical {
    /**
     * Chosen once at construction. When align is an AlignmentAdapter with a horizontal alignment,
     * the row's spaced children are also placed as a group by that alignment. Otherwise
     * spacedBy(space) keeps them at the start.
     */
    private val horizontal = (align as? AlignmentAdapter)?.horizontal?.let { Arrangement.spacedBy(space.dp, it) } ?: Arrangement.spacedBy(space.dp)
    /**
     * The same choice for columns, read from the adapter's vertical alignment.
     */
    private val vertical = (align as? AlignmentAdapter)?.vertical?.let { Arrangement.spacedBy(space.dp, it) } ?: Arrangement.spacedBy(space.dp)
    /**
     * space is read as dp. With 8f and three 20-pixel children in a column at density 1, the
     * positions come out 0, 28 and 56.
     */
    override val spacing = space.dp

    /**
     * The four-argument arrange is the horizontal one that rows call with the layout direction, so
     * start and end mirror in right-to-left layouts.
     */
    override fun Density.arrange(totalSize: Int, sizes: IntArray, layoutDirection: LayoutDirection, outPositions: IntArray) =
        with(horizontal) { arrange(totalSize, sizes, layoutDirection, outPositions) }

    /**
     * The three-argument arrange is the vertical one that columns call; it has no layout
     * direction.
     */
    override fun Density.arrange(totalSize: Int, sizes: IntArray, outPositions: IntArray) =
        with(vertical) { arrange(totalSize, sizes, outPositions) }
}

/** Modifier.weight in a row or column. */
class WeightModifier(weight: Float, fill: Boolean) : Modifier by Layouts.weight(weight, fill)

object Shapes {
    /**
     * radius is read as dp and applied to all four corners.
     */
    @JvmStatic fun rounded(radius: Float): Shape = RoundedCornerShape(radius.dp)
    @JvmField val RECTANGLE: Shape = RectangleShape
    /**
     * rectangle also implements ShapeValue by delegating every Shape call to RectangleShape.
     */
    @JvmField val rectangle: ShapeValue = object : ShapeValue, Shape by RectangleShape {}

    /** An item's row: [content] (scope, composer, changed) in a row, a click runs [action] with the item. */
    @JvmStatic
    fun renderItem(state: ItemState, action: Action, content: ComposableFunction2, composer: Composer, changed: Int) = composer.runIn {
        // The click reads state.selected.value when it happens rather than at composition, so the
        // action gets whichever item is selected at that moment. The content runs inside a Box
        // that carries the click.
        androidx.compose.foundation.layout.Box(Modifier.clickable { action.invoke(state.selected.value) }) { composable2(content)() }
    }
}

object ShapeDefaults {
    /**
     * The same RectangleShape under both casings.
     */
    @JvmField val rectangle: Shape = RectangleShape
    @JvmField val RECTANGLE: Shape = RectangleShape
}

object ColumnPolicies {
    /**
     * A pass-through to ColumnLayouts.columnPolicy with every argument unchanged.
     */
    @JvmStatic
    fun columnPolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): ColumnPolicy =
        ColumnLayouts.columnPolicy(arrangement, alignment, composer, changed)

    /**
     * A pass-through to MeasurePolicies.column with every argument unchanged.
     */
    @JvmStatic
    fun columnMeasurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        MeasurePolicies.column(arrangement, alignment, composer, changed)
}

object RowPolicies {
    @JvmStatic
    fun rowPolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): RowPolicy =
        RowLayouts.rowPolicy(arrangement, alignment, composer, changed)

    /**
     * Unlike rowPolicy, this calls foundation's rowMeasurePolicy inside the composer. That
     * function is internal, and the file's INVISIBLE_MEMBER suppression lets it be called here.
     */
    @JvmStatic
    fun rowMeasurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        composer.runIn { rowMeasurePolicy(arrangement, alignment) }
}

object BoxPolicies {
    /**
     * When propagateMinConstraints is true, the Box's minimum constraints are passed on to its
     * children.
     */
    @JvmStatic
    fun boxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy = MeasurePolicies.box(alignment, propagateMinConstraints)
}

/** ComposeUiNode's constructor and setters. */
object NodeSetters {
    /**
     * Re-exports ComposeUiNodeHooks' node constructor and setters under the names the emitting
     * code uses.
     */
    @JvmField val constructor = ComposeUiNodeHooks.CONSTRUCTOR
    @JvmField val setMeasurePolicy = ComposeUiNodeHooks.SET_MEASURE_POLICY
    @JvmField val setLocalMap = ComposeUiNodeHooks.SET_RESOLVED_COMPOSITION_LOCALS
    @JvmField val setCompositeKeyHash = ComposeUiNodeHooks.SET_COMPOSITE_KEY_HASH
    @JvmField val setModifier = ComposeUiNodeHooks.SET_MODIFIER
    @JvmField val applyOnReuse = ComposeUiNodeHooks.NODE_HOOK
}

/** TextStyle from the arguments the code gives; a mask bit (the field's index) leaves it unset. */
open class TextStyleSpec(color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long, fontFamily: FontFamily?, textAlign: Int, lineHeight: Long, mask: Int) {
    /**
     * Built once per spec. Each mask bit leaves one argument unset: 1 color, 2 fontSize, 4
     * fontWeight, 32 fontFamily, 128 letterSpacing, 32768 textAlign, 131072 lineHeight. For
     * example, mask 130 (2 + 128) keeps color, weight and family but leaves fontSize and
     * letterSpacing Unspecified. fontSize, letterSpacing and lineHeight arrive as packed TextUnit
     * longs, and textAlign as its int value.
     */
    @JvmField val style = TextStyle(
        color = if (mask and 1 != 0) Color.Unspecified else color(color),
        fontSize = if (mask and 2 != 0) TextUnit.Unspecified else TextUnit(fontSize),
        fontWeight = if (mask and 4 != 0) null else fontWeight,
        fontFamily = if (mask and 32 != 0) null else fontFamily,
        letterSpacing = if (mask and 128 != 0) TextUnit.Unspecified else TextUnit(letterSpacing),
        textAlign = if (mask and 32768 != 0) TextAlign.Unspecified else TextAlign(textAlign),
        lineHeight = if (mask and 131072 != 0) TextUnit.Unspecified else TextUnit(lineHeight),
    )
}

/** TextStyle as PlayerScreens builds it. */
class TextAppearance(color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long, fontFamily: FontFamily?, textAlign: Int, lineHeight: Long, mask: Int) :
    TextStyleSpec(color, fontSize, fontWeight, letterSpacing, fontFamily, textAlign, lineHeight, mask)

object Widgets {
    // PlayerScreens' names.
    @JvmStatic fun listOf(items: Array<out Any?>): List<Any?> = items.toList()
    /**
     * Calls kotlin.collections.listOf explicitly, not this object's listOf, and gives a one-item
     * list. The listOf above copies the array into a list.
     */
    @JvmStatic fun singleList(item: Any?): List<Any?> = kotlin.collections.listOf(item)

    /** The on-demand sound (1) or subtitle (3) picker. */
    @JvmStatic
    fun trackSelector(player: Player, tracks: Tracks, type: Int, onDismiss: ComposableSlot, modifier: Modifier, composer: Composer, changed: Int) =
        trackSelectorPanel(player, tracks, type, onDismiss, modifier, composer)

    /** The media info panel in a side panel; Close takes the focus. */
    @JvmStatic
    fun infoPanel(player: ExoPlayer, title: String, onClose: ComposableSlot, modifier: Modifier, composer: Composer, changed: Int) = composer.runIn {
        // Remembered with no keys, so the same requester lasts as long as the panel stays in
        // composition.
        val focus: FocusHandle = remember { FocusHandle(FocusRequester()) }
        // The content is rebuilt only when player, title or onClose change. focus is left out of
        // the keys because it is remembered once above.
        val content: PlayerOverlayContent = remember(player, title, onClose) { infoPanelContent(player, title, onClose, focus) }
        // widthIn caps the panel at 420dp. padding is chained after the background modifier, so it
        // insets the content inside the coloured, rounded area.
        Column(BackgroundModifiers.background(modifier.widthIn(max = 420.dp), RoundedCornerShape(16.dp), Palette.panel, 0).padding(20.dp)) {
            // The remembered content is invoked with the current composer wrapped for the callee
            // and a changed value of 0.
            content(Composer.wrap(currentComposer), 0)
        }
        // Runs once on entering composition. requestFocus throws if the requester isn't attached
        // to a focusable node yet, and runCatching swallows that failure.
        LaunchedEffect(Unit) { runCatching { focus.requester.requestFocus() } }
    }
    /** BasicText(text, modifier, style, onTextLayout, overflow, softWrap, maxLines, minLines) in its $default form. */
    @JvmStatic
    fun text(text: String, modifier: Modifier?, style: TextStyleSpec, onTextLayout: Any?, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
             composer: Composer, changed: Int, defaults: Int) = composer.runIn {
        // Each defaults bit swaps in BasicText's default: 2 modifier, 16 overflow Clip, 32
        // softWrap true, 64 maxLines unbounded, 128 minLines 1. For example, defaults 192 keeps
        // the given modifier, overflow and softWrap but shows every line with minLines 1. overflow
        // arrives as an int and is wrapped in TextOverflow.
        BasicText(text, if (defaults and 2 != 0) Modifier else modifier ?: Modifier, style.style, null,
            if (defaults and 16 != 0) TextOverflow.Clip else TextOverflow(overflow),
            if (defaults and 32 != 0) true else softWrap,
            if (defaults and 64 != 0) Int.MAX_VALUE else maxLines,
            if (defaults and 128 != 0) 1 else minLines)
    }

    /**
     * A pass-through to ScaffoldLayouts.subcomposeLayout with every argument unchanged.
     */
    @JvmStatic
    fun subcomposeLayout(modifier: Modifier?, measure: (Any?, Any?) -> Any?, composer: Composer, changed: Int, defaults: Int) =
        ScaffoldLayouts.subcomposeLayout(modifier, measure, composer, changed, defaults)

    /**
     * color arrives as a raw long and is unpacked with color(...) before it reaches background.
     */
    @JvmStatic
    fun background(color: Long, modifier: Modifier, shape: Shape): Modifier = modifier.background(color(color), shape)
}

/**
 * In background, defaults bit 2 replaces the given colour with Palette.panel. The shape is applied
 * either way.
 */
object SurfaceModifiers {
    /** A panel's background; mask bit 2 takes the panel colour. */
    @JvmStatic
    fun background(modifier: Modifier, shape: Shape, color: Long, defaults: Int): Modifier =
        modifier.background(color(if (defaults and 2 != 0) Palette.panel else color), shape)
}

object ModifierHelpers {
    /**
     * Every size here arrives as a plain float and is read as dp.
     */
    @JvmStatic fun width(modifier: Modifier, width: Float) = modifier.width(width.dp)
    @JvmStatic fun height(modifier: Modifier, height: Float) = modifier.height(height.dp)
    @JvmStatic fun size(modifier: Modifier, width: Float, height: Float) = modifier.size(width.dp, height.dp)
    /**
     * fillMaxWidth alone accepts a null modifier and starts from the empty one. A fraction of 0.5
     * takes half the available width.
     */
    @JvmStatic fun fillMaxWidth(modifier: Modifier?, fraction: Float) = (modifier ?: Modifier).fillMaxWidth(fraction)
    @JvmStatic fun fillMaxHeight(modifier: Modifier, fraction: Float) = modifier.fillMaxHeight(fraction)
    /**
     * widthBetween bounds both ends. widthAtLeast leaves max Unspecified when defaults bit 2 is
     * set, so only the minimum applies.
     */
    @JvmStatic fun widthBetween(modifier: Modifier, min: Float, max: Float) = modifier.widthIn(min.dp, max.dp)

    /** widthIn(min, max); mask bit 2 leaves max unbounded. */
    @JvmStatic
    fun widthAtLeast(modifier: Modifier, min: Float, max: Float, defaults: Int) =
        modifier.widthIn(min.dp, if (defaults and 2 != 0) androidx.compose.ui.unit.Dp.Unspecified else max.dp)

    @JvmStatic fun focusRequester(modifier: Modifier, requester: FocusRequester) = modifier.focusRequester(requester)

    /** Constraints(minWidth, maxWidth, minHeight, maxHeight), packed. */
    @JvmStatic fun constraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long =
        Constraints(minWidth, maxWidth, minHeight, maxHeight).value
}

object ModifierExtras {
    @JvmStatic fun clip(modifier: Modifier, shape: Shape) = modifier.clip(shape)
    @JvmStatic fun focusGroup(modifier: Modifier) = modifier.focusGroup()
    /**
     * The handler's result is cast to Boolean, so a handler that returns anything else throws
     * ClassCastException on the first key event.
     */
    @JvmStatic fun onKeyEvent(modifier: Modifier, handler: (Any?) -> Any?) = modifier.then(keyInputModifier({ handler(it) as Boolean }, null))
    /**
     * Builds a new array from the hints on every call.
     */
    @JvmStatic fun hintsOf(contentType: ContentTypeValue): Array<String>? = contentType.hints.toTypedArray()
}

object MiscHelpers {
    /**
     * block receives the FocusProperties as its argument, and its return value is dropped.
     */
    @JvmStatic fun focusProperties(modifier: Modifier, block: (Any?) -> Any?) = modifier.focusProperties { block(this) }
    /**
     * buffer lets the upstream run ahead of the collector by up to capacity items.
     */
    @JvmStatic fun buffer(flow: Flow<Any?>, capacity: Int): Flow<Any?> = flow.buffer(capacity)
}

object ListStates {
    /**
     * firstVisibleItemIndex is read only when the state is first created. Later compositions
     * return the remembered state whatever index they pass.
     */
    @JvmStatic
    fun remember(firstVisibleItemIndex: Int, composer: Composer, changed: Int): LazyListState =
        composer.runIn { rememberLazyListState(firstVisibleItemIndex) }
}

object ListHelpers {
    @JvmStatic fun mutableStateOf(value: Any?): MutableState<Any?> = androidx.compose.runtime.mutableStateOf(value)

    /** LazyColumn(modifier, state, …, verticalArrangement, …, content); only these are read. */
    @JvmStatic
    fun lazyColumn(modifier: Modifier, state: LazyListState, contentPadding: Any?, arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal?,
                   fling: Any?, reverse: Boolean, overscroll: Any?, content: (Any?) -> Any?, composer: Composer, changed: Int, defaults: Int) =
        composer.runIn { LazyColumn(modifier, state, verticalArrangement = arrangement) { content(this) } }
}

/**
 * The effect starts through callJava with the effect's CoroutineScope. It is cancelled and
 * restarted whenever key changes, and cancelled when it leaves composition.
 */
object Effects {
    /** LaunchedEffect(key) running a Java-style suspend block (scope, continuation). */
    @JvmStatic
    fun launched(effect: (Any?, Any?) -> Any?, composer: Composer, key: Any?) = composer.runIn { LaunchedEffect(key) { callJava(effect, this) } }

    // The live screen's names (ChannelUi).
    @JvmStatic
    fun launchedEffect(effect: (Any?, Any?) -> Any?, composer: Composer, key: Any?) = launched(effect, composer, key)

    /**
     * An alias of launchedEffect2 with the same argument order.
     */
    @JvmStatic
    fun launchedEffectWithKeys(key1: Any?, key2: Any?, effect: (Any?, Any?) -> Any?, composer: Composer) = launchedEffect2(key1, key2, effect, composer)

    @JvmStatic
    fun launchedEffect2(key1: Any?, key2: Any?, effect: (Any?, Any?) -> Any?, composer: Composer) =
        composer.runIn { LaunchedEffect(key1, key2) { callJava(effect, this) } }

    /**
     * Restarts when any one of the three keys changes.
     */
    @JvmStatic
    fun launchedEffect3(key1: Any?, key2: Any?, key3: Any?, effect: (Any?, Any?) -> Any?, composer: Composer) =
        composer.runIn { LaunchedEffect(key1, key2, key3) { callJava(effect, this) } }

    /** DisposableEffect(key) whose body (a DisposableEffectScope -> DisposableEffectResult) is [effect]. */
    @JvmStatic
    fun disposableEffect(key: Any?, effect: (Any?) -> Any?, composer: Composer) =
        composer.runIn { DisposableEffect(key) { effect(this) as DisposableEffectResult } }

    /** BackHandler(enabled, onBack); mask bit 1 leaves enabled true. */
    @JvmStatic
    fun backHandler(enabled: Boolean, onBack: () -> Any?, composer: Composer, changed: Int, defaults: Int) =
        composer.runIn { BackHandler(defaults and 1 != 0 || enabled) { onBack() } }

    /** A coroutine scope for the caller to remember: cancelled when its slot is forgotten. */
    @JvmStatic
    fun rememberScope(composer: Composer): CoroutineScope = RememberedScope(composer.effectContext)

    /**
     * ratio is width over height. A 16f/9f ratio on a 320dp-wide slot gives a height of 180dp.
     */
    @JvmStatic
    fun aspectRatio(modifier: Modifier, ratio: Float): Modifier = modifier.aspectRatio(ratio)
}

/** rememberCoroutineScope's scope, as a value the caller stores with updateRememberedValue. */
class RememberedScope(context: CoroutineContext) : CoroutineScope, RememberObserver {
    /**
     * The SupervisorJob is parented to the context's Job, so one failing child doesn't cancel its
     * siblings, while cancelling the parent still cancels this scope. When the context has no Job,
     * the supervisor has no parent.
     */
    override val coroutineContext: CoroutineContext = context + SupervisorJob(context[Job])
    /**
     * Nothing starts on remember, because the scope is live from construction.
     */
    override fun onRemembered() {}
    /**
     * Forgetting cancels every coroutine launched in the scope. onAbandoned below covers a
     * composition discarded before onRemembered ran.
     */
    override fun onForgotten() = cancel()
    override fun onAbandoned() = cancel()
}

