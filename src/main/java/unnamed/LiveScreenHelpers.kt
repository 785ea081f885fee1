/*
 * Adapts calls that carry Compose arguments in raw form onto the real Compose, Material3, paging
 * and view-interop APIs. Colours arrive as longs and go through color(), dp sizes arrive as
 * floats, and text units arrive as packed longs. Modifier helpers chain onto the Modifier they
 * receive and return the result, while composable helpers run their content inside composer.runIn.
 * Where a helper takes a defaults mask, a set bit makes it use the real parameter's default
 * instead of the passed value, and the bit-to-parameter mapping is fixed per helper. Many objects
 * offer the same call under several names; some forward to one shared helper, others repeat the
 * call. The file-level suppression lets this code reach Compose declarations the compiler would
 * otherwise reject as not visible, such as the measure-policy builders.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.graphics.RectangleShape

import androidx.compose.runtime.currentComposer

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedButton
import androidx.compose.ui.draw.alpha
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.materialize
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp as RealDp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import kotlinx.coroutines.flow.Flow
import androidx.compose.foundation.layout.PaddingValues as RealPaddingValues
import androidx.compose.ui.Alignment as RealAlignment
import androidx.compose.ui.graphics.Brush as RealBrush
import androidx.compose.ui.graphics.Color as RealColor
import androidx.compose.ui.node.ComposeUiNode as RealNode

/*
 * The live screen's Compose helpers (ChannelUi, ChannelInfoOverlay, LiveStatusContent), each
 * calling the real API. Colours cross as raw longs and dp values as floats; a `defaults` mask is
 * read by the real function's parameter positions.
 */

/** Brush.verticalGradient(colors). */
object Brush {
    // The media info panel's text, button and length.
    @JvmStatic fun formatDuration(ms: Long): String = (ms / 1000).let { if (it >= 3600) "%d:%02d:%02d".format(it / 3600, it / 60 % 60, it % 60) else "%d:%02d".format(it / 60, it % 60) }

    /**
     * Hands the call to Widgets.text, replacing only the style with its spec. Every other argument
     * passes through unchanged, so the defaults mask keeps Widgets.text's bit positions.
     */
    @JvmStatic
    fun Text(text: String, modifier: Modifier?, style: TextStyle, onTextLayout: Any?, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, composer: Composer, changed: Int, defaults: Int) =
        Widgets.text(text, modifier, style.spec, onTextLayout, overflow, softWrap, maxLines, minLines, composer, changed, defaults)

    /**
     * Reorders the arguments into ActionButton's order, with onClick before modifier, and passes 0
     * for ActionButton's two trailing ints instead of this call's changed and defaults values.
     */
    @JvmStatic
    fun Button(label: String, primary: Boolean, modifier: Modifier, enabled: Boolean, onClick: ComposableSlot, composer: Composer, changed: Int, defaults: Int) =
        PlayerScreens.ActionButton(label, primary, onClick, modifier, composer as Composer, 0, 0)

    /** Brush.create: the surface's background, a solid colour. */
    @JvmStatic fun create(color: Long, modifier: Modifier, shape: Any?): Modifier = modifier.background(color(color), shape as? Shape ?: RectangleShape)

    /**
     * The list goes straight to Brush.verticalGradient, which spreads the colours evenly from top
     * to bottom in list order.
     */
    @JvmStatic
    fun verticalGradient(colors: List<RealColor>): RealBrush = RealBrush.verticalGradient(colors)
}

/** The gradient brush as ChannelInfoOverlay and the media screens name it. */
object VerticalGradients {
    /**
     * Builds the same brush as Brush.verticalGradient and gradientBrush below, so all three names
     * draw identical gradients for the same list.
     */
    @JvmStatic
    fun verticalGradient(colors: List<RealColor>): RealBrush = RealBrush.verticalGradient(colors)

    /** The account card's divider brush. */
    @JvmStatic fun gradientBrush(colors: List<RealColor>): RealBrush = RealBrush.verticalGradient(colors)
}

/**
 * Background modifiers that take a colour as a raw long or a ready brush.
 */
object Backgrounds {
    /**
     * The fill long is turned into a Compose colour by color() before it is drawn inside the given
     * shape.
     */
    @JvmStatic
    fun background(fill: Long, modifier: Modifier, shape: Shape): Modifier = modifier.background(color(fill), shape)

    /**
     * Paints the brush over the modifier's whole bounds with the default rectangle shape.
     */
    @JvmStatic
    fun backgroundBrush(modifier: Modifier, brush: RealBrush): Modifier = modifier.background(brush)

    /**
     * Converts each wrapper's value through color() and keeps the array order, so the result can
     * feed a gradient directly.
     */
    @JvmStatic
    fun listOf(colors: Array<Color>): List<RealColor> = colors.map { color(it.value) }
}

/** A shape for a background, as ChannelInfoOverlay's back button names it. */
object Dimension {
    /**
     * DEFAULT and CIRCLE hold the same CircleShape, so either name gives fully round corners.
     */
    @JvmField val DEFAULT: Shape = CircleShape
    // The media pages' shapes.
    @JvmField val CIRCLE: Shape = CircleShape
    /**
     * RoundedCornerShape(50) is read as a percentage, so every corner is half the shorter side and
     * the ends are fully round. The shape is then wrapped in ShapeRef.
     */
    @JvmStatic fun pill(): Shape = ShapeRef(RoundedCornerShape(50))
    /**
     * The radius float is read as dp; for example, 12f gives 12.dp on every corner.
     */
    @JvmStatic fun rounded(radius: Float): Shape = RoundedCornerShape(radius.dp)
    /**
     * Builds the same shape as rounded; both names are kept for their callers.
     */
    @JvmStatic fun roundedCorners(radius: Float): Shape = RoundedCornerShape(radius.dp)
}

/** A round background: mask bit 2 takes the scrim colour. */
object BackgroundModifiers {
    /**
     * Bit 2 swaps the passed fill for Palette.SCRIM. For example, defaults 2 paints the scrim,
     * while defaults 0 or 1 paints fill.
     */
    @JvmStatic
    fun background(modifier: Modifier, shape: Shape, fill: Long, defaults: Int): Modifier =
        modifier.background(color(if (defaults and 2 != 0) Palette.SCRIM else fill), shape)
}

/**
 * Exposes the CompositionLocal itself rather than its value, so the context is read during
 * composition through current.
 */
object CompositionLocals {
    @JvmField val LOCAL_CONTEXT = LocalContext
}

/**
 * Both fields hold the same LocalLifecycleOwner, so they resolve to the same owner.
 */
object LifecycleLocals {
    @JvmField val owner = LocalLifecycleOwner
    /**
     * Alias of owner, kept for callers that use the upper-case name.
     */
    @JvmField val LOCAL_LIFECYCLE_OWNER = LocalLifecycleOwner
}

/**
 * Gives the RESUMED state as a value that a lifecycle's current state can be compared against.
 */
object LifecycleState {
    @JvmField val RESUMED = Lifecycle.State.RESUMED
}

/**
 * Wraps MaterialTheme.typography in this program's Typography type, with a single cached wrapper.
 */
object TypographyLocals {
    /**
     * A one-entry cache that pairs the last theme typography with the wrapper built from it.
     */
    private var last: Pair<androidx.compose.material3.Typography, Typography>? = null

    /** MaterialTheme.typography with its styles as fields. */
    @JvmField val LOCAL_TYPOGRAPHY = CompositionLocal { composer ->
        val real = composer.runIn { MaterialTheme.typography }
        // The wrapper is reused only while the theme hands back the very same Typography instance
        // (checked by identity). Any other instance builds a new wrapper and replaces the cached
        // pair, so switching between two themes rebuilds the wrapper on every switch.
        last?.takeIf { it.first === real }?.second ?: Typography(real).also { last = real to it }
    }
}

/** The colour scheme's names that ChannelInfoOverlay reads. */
object ColorScheme2 {
    // The account dialog's colours.
    @JvmField val surface = androidx.compose.ui.graphics.Color(0xFF161B22).raw
    /**
     * focusedSurface, highlight and focusedFill all read Palette.focusedBackground, so a change
     * there moves all three together.
     */
    @JvmField val focusedSurface = Palette.focusedBackground
    @JvmField val highlight = Palette.focusedBackground
    @JvmField val outline = androidx.compose.ui.graphics.Color(0xFF30363D).raw
    /**
     * onAccent and iconTint hold the same white value.
     */
    @JvmField val onAccent = androidx.compose.ui.graphics.Color.White.raw
    @JvmField val secondary = androidx.compose.ui.graphics.Color(0xFFFFC940).raw
    @JvmField val onSecondary = androidx.compose.ui.graphics.Color(0xFF10141B).raw
    /**
     * error below is an alias of danger, so the two cannot differ.
     */
    @JvmField val danger = androidx.compose.ui.graphics.Color(0xFFFF5A5F).raw
    @JvmField val error = danger
    /**
     * positive below repeats success.
     */
    @JvmField val success = androidx.compose.ui.graphics.Color(0xFF3FB950).raw
    @JvmField val positive = success
    @JvmField val warning = androidx.compose.ui.graphics.Color(0xFFD29922).raw
    /**
     * muted and mutedText both read Palette.mutedText.
     */
    @JvmField val muted = Palette.mutedText
    @JvmField val mutedText = Palette.mutedText
    /**
     * bodyText is defined here, not taken from Palette.
     */
    @JvmField val bodyText = androidx.compose.ui.graphics.Color(0xFFE6EDF3).raw
    @JvmField val noteText = Palette.secondaryText
    /**
     * iconBackground and accent both read Palette.accent.
     */
    @JvmField val iconBackground = Palette.accent
    @JvmField val iconTint = androidx.compose.ui.graphics.Color.White.raw
    @JvmField val accent = Palette.accent
    @JvmField val focusedFill = Palette.focusedBackground
    /**
     * secondaryText and noteText both read Palette.secondaryText.
     */
    @JvmField val secondaryText = Palette.secondaryText
    // The media pages' colours.
    @JvmField val primary = AccentColor.raw
    /**
     * focusBorder, tint and primary all come from AccentColor, so the media pages' accent is set
     * in one place.
     */
    @JvmField val focusBorder = AccentColor.raw
    @JvmField val tint = AccentColor.raw
    /**
     * The media pages' page background, defined here rather than in Palette.
     */
    @JvmField val background = RealColor(0xFF0B0E13).raw
    /**
     * surfaceFocused and highlightBackground are the same row-focus colour.
     */
    @JvmField val surfaceFocused = RowFocusedColor.raw
    @JvmField val highlightBackground = RowFocusedColor.raw
    /**
     * textLabel and textMuted are the same muted text colour.
     */
    @JvmField val textLabel = MutedTextColor.raw
    @JvmField val textMuted = MutedTextColor.raw
    @JvmField val textSecondary = SecondaryTextColor.raw
    /**
     * The rating colour comes from RatingColor.
     */
    @JvmField val rating = RatingColor.raw
    /**
     * Unlike the other fields, this one reads Palette.error as it stands, without going through
     * raw.
     */
    @JvmField val errorText = Palette.error
}

/**
 * Layout, size and visibility helpers. Float arguments are taken as dp, except where the parameter
 * is a fraction.
 */
object LayoutModifiers {
    // PlayerScreens' names.
    @JvmField val fillMaxSize: FillModifier = FillModifierRef(Modifier.fillMaxSize())
    /**
     * The holder is turned into a real requester through FocusHandle.of before it is attached.
     */
    @JvmStatic fun focusRequester(modifier: Modifier, focus: FocusRequesterHolder) = modifier.focusRequester(FocusHandle.of(focus))

    /** AnimatedVisibility(visible, modifier, enter, exit, label, content); mask bit 2 leaves the modifier out. */
    @JvmStatic
    fun animatedVisibility(visible: Boolean, modifier: Modifier?, enter: FadeIn, exit: FadeOut, label: String?, content: ComposableLambda, composer: Composer, changed: Int, defaults: Int) =
        composer.runIn { androidx.compose.animation.AnimatedVisibility(visible, modifier ?: Modifier, enter.real, exit.real) { content(this, currentComposer, 0) } }

    /**
     * The same fillMaxSize modifier, this time typed as FillElement.
     */
    @JvmField val FILL_MAX_SIZE: FillElement = FillRef(Modifier.fillMaxSize())

    /**
     * The fraction is the share of the incoming maximum width; 1f fills it and 0.5f takes half.
     */
    @JvmStatic fun fillMaxWidth(modifier: Modifier, fraction: Float) = modifier.fillMaxWidth(fraction)
    @JvmStatic fun fillMaxHeight(modifier: Modifier, fraction: Float) = modifier.fillMaxHeight(fraction)
    /**
     * The float is read as dp; for example, 48f gives a fixed 48.dp height.
     */
    @JvmStatic fun height(modifier: Modifier, height: Float) = modifier.height(height.dp)
    @JvmStatic fun width(modifier: Modifier, width: Float) = modifier.width(width.dp)
    @JvmStatic fun size(modifier: Modifier, size: Float) = modifier.size(size.dp)
    /**
     * Unlike size, this sets width and height separately, so the two can differ.
     */
    @JvmStatic fun dimensions(modifier: Modifier, width: Float, height: Float) = modifier.size(width.dp, height.dp)
    /**
     * An overload for callers that already hold a real FocusRequester, so no FocusHandle
     * conversion is needed.
     */
    @JvmStatic fun focusRequester(modifier: Modifier, requester: FocusRequester) = modifier.focusRequester(requester)

    /** widthIn(min, max); mask bit 2 leaves max unbounded. */
    @JvmStatic
    fun widthIn(modifier: Modifier, min: Float, max: Float, defaults: Int) =
        modifier.widthIn(min.dp, if (defaults and 2 != 0) RealDp.Unspecified else max.dp)

    /** Image(painter, description, modifier, alignment, contentScale, alpha, colorFilter); mask bits 3, 4 and 5 keep the defaults. */
    @JvmStatic
    fun image(painter: Painter, description: String?, modifier: Modifier?, alignment: RealAlignment?, scale: ContentScale?, alpha: Float, tint: TintFilter?,
              composer: Composer, changed: Int, defaults: Int) = composer.runIn {
        // Bit 8 forces centre alignment, bit 16 forces ContentScale.Fit, and bit 32 forces full
        // opacity. A null alignment or scale falls back to the same defaults, and a null tint
        // draws with no colour filter. For example, defaults 40 (8 + 32) centres the image and
        // draws it fully opaque while keeping the passed scale.
        Image(painter, description, modifier ?: Modifier, if (defaults and 8 != 0) RealAlignment.Center else alignment ?: RealAlignment.Center,
            if (defaults and 16 != 0) ContentScale.Fit else scale ?: ContentScale.Fit, if (defaults and 32 != 0) 1f else alpha, tint?.filter)
    }
}

/**
 * Column-scope modifiers built without a ColumnScope receiver.
 */
object ColumnScopeModifiers {
    /** Modifier.weight(1f) in a column. */
    @JvmStatic fun weighted(): Modifier = Layouts.weight(1f, true)
}

/**
 * Box-scope alignment for code that has no BoxScope receiver at hand.
 */
object BoxScopeImpl {
    /**
     * Reads the BoxScopeInstance singleton by reflection the first time this object is used. If
     * the class or its INSTANCE field cannot be found, the object's initialisation fails and every
     * later use of align throws.
     */
    private val scope = Class.forName("androidx.compose.foundation.layout.BoxScopeInstance").getField("INSTANCE").get(null) as BoxScope

    /**
     * Runs the scope's align on the modifier, so the result places the child inside its parent
     * Box.
     */
    fun align(modifier: Modifier, alignment: RealAlignment): Modifier = with(scope) { modifier.align(alignment) }
}

/**
 * Arrangement values shared by the screens' layouts.
 */
object Arrangements {
    /**
     * Delegates every member to Arrangement.Top, so the value is both this program's
     * VerticalArrangement and a real Arrangement.Vertical that lays children from the top.
     */
    @JvmField val TOP: VerticalArrangement = object : VerticalArrangement, Arrangement.Vertical by Arrangement.Top {}
    /**
     * A lower-case alias of TOP.
     */
    @JvmField val top = TOP
    /**
     * The real start arrangement for rows.
     */
    @JvmField val START: Arrangement.Horizontal = Arrangement.Start

    /** rememberComposableLambda(key, true, block), the block getting a wrapped composer. */
    @JvmStatic
    fun composableLambda(key: Int, block: Any, composer: Composer): ComposableLambda = ResponseCloser.rememberLambda(key, block, composer)
}

/** Column measure policies; with a horizontal arrangement and a vertical alignment, a row's (ChannelInfoOverlay). */
object ColumnLayout {
    /**
     * Builds the real column policy inside composer.runIn and wraps it in LayoutPolicy.
     */
    @JvmStatic
    fun measurePolicy(arrangement: Arrangement.Vertical, alignment: RealAlignment.Horizontal, composer: Composer, changed: Int) =
        LayoutPolicy(composer.runIn { columnMeasurePolicy(arrangement, alignment) })

    /**
     * Kotlin picks this overload when the arrangement is horizontal and the alignment vertical,
     * and it hands the call to RowLayout, so the result is a row policy.
     */
    @JvmStatic
    fun measurePolicy(arrangement: Arrangement.Horizontal, alignment: RealAlignment.Vertical, composer: Composer, changed: Int) =
        RowLayout.measurePolicy(arrangement, alignment, composer, changed)

    /**
     * Another name for the column overload of measurePolicy.
     */
    @JvmStatic
    fun policy(arrangement: Arrangement.Vertical, alignment: RealAlignment.Horizontal, composer: Composer, changed: Int) = measurePolicy(arrangement, alignment, composer, changed)
}

/**
 * Another entry point for column policies.
 */
object VerticalLayout {
    /**
     * Forwards to ColumnLayout, so the result matches ColumnLayout.measurePolicy for the same
     * arguments.
     */
    @JvmStatic
    fun measurePolicy(arrangement: Arrangement.Vertical, alignment: RealAlignment.Horizontal, composer: Composer, changed: Int) =
        ColumnLayout.measurePolicy(arrangement, alignment, composer, changed)
}

/**
 * Row measure policies, built the same way as the column ones.
 */
object RowLayout {
    /**
     * Builds the real row policy inside composer.runIn and wraps it in LayoutPolicy.
     */
    @JvmStatic
    fun measurePolicy(arrangement: Arrangement.Horizontal, alignment: RealAlignment.Vertical, composer: Composer, changed: Int) =
        LayoutPolicy(composer.runIn { rowMeasurePolicy(arrangement, alignment) })

    /**
     * Another name for measurePolicy.
     */
    @JvmStatic
    fun policy(arrangement: Arrangement.Horizontal, alignment: RealAlignment.Vertical, composer: Composer, changed: Int) = measurePolicy(arrangement, alignment, composer, changed)
}

/**
 * Box layout helpers.
 */
object BoxLayout {
    /**
     * Needs no composer: the policy is built directly from the alignment and the
     * propagateMinConstraints flag, then wrapped in LayoutPolicy.
     */
    @JvmStatic
    fun measurePolicy(alignment: RealAlignment, propagateMinConstraints: Boolean) = LayoutPolicy(maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints))

    /**
     * Emits an empty Box carrying only the modifier, which makes it useful as a sized or coloured
     * placeholder.
     */
    @JvmStatic
    fun box(modifier: Modifier, composer: Composer, changed: Int) = composer.runIn { Box(modifier) }
}

/** ComposeUiNode.Companion. */
object ComposeUiNodeCompanion

/** ComposeUiNode's constructor and setters, under ChannelUi's names. */
@Suppress("UNCHECKED_CAST")
object ComposeUiNode {
    /**
     * The companion's Constructor is cast to a no-argument function and called, so each use of
     * CONSTRUCTOR creates a new node.
     */
    @JvmField val CONSTRUCTOR = NodeFactory { (RealNode.Constructor as () -> Any?)() }
    /**
     * The real setter is a function type with a receiver. At runtime that receiver becomes the
     * first argument, which is why node is passed first and value second. The cast is unchecked,
     * so a value of the wrong kind fails only inside the real setter.
     */
    @JvmField val SET_MEASURE_POLICY = NodeSetter { node, value -> (RealNode.SetMeasurePolicy as (Any?, Any?) -> Any?)(node, value) }
    /**
     * Sets the node's resolved composition locals, using the same receiver-first call.
     */
    @JvmField val SET_LOCALS = NodeSetter { node, value -> (RealNode.SetResolvedCompositionLocals as (Any?, Any?) -> Any?)(node, value) }
    /**
     * Sets the node's composite key hash.
     */
    @JvmField val SET_KEY_HASH = NodeSetter { node, value -> (RealNode.SetCompositeKeyHash as (Any?, Any?) -> Any?)(node, value) }
    /**
     * Sets the node's modifier chain.
     */
    @JvmField val SET_MODIFIER = NodeSetter { node, value -> (RealNode.SetModifier as (Any?, Any?) -> Any?)(node, value) }
    /** A node hook with no counterpart in this runtime. */
    @JvmField val APPLY_KEY_HASH = NodeUpdater { Unit }
}

/** The same, under ChannelInfoOverlay's names. */
object ComposeNodeFactory {
    // PlayerOverlayContent's names.
    @JvmField val CREATE_NODE = NodeCreator { ComposeUiNode.CONSTRUCTOR() }
    /**
     * SET_OUTLINE is the measure-policy setter under another name.
     */
    @JvmField val SET_OUTLINE = ComposeUiNode.SET_MEASURE_POLICY
    /**
     * SET_CONTEXT sets the composition locals.
     */
    @JvmField val SET_CONTEXT = ComposeUiNode.SET_LOCALS
    @JvmField val SET_KEY = ComposeUiNode.SET_KEY_HASH
    /**
     * A callback that does nothing when run.
     */
    @JvmField val SET_UPDATE = NodeCallback { Unit }
    @JvmField val SET_NODE = ComposeUiNode.SET_MODIFIER
    // PlayerScreens' names.
    @JvmField val create = ComposeUiNode.CONSTRUCTOR
    @JvmField val setPolicy = ComposeUiNode.SET_MEASURE_POLICY
    @JvmField val setLocals = ComposeUiNode.SET_LOCALS
    /**
     * onAttach does nothing when run.
     */
    @JvmField val onAttach = NodeCallback { Unit }
    /**
     * Each call builds a new node through ComposeUiNode.CONSTRUCTOR, typed as NodeConstructor.
     */
    @JvmField val nodeConstructor = NodeConstructor { ComposeUiNode.CONSTRUCTOR() }
    @JvmField val setMeasurePolicy = ComposeUiNode.SET_MEASURE_POLICY
    @JvmField val setLocalMap = ComposeUiNode.SET_LOCALS
    @JvmField val setKeyHash = ComposeUiNode.SET_KEY_HASH
    @JvmField val setModifier = ComposeUiNode.SET_MODIFIER
    /**
     * applyNode does nothing when run; applyDeferred and keyHook below point to it.
     */
    @JvmField val applyNode = NodeCallback { Unit }
    // The media pages' names (MediaScreens, SeriesEpisodesContent, ContentLambda).
    @JvmField val constructor = nodeConstructor
    /**
     * Builds nodes the same way, typed as ContentLambdaParam.
     */
    @JvmField val CONSTRUCTOR: ContentLambdaParam = ContentLambdaParam { ComposeUiNode.CONSTRUCTOR() }
    /**
     * Each NodeSlot wraps one of the setters above, so the slot sets the same node property.
     */
    @JvmField val SET_MEASURE_POLICY = NodeSlot(setMeasurePolicy)
    @JvmField val SET_LOCALS = NodeSlot(setLocalMap)
    @JvmField val SET_KEY_HASH = NodeSlot(setKeyHash)
    @JvmField val SET_MODIFIER = NodeSlot(setModifier)
    /**
     * Accepts a node and a value and ignores both.
     */
    @JvmField val NODE_CHECK = NodeSetter { _, _ -> Unit }
    /**
     * applyDeferred and keyHook are both applyNode, so running either one does nothing.
     */
    @JvmField val applyDeferred = applyNode
    @JvmField val keyHook = applyNode
}

/** Updater.set / init. */
object Updater {
    /**
     * Forwards to NodeValueUpdates.setValue, with the setter first.
     */
    @JvmStatic fun set(setter: NodeSetter, composer: Composer, value: Any?) = NodeValueUpdates.setValue(setter, composer, value)
    /**
     * Takes composer, value and setter in that order and hands them to NodeValueUpdates.set in the
     * same order.
     */
    @JvmStatic fun setIfChanged(composer: Composer, value: Any?, setter: NodeSetter) = NodeValueUpdates.set(composer, value, setter)
    /**
     * Runs the hook through NodeValueUpdates.init.
     */
    @JvmStatic fun apply(composer: Composer, hook: NodeUpdater) = NodeValueUpdates.init(composer, hook)
}




/** Material Text in the code's argument order (without fontStyle, fontFamily and textDecoration). */
object Texts {
    /**
     * Material3 Text with raw arguments. The mask bits follow Text's own parameter positions, so a
     * set bit means the caller wanted that parameter's default.
     */
    @JvmStatic
    fun text(text: String, modifier: Modifier?, textColor: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long, textAlign: TextAlignment?,
             lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: androidx.compose.ui.text.TextStyle?,
             composer: Composer, changed: Int, changed1: Int, defaults: Int) = composer.runIn {
        // Tests one bit of the mask. For example, defaults 6 (binary 110) sets positions 1 and 2,
        // so the modifier becomes plain Modifier and the colour becomes Unspecified.
        fun default(position: Int) = defaults and (1 shl position) != 0
        // Positions 4, 6, 8 and 15 are never read, so fontStyle, fontFamily, textDecoration and
        // onTextLayout keep Text's defaults. Packed longs such as ComposeValues.em are rebuilt
        // into TextUnit values. Bit 12 forces softWrap to true, bit 13 lifts maxLines to
        // Int.MAX_VALUE, and a null style falls back to LocalTextStyle.current.
        Text(
            text,
            if (default(1)) Modifier else modifier ?: Modifier,
            color = if (default(2)) RealColor.Unspecified else color(textColor),
            fontSize = if (default(3)) TextUnit.Unspecified else TextUnit(fontSize),
            fontWeight = if (default(5)) null else fontWeight?.real,
            letterSpacing = if (default(7)) TextUnit.Unspecified else TextUnit(letterSpacing),
            textAlign = if (default(9)) null else textAlign?.align,
            lineHeight = if (default(10)) TextUnit.Unspecified else TextUnit(lineHeight),
            overflow = if (default(11)) TextOverflow.Clip else TextOverflow(overflow),
            softWrap = default(12) || softWrap,
            maxLines = if (default(13)) Int.MAX_VALUE else maxLines,
            minLines = if (default(14)) 1 else minLines,
            style = if (default(16)) LocalTextStyle.current else style ?: LocalTextStyle.current,
        )
    }
}

/** BasicText (ChannelInfoOverlay), listOf and background with a brush; the media pages' modifiers, icon and buttons. */
object UiKit {
    /**
     * Every Modifier member is delegated to fillMaxSize, so this value behaves as fillMaxSize
     * while being typed as FillModifier.
     */
    @JvmField val FILL_MAX_SIZE: FillModifier = object : FillModifier, Modifier by Modifier.fillMaxSize() {}

    /**
     * Draws the content at the given opacity, from 0f (invisible) to 1f (opaque).
     */
    @JvmStatic fun alpha(modifier: Modifier, alpha: Float) = modifier.alpha(alpha)
    @JvmStatic fun fillMaxWidth(modifier: Modifier, fraction: Float) = modifier.fillMaxWidth(fraction)
    @JvmStatic fun fillMaxHeight(modifier: Modifier, fraction: Float) = modifier.fillMaxHeight(fraction)
    @JvmStatic fun width(modifier: Modifier, width: Float) = modifier.width(width.dp)
    @JvmStatic fun height(modifier: Modifier, height: Float) = modifier.height(height.dp)
    /**
     * Width and height are set separately, unlike square.
     */
    @JvmStatic fun size(modifier: Modifier, width: Float, height: Float) = modifier.size(width.dp, height.dp)
    /**
     * The same dp value is used for both sides.
     */
    @JvmStatic fun square(modifier: Modifier, size: Float) = modifier.size(size.dp)
    /**
     * Converts the holder with FocusHandle.of, the same way LayoutModifiers does.
     */
    @JvmStatic fun focusRequester(modifier: Modifier, focus: FocusRequesterHolder) = modifier.focusRequester(FocusHandle.of(focus))

    /** widthIn(min, max); mask bit 1 leaves min, bit 2 max unspecified. */
    @JvmStatic
    fun widthIn(modifier: Modifier, min: Float, max: Float, defaults: Int) =
        modifier.widthIn(if (defaults and 1 != 0) RealDp.Unspecified else min.dp, if (defaults and 2 != 0) RealDp.Unspecified else max.dp)

    /** Image(imageVector, contentDescription, modifier, colorFilter); mask bit 4 leaves the modifier. */
    @JvmStatic
    fun icon(icon: IconVector, description: String?, modifier: Modifier?, tint: TintSpec?, composer: Composer, changed: Int, defaults: Int) =
        composer.runIn { Image(icon.vector, description, if (defaults and 4 != 0) Modifier else modifier ?: Modifier, colorFilter = tint?.filter) }

    /** A filled button; mask bits 4 and 8 leave enabled (true) and the icon. */
    @JvmStatic
    fun primaryButton(text: String, modifier: Modifier, enabled: Boolean, icon: IconVector?, onClick: ComposableSlot, composer: Composer, changed: Int, defaults: Int) =
        composer.runIn { Button({ onClick() }, modifier, enabled = defaults and 4 != 0 || enabled) { Text(text) } }

    /**
     * An outlined Material3 button that shows text as its label. A click invokes the slot.
     */
    @JvmStatic
    fun secondaryButton(text: String, modifier: Modifier, onClick: ComposableSlot, composer: Composer, changed: Int) =
        composer.runIn { OutlinedButton({ onClick() }, modifier) { Text(text) } }

    /**
     * The same forwarding to Widgets.text as Brush.Text.
     */
    @JvmStatic
    fun Text(text: String, modifier: Modifier?, style: TextStyle, onTextLayout: Any?, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
             composer: Composer, changed: Int, defaults: Int) =
        Widgets.text(text, modifier, style.spec, onTextLayout, overflow, softWrap, maxLines, minLines, composer, changed, defaults)

    /**
     * Maps each Color2's value through color() and keeps the array order.
     */
    @JvmStatic
    fun listOf(colors: Array<Color2>): List<RealColor> = colors.map { color(it.value) }

    /**
     * Paints the brush behind the content.
     */
    @JvmStatic
    fun background(modifier: Modifier, brush: RealBrush): Modifier = modifier.background(brush)
}

/**
 * Empty-space helper.
 */
object Spacers {
    /**
     * The composer comes first here, ahead of the modifier; the spacer takes up only the space the
     * modifier gives it.
     */
    @JvmStatic fun spacer(composer: Composer, modifier: Modifier) = composer.runIn { Spacer(modifier) }
}

/**
 * Focus, padding and click modifiers, several of which take a defaults mask.
 */
object ModifierExtensions {
    /**
     * The FocusState is passed on untyped, and the handler's return value is dropped.
     */
    @JvmStatic
    fun onFocusChanged(modifier: Modifier, onChanged: (Any?) -> Any?) = modifier.onFocusChanged { onChanged(it) }

    /** padding(start, top, end, bottom); a mask bit (1, 2, 4, 8) leaves that side 0. */
    @JvmStatic
    fun paddingEach(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier {
        // A set bit zeroes that side. For example, defaults 5 (1 + 4) gives no start or end
        // padding, while top and bottom keep their values.
        fun side(bit: Int, value: Float) = if (defaults and bit != 0) 0.dp else value.dp
        // The sides are relative to layout direction, so start and end swap in right-to-left
        // layouts.
        return modifier.padding(side(1, start), side(2, top), side(4, end), side(8, bottom))
    }

    /**
     * All four sides are taken as given, with no mask.
     */
    @JvmStatic
    fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float) = modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

    /**
     * The horizontal value goes on start and end, the vertical value on top and bottom.
     */
    @JvmStatic
    fun paddingSymmetric(modifier: Modifier, horizontal: Float, vertical: Float) = modifier.padding(horizontal.dp, vertical.dp)

    /** padding(horizontal, vertical); mask bits 1 and 2 leave them 0. */
    @JvmStatic
    fun paddingSymmetricDefault(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int) =
        modifier.padding(if (defaults and 1 != 0) 0.dp else horizontal.dp, if (defaults and 2 != 0) 0.dp else vertical.dp)

    /** clickable(onClick) in the default-arguments form (enabled, label and role left). */
    @JvmStatic
    fun clickable(defaults: Int, onClick: () -> Any?, modifier: Modifier, label: String?, enabled: Boolean) = modifier.clickable { onClick() }

    /** combinedClickable(onLongClick, onClick): holding OK or a long press runs [onLongClick]. */
    @JvmStatic
    fun longClickable(modifier: Modifier, onLongClick: (() -> Any?)?, onClick: () -> Any?) =
        modifier.combinedClickable(onLongClick = onLongClick?.let { { it() } }) { onClick() }
}

/** The same modifiers under ChannelInfoOverlay's names. */
object Padding {
    /** padding(horizontal, vertical) (the info panel's lines). */
    @JvmStatic fun size(modifier: Modifier, horizontal: Float, vertical: Float) = modifier.padding(horizontal.dp, vertical.dp)
    /**
     * Pads only the start side; for example, 8f gives 8.dp of start padding and none elsewhere.
     */
    @JvmStatic fun padding(modifier: Modifier, edge: Edge, value: Float) = modifier.padding(start = value.dp)
    /**
     * The element is appended only when condition is true. Otherwise the modifier comes back
     * unchanged.
     */
    @JvmStatic fun applyIf(modifier: Modifier, condition: Boolean, element: Modifier) = if (condition) modifier.then(element) else modifier

    // PlayerScreens' names.
    @JvmStatic fun onFocusChanged(modifier: Modifier, onChange: (Any?) -> Any?) = modifier.onFocusChanged { onChange(it) }
    /**
     * Horizontal value on both start and end, vertical value on both top and bottom.
     */
    @JvmStatic fun paddingHV(modifier: Modifier, horizontal: Float, vertical: Float) = modifier.padding(horizontal.dp, vertical.dp)
    /**
     * The same dp value on all four sides.
     */
    @JvmStatic fun paddingAll(modifier: Modifier, all: Float) = modifier.padding(all.dp)

    /** padding(start, top, end, bottom); mask bits 1, 2, 4 and 8 leave a side at 0. */
    @JvmStatic
    fun paddingSides(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int) = modifier.padding(
        if (defaults and 1 != 0) 0.dp else start.dp, if (defaults and 2 != 0) 0.dp else top.dp,
        if (defaults and 4 != 0) 0.dp else end.dp, if (defaults and 8 != 0) 0.dp else bottom.dp)

    /**
     * Forwards to ModifierExtensions, so it pads the same way.
     */
    @JvmStatic
    fun paddingSymmetric(modifier: Modifier, horizontal: Float, vertical: Float) = ModifierExtensions.paddingSymmetric(modifier, horizontal, vertical)

    /**
     * Uses the same bits as ModifierExtensions.paddingEach: 1 start, 2 top, 4 end, 8 bottom.
     */
    @JvmStatic
    fun paddingEdges(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int) =
        ModifierExtensions.paddingEach(modifier, start, top, end, bottom, defaults)

    /**
     * Only onClick is used; the mask, label and enabled arguments do not affect the result.
     */
    @JvmStatic
    fun clickable(defaults: Int, onClick: () -> Any?, modifier: Modifier, label: String?, enabled: Boolean) = modifier.clickable { onClick() }

    // The account dialog's names.
    @JvmStatic fun clickable(modifier: Modifier, onClick: Action): Modifier = modifier.clickable(interactionSource = null, indication = null) { onClick.invoke(null) }
    /**
     * Invokes the Action with null on each click.
     */
    @JvmStatic fun clickableWith(defaults: Int, onClick: Action, modifier: Modifier, label: String?, enabled: Boolean): Modifier =
        modifier.clickable { onClick.invoke(null) }
    /**
     * Forwards to paddingSides, so the bit meanings are the same.
     */
    @JvmStatic fun paddingEach(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        paddingSides(modifier, start, top, end, bottom, defaults)
    /**
     * The same dp value on all four sides.
     */
    @JvmStatic fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
    // The media pages' names.
    @JvmStatic fun all(modifier: Modifier, all: Float) = modifier.padding(all.dp)
    /**
     * The same result as paddingHV and padding(horizontal, vertical).
     */
    @JvmStatic fun symmetric(modifier: Modifier, horizontal: Float, vertical: Float) = modifier.padding(horizontal.dp, vertical.dp)
    /**
     * An overload that takes a mask and follows paddingSymmetricDefault: bit 1 zeroes horizontal,
     * bit 2 zeroes vertical.
     */
    @JvmStatic fun symmetric(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int) = ModifierExtensions.paddingSymmetricDefault(modifier, horizontal, vertical, defaults)
    /**
     * The same as the masked symmetric overload above.
     */
    @JvmStatic fun symmetricDefault(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int) = ModifierExtensions.paddingSymmetricDefault(modifier, horizontal, vertical, defaults)
    /**
     * The same as symmetric, under the name padding.
     */
    @JvmStatic fun padding(modifier: Modifier, horizontal: Float, vertical: Float) = modifier.padding(horizontal.dp, vertical.dp)
    /**
     * Four explicit sides, with no mask.
     */
    @JvmStatic fun edges(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float) = ModifierExtensions.padding(modifier, start, top, end, bottom)
    /**
     * Four sides with the 1/2/4/8 mask, through paddingEach.
     */
    @JvmStatic fun edgesDefault(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int) =
        ModifierExtensions.paddingEach(modifier, start, top, end, bottom, defaults)

    /** PaddingValues(start, top, end, bottom); a mask bit leaves its side 0. */
    @JvmStatic
    fun valuesEdges(start: Float, top: Float, end: Float, bottom: Float, defaults: Int): PaddingValuesSpec {
        // The same side rule as paddingEach. For example, defaults 8 with bottom 16f gives 0.dp at
        // the bottom.
        fun side(bit: Int, value: Float) = if (defaults and bit != 0) 0.dp else value.dp
        // The real PaddingValues is wrapped so it can also be used as a PaddingValuesSpec.
        return paddingRef(androidx.compose.foundation.layout.PaddingValues(side(1, start), side(2, top), side(4, end), side(8, bottom)))
    }

    /** PaddingValues(horizontal, vertical); mask bit 2 leaves vertical 0. */
    @JvmStatic fun valuesSymmetric(horizontal: Float, defaults: Int): PaddingValuesSpec = paddingRef(androidx.compose.foundation.layout.PaddingValues(horizontal.dp, 0.dp))

    /**
     * Invokes the slot on each click.
     */
    @JvmStatic fun clickable(modifier: Modifier, onClick: ComposableSlot) = modifier.clickable { onClick() }
    /**
     * Only onClick is used; the mask, label and enabled arguments are not read.
     */
    @JvmStatic fun clickableWithOptions(defaults: Int, onClick: ComposableSlot, modifier: Modifier, label: String?, enabled: Boolean) = modifier.clickable { onClick() }
    /**
     * Passes the FocusState to the Action on each focus change.
     */
    @JvmStatic fun onFocusChanged(modifier: Modifier, block: Action) = modifier.onFocusChanged { block(it) }
    /**
     * The same modifier as onFocusChanged, under another name.
     */
    @JvmStatic fun withCallback(modifier: Modifier, block: Action) = modifier.onFocusChanged { block(it) }

    /**
     * Delegates every PaddingValues member to padding, so the result pads exactly like the wrapped
     * value.
     */
    private fun paddingRef(padding: RealPaddingValues): PaddingValuesSpec = object : PaddingValuesSpec, RealPaddingValues by padding {}

    /** PaddingValues(start, top, end, bottom); a mask bit leaves its side 0. */
    @JvmStatic fun paddingValues(start: Float, top: Float, end: Float, bottom: Float, defaults: Int): ContentPadding {
        // The same side rule, with the 1/2/4/8 bits.
        fun side(bit: Int, value: Float) = if (defaults and bit != 0) 0.dp else value.dp
        // The result is wrapped in ContentPadding instead of a PaddingValuesSpec.
        return ContentPadding(androidx.compose.foundation.layout.PaddingValues(side(1, start), side(2, top), side(4, end), side(8, bottom)))
    }
}

/**
 * Focus modifiers.
 */
object FocusModifiers {
    /** focusProperties; the block gets the properties, which the media pages' FocusRightLinkAction also reads as a RightFocusLink. */
    @JvmStatic fun focusProperties(modifier: Modifier, block: (Any?) -> Any?) = modifier.focusProperties { block(FocusLinks(this)) }
    /**
     * Groups the children so focus search treats them as one unit.
     */
    @JvmStatic fun focusGroup(modifier: Modifier) = modifier.focusGroup()
}

/**
 * Clipping and key handling.
 */
object ModifierSupport {
    /**
     * Content drawn outside the shape is cut off.
     */
    @JvmStatic fun clip(modifier: Modifier, shape: Shape) = modifier.clip(shape)
    /**
     * The handler must return a Boolean, where true marks the key as consumed. A null or
     * non-Boolean result makes the cast throw.
     */
    @JvmStatic fun onKeyEvent(modifier: Modifier, handler: (Any?) -> Any?) = modifier.onKeyEvent { handler(it) as Boolean }
}

/**
 * Scale for focused items.
 */
object ScaleModifiers {
    /** Grows a focused item a little. */
    @JvmStatic fun focusScale(modifier: Modifier, focused: Boolean) = modifier.scale(if (focused) 1.04f else 1f)
}

/**
 * A border outline drawn on the given shape.
 */
object BorderModifiers {
    /**
     * The width is read as dp and the stroke colour goes through color().
     */
    @JvmStatic fun border(modifier: Modifier, width: Float, stroke: Long, shape: Shape) = modifier.border(width.dp, color(stroke), shape)
}

/**
 * Rounded shapes in this program's RoundedShape type.
 */
object RoundedShapes {
    /**
     * Builds a RoundedShape from the radius float.
     */
    @JvmStatic fun rounded(radius: Float) = RoundedShape(radius)
    /**
     * The circular RoundedShape.
     */
    @JvmField val CIRCLE = RoundedShape.circle()
}

/**
 * Back-arrow icon.
 */
object BackIcons {
    /**
     * The auto-mirrored arrow points the other way in right-to-left layouts.
     */
    @JvmStatic fun arrowBack() = VectorImage(Icons.AutoMirrored.Filled.ArrowBack)
}

/**
 * String-joining helpers.
 */
object Strings {
    /**
     * A null prefix or postfix becomes an empty string. Each item is rendered with its own
     * toString, and the transform argument is not used.
     */
    @JvmStatic
    fun joinToString(items: Iterable<*>, separator: CharSequence, prefix: CharSequence?, postfix: CharSequence?, transform: Any?, defaults: Int): String =
        items.joinToString(separator, prefix ?: "", postfix ?: "")

    /**
     * A null part is written as the text "null", just as string concatenation writes it; for
     * example, ("a", null) gives "anull".
     */
    @JvmStatic fun concat(vararg parts: String?): String = parts.joinToString("") { it ?: "null" }
}

/**
 * Trimming helper.
 */
object CharSequences {
    /**
     * Removes leading and trailing whitespace and returns the result as a CharSequence.
     */
    @JvmStatic fun trim(text: String): CharSequence = text.trim()
}

/**
 * Size helpers for iterables.
 */
object CollectionSizes {
    /**
     * Only Collections report their own size. Any other Iterable gives default, without being
     * iterated.
     */
    @JvmStatic fun collectionSizeOrDefault(items: Iterable<*>, default: Int) = (items as? Collection<*>)?.size ?: default
    /**
     * Another name for collectionSizeOrDefault.
     */
    @JvmStatic fun sizeOrDefault(items: Iterable<*>, default: Int) = collectionSizeOrDefault(items, default)
}

/**
 * List helpers.
 */
object Lists {
    /** listOfNotNull (the media info panel's lines). */
    @JvmStatic fun listOf(items: Array<String?>): ArrayList<String> = ArrayList(items.filterNotNull())

    /**
     * Returns null for an empty list.
     */
    @JvmStatic fun firstOrNull(items: List<*>): Any? = items.firstOrNull()
    /** getOrNull, index first. */
    @JvmStatic fun getOrNull(index: Int, items: List<*>): Any? = items.getOrNull(index)
}

/**
 * Lazy list state helper.
 */
object LazyListStates {
    /** rememberLazyListState(firstVisibleItemIndex); mask bits 1 and 2 keep the defaults. */
    @JvmStatic
    fun rememberLazyListState(index: Int, composer: Composer, defaults: Int): LazyListState = composer.runIn { rememberLazyListState(index) }
}

/**
 * State and lazy column helpers.
 */
object ComposeRuntime {
    /**
     * Creates state with Compose's default structural-equality policy, so setting an equal value
     * does not trigger recomposition.
     */
    @JvmStatic fun mutableStateOf(value: Any?): MutableState<Any?> = androidx.compose.runtime.mutableStateOf(value)

    /**
     * LazyColumn(modifier, state, contentPadding, verticalArrangement, …, content); the mask is by
     * the real positions (0 modifier, 2 contentPadding, 4 verticalArrangement).
     */
    @JvmStatic
    fun lazyColumn(modifier: Modifier?, state: LazyListState, contentPadding: RealPaddingValues?, arrangement: Arrangement.Vertical?,
                   alignment: RealAlignment.Horizontal?, fling: Any?, userScroll: Boolean, overscroll: Any?, content: (Any?) -> Any?,
                   composer: Composer, changed: Int, defaults: Int) = composer.runIn {
        // Bit 1 gives a plain Modifier, bit 4 gives zero content padding, and bit 16 gives
        // Arrangement.Top. Without bit 4 or bit 16, the matching argument must not be null, or the
        // !! throws. The alignment, fling, userScroll and overscroll arguments are not forwarded.
        LazyColumn(
            if (defaults and 1 != 0) Modifier else modifier ?: Modifier,
            state,
            contentPadding = if (defaults and 4 != 0) androidx.compose.foundation.layout.PaddingValues(0.dp) else contentPadding!!,
            verticalArrangement = if (defaults and 16 != 0) Arrangement.Top else arrangement!!,
        ) { content(this) }
    }
}

/**
 * Integer state helper.
 */
object IntStates {
    /**
     * Each call creates a new state starting at 0.
     */
    @JvmStatic fun newIntState(): MutableIntState = mutableIntStateOf(0)
}

/**
 * Saved-state helper.
 */
object Saveables {
    /** rememberSaveable(inputs) { init() }. */
    @JvmStatic
    fun rememberSaveable(inputs: Array<Any?>, init: () -> Any?, composer: Composer, changed: Int): Any =
        composer.runIn { rememberSaveable(*inputs) { init()!! } }
}

/** A flow as collectAsState reads it (the lifecycle's state flow). */
class FlowWrapper(private val flow: Flow<Any?>) : Flow<Any?> by flow {
    /**
     * Two wrappers are equal when they wrap equal flows. A new wrapper around the same flow
     * therefore does not count as a new key, and collection is not restarted.
     */
    override fun equals(other: Any?) = other is FlowWrapper && other.flow == flow
    /**
     * Matches equals by hashing the wrapped flow.
     */
    override fun hashCode() = flow.hashCode()
}

/**
 * Text-unit and flow-collection helpers.
 */
object ComposeValues {
    /** A packed em text unit. */
    @JvmStatic fun em(value: Double): Long = AppUtils.packFloatBits(value.toFloat(), 2L shl 32)

    /**
     * Collects on collectAsState's default context. Until the flow emits, the state holds initial.
     */
    @JvmStatic
    fun collectAsState(flow: Flow<Any?>, initial: Any?, composer: Composer, changed: Int, defaults: Int): State<Any?> =
        composer.runIn { flow.collectAsState(initial) }
}

/**
 * Resource helpers and shared state.
 */
object UiResources {
    /** Streams that played in a preview; their previews start at once. */
    @JvmField val PLAYABLE_STREAMS: MutableMap<String, Boolean> = java.util.concurrent.ConcurrentHashMap()

    /**
     * Loads the drawable resource with this id as a Painter.
     */
    @JvmStatic
    fun painterResource(id: Int, composer: Composer, changed: Int): Painter = composer.runIn { painterResource(id) }
}

/** AndroidView(factory, modifier, onReset, update); its onRelease keeps the default. */
object AndroidViews {
    /**
     * AndroidView helper.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun androidView(factory: (Any?) -> Any?, modifier: Modifier, reset: (Any?) -> Any?, update: (Any?) -> Any?, composer: Composer, changed: Int) =
        composer.runIn {
            // The factory's result is cast to View, so any other type throws. Both reset and
            // update run with the view.
            AndroidView({ factory(it) as android.view.View }, modifier, onReset = { reset(it) }, update = { update(it) })
        }
}

/** LazyPagingItems of the channels, by index. */
class PagedItems(@JvmField val items: LazyPagingItems<CatalogueStream>) : ChannelMap {
    /**
     * Indexing LazyPagingItems marks the item as accessed, which can trigger loading. It gives
     * null while the item is still a placeholder.
     */
    override fun get(index: Int): Any? = items[index]
}

/**
 * Paging helper.
 */
object PagingSupport {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun collectPagedItems(flow: Flow<*>, composer: Composer): PagedItems = composer.runIn {
        // The cast is unchecked, so a flow of some other item type fails only when an item is used
        // as a CatalogueStream.
        val items = (flow as Flow<androidx.paging.PagingData<CatalogueStream>>).collectAsLazyPagingItems()
        // Remembered against the items object, so the same PagedItems is returned while
        // collectAsLazyPagingItems returns the same instance.
        remember(items) { PagedItems(items) }
    }
}

/** Unit, as an effect key. */
object UnitValue {
    /**
     * A key that never changes, so an effect keyed on it starts once and is not restarted by
     * recomposition.
     */
    @JvmField val instance = Unit
}

/** Whether the catalogue was refreshed, as the live screen's list load is keyed on it. */
object RefreshSignal {
    /**
     * Returns false on every call, so a load keyed on this value is never re-keyed by it.
     */
    @JvmStatic fun current(): Boolean = false
}

/** The rows LiveStatusContent shows: a live channel's status, or a poster with a level bar; RectangleShape and a base modifier (media pages). */
object Alignment {
    /** The overlay's track section (PlayerOverlayContent kind 1, which nothing builds): its tracks, one row each. */
    @JvmStatic
    fun Section(tracks: List<*>, onSelect: Action, onDismiss: ComposableSlot, onStateChange: ComposableSlot, onGroupChange: Action, groups: ComposableSlot, composer: Composer, changed: Int) =
        composer.runIn { androidx.compose.foundation.layout.Column { tracks.forEach { androidx.compose.foundation.text.BasicText(it.toString()) } } }
    /**
     * The rectangle shape, wrapped in ShapeRef.
     */
    @JvmField val RECTANGLE: Shape = ShapeRef(androidx.compose.ui.graphics.RectangleShape)
    /**
     * An empty Modifier for callers to chain onto.
     */
    @JvmStatic fun baseModifier(): Modifier = Modifier

    /**
     * Only onClick is forwarded, as TopChannelRow's fifth argument; the other arguments are fixed
     * at 0, 0 and empty lambdas.
     */
    @JvmStatic
    fun ChannelStatus(channel: CatalogueStream, onClick: ComposableSlot, composer: Composer, changed: Int) =
        composer.runIn { ChannelScreens.TopChannelRow(channel, 0, 0, {}, { onClick() }, {}) }

    /**
     * A clickable column with the channel's info above a progress bar.
     */
    @JvmStatic
    fun LevelBar(channel: CatalogueStream, level: Float, modifier: Modifier, onClick: ComposableSlot, composer: Composer, changed: Int, defaults: Int) =
        composer.runIn {
            // The whole column is the click target, so a tap on either part runs onClick.
            Column(modifier.clickable { onClick() }) {
                // The info area is held to a 2:3 width-to-height ratio; for example, 120dp wide
                // gives 180dp tall.
                ChannelScreens.ChannelInfo(channel, Modifier.aspectRatio(2f / 3f), false)
                // The bar is shown with level as passed.
                ChannelScreens.ProgressBar(level)
            }
        }
}

/** The TV home's live tab (ScreenComponents.MainScreen): the live screen in place. */
object TvLiveTab {
    /** The TV home's side list background. */
    @JvmField val SIDE_LIST_BACKGROUND = androidx.compose.ui.graphics.Color(0xFF0D1117).raw

    /**
     * Hands the state, the compact flag, the play callback and the composer to
     * ChannelUi.ChannelsScreen unchanged.
     */
    @JvmStatic
    fun screen(state: ChannelState, compact: Boolean, play: Callback2, composer: Composer, changed: Int) = ChannelUi.ChannelsScreen(state, compact, play, composer, changed)
}
