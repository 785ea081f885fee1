@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.foundation.layout.ExperimentalLayoutApi::class)

package unnamed

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.State
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/*
 * What the TV home (ScreenComponents) calls, over the real API: small types for what its
 * declarations and casts name, and objects with its static members. Dp and TextUnit cross
 * as raw floats and longs, colours as raw longs. tv-material3 is not on the class path: its Surface
 * and Card (TvClickableSurfaces.surface, TvContainers.card) are drawn with foundation, keeping their focused colours, borders and
 * shapes.
 */

// ── Types ───────────────────────────────────────────────────────────────────

/** An ImageVector. */
class IconImage(@JvmField val vector: ImageVector)

/** A shape. */
interface ComposeShape : Shape

private class TvShapeRef(val shape: Shape) : RectangleShapeType, Shape by shape {
    override fun equals(other: Any?) = other is TvShapeRef && other.shape == shape
    override fun hashCode() = shape.hashCode()
}

fun shapeRef(shape: Shape): ComposeShape = shape as? ComposeShape ?: TvShapeRef(shape)

/** A row's measure policy. */
interface RowMeasure : androidx.compose.ui.layout.MeasurePolicy

/** A colour, by its raw bits; the companion holds White, Transparent, Black and copy(alpha). */
class RawColor(@JvmField val bits: Long) {
    override fun equals(other: Any?) = other is RawColor && other.bits == bits
    override fun hashCode() = bits.hashCode()

    companion object {
        @JvmField val WHITE = Color.White.raw
        @JvmField val TRANSPARENT = Color.Transparent.raw
        @JvmField val BLACK = Color.Black.raw

        @JvmStatic
        fun withAlpha(alpha: Float, color: Long): Long = color(color).copy(alpha = alpha).raw
    }
}

/** A FocusRequester, created by the code (`new FocusRequesterRef()`) or remembered by FocusRequesterSlots.newInSlot. */
open class FocusRequesterRef : FocusRequesterHolder {
    @JvmField val requester = FocusRequester()

    /** Requests focus; false while no node holds the requester. */
    fun request(): Boolean = runCatching { requester.requestFocus() }.getOrDefault(false)
}

/** Density: toPx(dp) converts to pixels. */
class DensityRef(@JvmField val density: Density) {
    fun toPx(dp: Float): Float = with(density) { dp.dp.toPx() }
}

/** Two pixel sizes (rememberPixelSpacing). */
class PixelSpacing(@JvmField val a: Float, @JvmField val b: Float)

/** A watch progress: the fraction watched. */
class WatchProgress(@JvmField val fraction: Float)

/** The TV home's rows: Pair(title, channels). */
class HomeRowList(@JvmField val rows: List<Any?>)

/** A coroutine scope remembered by the code, cancelled when its slot is forgotten (rememberCoroutineScope). */
class ScopeRef(context: CoroutineContext) : RememberedCoroutineScope, ContextHolder, CoroutineScope, RememberObserver {
    override val coroutineContext: CoroutineContext = context + SupervisorJob(context[Job])
    override fun scopeContext(): Any? = coroutineContext
    override fun onRemembered() {}
    override fun onForgotten() = cancel()
    override fun onAbandoned() = cancel()
}

/** A composition local with a default from [default]. */
class LocalWithDefault(default: Callback0, tag: Byte) : LocalReader<Any?> {
    @JvmField val local = compositionLocalOf { default() }
    fun provides(value: Any?): ProvidedValue<Any?> = local provides value
    override fun read(composer: Composer): Any? = composer.real.consume(local)
}

/** A border: tv Border(border, inset, shape); mask bit 1 leaves the inset 0, bit 2 the shape. */
class TvBorder(@JvmField val border: BorderStrokeSpec, @JvmField val shape: ComposeShape?, mask: Int)

/** A BorderStroke (width, brush). */
class BorderStrokeSpec(@JvmField val width: Float, @JvmField val brush: Brush) {
    val stroke get() = BorderStroke(width.dp, brush)
}

/** A clickable surface's shapes (tv ClickableSurfaceShape, CardShape). */
class SurfaceShapes(@JvmField val shape: ComposeShape, @JvmField val focusedShape: ComposeShape, @JvmField val pressedShape: ComposeShape, disabled: ComposeShape?, focusedDisabled: ComposeShape?)

/** A clickable surface's colours (container and content, unfocused and focused). */
class SurfaceColors(@JvmField val container: Long, @JvmField val content: Long, @JvmField val focusedContainer: Long, @JvmField val focusedContent: Long)

/** A clickable surface's borders. */
class SurfaceBorders(@JvmField val border: TvBorder?, @JvmField val focusedBorder: TvBorder?)

/** A clickable surface's scale (focused). */
class SurfaceScale(@JvmField val focusedScale: Float)

/** Modifier.zIndex(z). */
class ZIndexModifier(z: Float) : Modifier by Modifier.zIndex(z)

/** A graphics layer block that scales a focused card up (tag 1). */
class FocusScaleLayer(private val tag: Byte, private val focused: Boolean) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        val scale = if (focused) 1.05f else 1f
        scope.scaleX = scale
        scope.scaleY = scale
    }
}

/** WindowInsets, as the code passes it. */
class WindowInsetsRef(@JvmField val insets: WindowInsets)

/** insets.only(sides). */
class HorizontalTopInsets(insets: WindowInsetsRef, sides: Int) {
    @JvmField val insets: WindowInsets = insets.insets.only(WindowInsetsSides.Horizontal + WindowInsetsSides.Top)
}

/** The window insets holder: safe drawing and the keyboard, with its visibility. */
class InsetsRef(@JvmField val safeDrawing: WindowInsetsRef, @JvmField val ime: ImeRef)
class ImeRef(@JvmField val visible: State<Boolean>)

/** A TextUnit from its packed bits. */
fun textUnit(raw: Long): TextUnit = TextUnit(raw)

/** A Flow<*> as a Flow<Any?>. */
fun flowRef(flow: Flow<*>): Flow<Any?> = flow as? Flow<Any?> ?: object : Flow<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) = (flow as Flow<Any?>).collect(collector)
}

/** Material typography as the TV screens read it. */
class TvTypography(t: Typography) {
    @JvmField val titleMedium = TextStyleHolder(t.titleMedium)
    @JvmField val bodyMedium = TextStyleHolder(t.bodyMedium)
    @JvmField val labelLarge = TextStyleHolder(t.labelLarge)
}

/** The colour scheme with state-backed colours. */
class TvColorScheme(scheme: androidx.compose.material3.ColorScheme) {
    @JvmField val onSurfaceVariant: State<RawColor> = mutableStateOf(RawColor(scheme.onSurfaceVariant.raw))
    @JvmField val error: State<RawColor> = mutableStateOf(RawColor(scheme.error.raw))
}

/** The TV home's colours, and a card's focused border brush. */
object TvHomeColors {
    @JvmField val secondaryText = Palette.secondaryText
    @JvmField val accent = AccentColor.raw
    @JvmField val heading = Color(0xFFE6EDF3).raw
    @JvmField val tile = TileColor.raw
    @JvmField val row = RowColor.raw
    @JvmField val rowFocused = RowFocusedColor.raw
    @JvmField val focusBorderBrush: Brush = Brush.linearGradient(listOf(AccentColor, Color(0xFF8FB8FF)))
}

// ── Composition locals ──────────────────────────────────────────────────────

/** The composition locals the TV home reads, and the search results' pixel spacing. */
object TvHomeLocals {
    @JvmField val searchSpacing = LocalWithDefault({ PixelSpacing(0f, 0f) }, 0)

    @JvmField val context = LocalContext

    @JvmField val activity = LocalActivity

    /** LocalViewModelStoreOwner. */
    @JvmField val viewModelStoreOwner = LocalReader { c -> c.runIn { LocalViewModelStoreOwner.current } }

    @JvmField val typography = LocalReader { c -> TvTypography(c.runIn { MaterialTheme.typography }) }

    @JvmField val colorScheme = LocalReader { c -> TvColorScheme(c.runIn { MaterialTheme.colorScheme }) }
}

// ── Functions ───────────────────────────────────────────────────────────────

/** mutableStateOf, rememberUpdatedState, the remembered lazy list and grid states, the paged items of a flow. */
object TvStates {
    @JvmStatic fun mutableStateOf(value: Any?): MutableValue = StateRef(androidx.compose.runtime.mutableStateOf(value))

    @JvmStatic
    fun rememberUpdatedState(value: Any?, composer: Composer): MutableState<Any?> =
        composer.runIn { androidx.compose.runtime.rememberUpdatedState(value) } as MutableState<Any?>

    /** rememberLazyListState(index); mask bits leave index and offset 0. */
    @JvmStatic
    fun rememberLazyListState(index: Int, composer: Composer, defaults: Int): LazyListState =
        composer.runIn { androidx.compose.foundation.lazy.rememberLazyListState(if (defaults and 1 != 0) 0 else index) }

    @JvmStatic
    fun rememberLazyGridState(composer: Composer): LazyGridState =
        composer.runIn { androidx.compose.foundation.lazy.grid.rememberLazyGridState() }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun collectAsLazyPagingItems(flow: Flow<*>, composer: Composer): LazyPagingItems<CatalogueStream> =
        composer.runIn { (flow as Flow<PagingData<CatalogueStream>>).collectAsLazyPagingItems() }
}

/** Rounded, circle and rectangle shapes; clipToBounds. */
object TvShapes {
    @JvmStatic fun rounded(radius: Float): ComposeShape = shapeRef(RoundedCornerShape(radius.dp))
    @JvmStatic fun circle(): ComposeShape = shapeRef(CircleShape)
    @JvmField val rectangle: RectangleShapeType = shapeRef(RectangleShape) as RectangleShapeType
    @JvmStatic fun clipToBounds(modifier: Modifier): Modifier = modifier.clipToBounds()
}

/** LazyColumn, the row measure policy, Icon, Text, the window insets and Spacer. */
object TvWidgets {
    /** LazyColumn(modifier, state, contentPadding, verticalArrangement, …, content). */
    @JvmStatic
    fun lazyColumn(modifier: Modifier, state: LazyListState, padding: PaddingValues?, arrangement: Arrangement.Vertical?, alignment: Any?, fling: Any?,
          reverse: Boolean, overscroll: Any?, content: Callback1, composer: Composer, changed: Int, defaults: Int) =
        composer.runIn {
            LazyColumn(modifier, state, padding ?: PaddingValues(0.dp), verticalArrangement = arrangement ?: Arrangement.Top) { content(this) }
        }

    @JvmStatic
    fun rowMeasurePolicy(arrangement: Arrangement.Horizontal, alignment: androidx.compose.ui.Alignment.Vertical, composer: Composer, changed: Int): RowMeasure =
        policyRef(composer.runIn { androidx.compose.foundation.layout.rowMeasurePolicy(arrangement, alignment) })

    /** Icon(vector, description, modifier, tint). */
    @JvmStatic
    fun icon(icon: IconImage, description: String?, modifier: Modifier, tint: Long, composer: Composer, changed: Int) =
        composer.runIn { Icon(icon.vector, description, modifier, color(tint)) }

    /**
     * Text(text, modifier, color, fontSize, fontWeight, letterSpacing, textAlign, lineHeight, overflow,
     * softWrap, maxLines, minLines, onTextLayout, style), its defaults mask by tv Text's parameters.
     */
    @JvmStatic
    fun text(text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: Any?, letterSpacing: Long, textAlign: Any?, lineHeight: Long,
          overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: TextStyleHolder?, composer: Composer, changed: Int,
          changed1: Int, defaults: Int) = composer.runIn {
        Text(
            text,
            if (defaults and 2 != 0) Modifier else modifier ?: Modifier,
            color = if (defaults and 4 != 0) Color.Unspecified else color(color),
            overflow = if (defaults and 0x800 != 0) TextOverflow.Clip else TextOverflow(overflow),
            softWrap = if (defaults and 0x1000 != 0) true else softWrap,
            maxLines = if (defaults and 0x2000 != 0) Int.MAX_VALUE else maxLines,
            style = if (defaults and 0x10000 != 0) LocalTextStyle.current else style?.style ?: LocalTextStyle.current,
        )
    }

    /** The safe drawing insets, and the keyboard's. */
    @JvmStatic
    fun windowInsets(composer: Composer): InsetsRef = composer.runIn {
        InsetsRef(WindowInsetsRef(WindowInsets.safeDrawing), ImeRef(androidx.compose.runtime.rememberUpdatedState(WindowInsets.isImeVisible)))
    }

    @JvmStatic fun spacer(composer: Composer, modifier: Modifier) = composer.runIn { Spacer(modifier) }
}

/** weight(1f) in a row or column; pointerInput(key, handler). */
object TvHomeModifiers {
    @JvmStatic fun weight(): Modifier = Layouts.weight(1f, true)
    @JvmStatic fun pointerInput(modifier: Modifier, key: Any?, handler: PointerInputEventHandler): Modifier = modifier.pointerInput(key, handler)
}

/** Map.getValue, with the key first. */
object MapValues {
    @JvmStatic fun getValue(key: Any?, map: Map<*, *>): Any? = if (map.containsKey(key)) map[key] else throw NoSuchElementException("Key $key is missing in the map.")
}

/** ComposableLambdaImpl kind 3's composable, which nothing builds: no content of its own here. */
object UnusedToggleContent {
    @JvmStatic fun compose(flag: Boolean, value: Any?, state: ar1, onChange: Callback1, composer: Composer, changed: Int) = Unit
}

/** Throws the message as an IllegalStateException. */
object IllegalStateThrower {
    @JvmStatic fun fail(message: String): Nothing = throw IllegalStateException(message)
}

/** Effects: BackHandler, LaunchedEffect, a scope for the caller to remember. */
object TvEffects {
    @JvmStatic
    fun backHandler(enabled: Boolean, onBack: Callback0, composer: Composer, changed: Int, defaults: Int) =
        composer.runIn { BackHandler(enabled) { onBack() } }

    @JvmStatic
    fun launchedEffect(effect: Callback2, composer: Composer, key: Any?) = composer.runIn { LaunchedEffect(key) { callJava(effect, this) } }

    @JvmStatic
    fun launchedEffect(key1: Any?, key2: Any?, key3: Any?, effect: Callback2, composer: Composer) =
        composer.runIn { LaunchedEffect(key1, key2, key3) { callJava(effect, this) } }

    @JvmStatic fun newScope(composer: Composer): ScopeRef = ScopeRef(composer.effectContext)
}

/**
 * The home's sections: the TV home rows, the catalogue refresh on resume, a channel's current guide
 * entries, the saved playback positions and the account dialog.
 */
object TvHomeSections {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun homeRows(rows: List<*>, z: Boolean, onSelectTab: Callback1, onLeave: Callback0, onShowDialog: Callback0, onOpen: Callback1, onReload: Callback0, exit: Callback0,
          composer: Composer, changed: Int) =
        composer.runIn {
            TvHomeRows(rows as List<Pair<*, *>>, z, { onSelectTab(it) }, { onShowDialog() }, { onOpen(it) }, { onReload() }, { exit() })
        }

    @JvmStatic
    fun refreshCatalog(vm: ChannelState, cacheDir: java.io.File, onDone: Callback0, composer: Composer, changed: Int) =
        composer.runIn { ChannelScreens.RefreshCatalog(vm, cacheDir) { onDone() } }

    @JvmStatic
    fun nowPlaying(epgChannelId: String, count: Int, composer: Composer, changed: Int): List<Programme> =
        composer.runIn { ChannelScreens.queryChannels(epgChannelId, count) }

    @JvmStatic fun playbackPositions(context: Context): Map<String, *> = readPlaybackPositions(context)

    /** The account dialog (ContentSections.showAccountDialog), with the current subscription. */
    @JvmStatic
    fun accountDialog(isTv: Boolean, lastUpdated: Long, onRefresh: Callback0, onAccount: Callback0, onRestart: Callback0, onDismiss: Callback0, composer: Composer, changed: Int) {
        SubscriptionHolder.current = currentSubscription()
        ViewUtils.subscription = SubscriptionHolder.current
        ContentSections.showAccountDialog(isTv, lastUpdated, onRefresh, onAccount, onRestart, onDismiss, composer as Composer, changed)
    }
}

/** tv Card's defaults: shape, colours, scale, border. */
object TvCardDefaults {
    @JvmStatic fun shape(shape: ComposeShape, defaults: Int): SurfaceShapes = SurfaceShapes(shape, shape, shape, null, null)
    @JvmStatic fun colors(container: Long, focusedContainer: Long, composer: Composer, changed: Int, defaults: Int) =
        SurfaceColors(container, RawColor.WHITE, focusedContainer, RawColor.WHITE)
    @JvmStatic fun scale(defaults: Int): SurfaceScale = SurfaceScale(1.1f)
    @JvmStatic fun border(border: TvBorder?, focusedBorder: TvBorder?, composer: Composer, defaults: Int): SurfaceBorders =
        SurfaceBorders(if (defaults and 1 != 0) null else border, if (defaults and 2 != 0) null else focusedBorder)
}

/** Draws a tv clickable surface or card with foundation: colours, border and shape follow focus. */
@androidx.compose.runtime.Composable
internal fun TvSurface(
    onClick: () -> Unit,
    modifier: Modifier,
    shape: SurfaceShapes,
    colors: SurfaceColors,
    scale: SurfaceScale?,
    border: SurfaceBorders?,
    interactionSource: MutableInteractionSource?,
    content: @androidx.compose.runtime.Composable BoxScope.() -> Unit,
) {
    val source = interactionSource ?: remember { MutableInteractionSource() }
    val focused by source.collectIsFocusedAsState()
    val currentShape = if (focused) shape.focusedShape else shape.shape
    val stroke = if (focused) border?.focusedBorder else border?.border
    val scaled = if (focused && scale != null) Modifier.graphicsLayer { scaleX = scale.focusedScale; scaleY = scale.focusedScale } else Modifier
    Box(
        modifier
            .then(scaled)
            .clip(currentShape)
            .background(color(if (focused) colors.focusedContainer else colors.container), currentShape)
            .then(if (stroke != null) Modifier.border(stroke.border.stroke, stroke.shape ?: currentShape) else Modifier)
            .clickable(source, null, onClick = onClick),
    ) {
        CompositionLocalProvider(LocalContentColor provides color(if (focused) colors.focusedContent else colors.content)) { content() }
    }
}
