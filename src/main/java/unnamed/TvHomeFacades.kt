@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.foundation.layout.ExperimentalLayoutApi::class)

package unnamed

import android.app.Activity
import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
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
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/*
 * The obfuscated names the TV home (ScreenComponents) calls, over the real API: small types for
 * what its declarations and casts name, and objects with its static members. Dp and TextUnit cross
 * as raw floats and longs, colours as raw longs. tv-material3 is not on the class path: its Surface
 * and Card (el1.b, i70.q) are drawn with foundation, keeping their focused colours, borders and
 * shapes.
 */

// ── Types ───────────────────────────────────────────────────────────────────

/** An ImageVector. */
class hc1(@JvmField val vector: ImageVector)

/** A shape. */
interface k03 : Shape

private class TvShapeRef(val shape: Shape) : c91, Shape by shape {
    override fun equals(other: Any?) = other is TvShapeRef && other.shape == shape
    override fun hashCode() = shape.hashCode()
}

fun shapeRef(shape: Shape): k03 = shape as? k03 ?: TvShapeRef(shape)

/** A row's measure policy. */
interface v03 : androidx.compose.ui.layout.MeasurePolicy

/** Alignment.Vertical. */
interface nm : androidx.compose.ui.Alignment.Vertical

/** Arrangement.Horizontal. */
interface jf : Arrangement.Horizontal

/** A colour, by its raw bits (a); the companion holds White (c), Transparent (f), Black (b) and copy(alpha) (b). */
class c10(@JvmField val a: Long) {
    override fun equals(other: Any?) = other is c10 && other.a == a
    override fun hashCode() = a.hashCode()

    companion object {
        @JvmField val c = Color.White.raw
        @JvmField val f = Color.Transparent.raw
        @JvmField val b = Color.Black.raw

        @JvmStatic
        fun b(alpha: Float, color: Long): Long = color(color).copy(alpha = alpha).raw
    }
}

/** A FocusRequester, created by the code (`new tz0()`) or remembered by lv0.d. */
open class tz0 : FocusRequesterHolder {
    @JvmField val requester = FocusRequester()

    /** Requests focus; false while no node holds the requester. */
    fun request(): Boolean = runCatching { requester.requestFocus() }.getOrDefault(false)
}

/** The FocusManager. */
class jz0(@JvmField val manager: FocusManager)

/** Density: y(dp) converts to pixels. */
class nh0(@JvmField val density: Density) {
    fun y(dp: Float): Float = with(density) { dp.dp.toPx() }
}

/** Two pixel sizes (rememberPixelSpacing). */
class lt3(@JvmField val a: Float, @JvmField val b: Float)

/** A MutableInteractionSource. */
class q32 : MutableInteractionSource by MutableInteractionSource()

/** The paged items of a flow (LazyPagingItems). */
class xp1(@JvmField val items: LazyPagingItems<Channel2>)

/** A LazyListState. */
class sp1(@JvmField val state: LazyListState)

/** A LazyGridState. */
class wn1(@JvmField val state: LazyGridState)

/** The view model store owner, and its creation extras. */
class q04(@JvmField val owner: ViewModelStoreOwner)
class wa0(@JvmField val extras: CreationExtras)

/** A Triple. */
data class zr3(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Any?)

/** A Pair, as the screens read it (k, l). */
data class og2(@JvmField val k: Any?, @JvmField val l: Any?)

/** A watch progress (a(): the fraction watched). */
class ks2(private val fraction: Float) {
    fun a(): Float = fraction
}

/** A guide entry. */
class js2(@JvmField val entry: Programme)

/** The TV home's rows: og2(title, channels). */
class u81(@JvmField val a: List<Any?>)

/** A coroutine scope remembered by the code, cancelled when its slot is forgotten (rememberCoroutineScope). */
class ScopeRef(context: CoroutineContext) : pa0, ContextHolder, CoroutineScope, RememberObserver {
    override val coroutineContext: CoroutineContext = context + SupervisorJob(context[Job])
    override fun j(): Any? = coroutineContext
    override fun onRemembered() {}
    override fun onForgotten() = cancel()
    override fun onAbandoned() = cancel()
}

/** A composition local with a default from [default] (`a(v)` provides v). */
class xo0(default: o21, tag: Byte) : LocalReader<Any?> {
    @JvmField val local = compositionLocalOf { default.b() }
    fun a(value: Any?): ProvidedValue<Any?> = local provides value
    override fun read(composer: Composer): Any? = composer.real.consume(local)
}

/** A border: tv Border(border, inset, shape); mask bit 1 leaves the inset 0, bit 2 the shape. */
class xn(@JvmField val border: fo, @JvmField val shape: k03?, mask: Int)

/** A BorderStroke (width, brush). */
class fo(@JvmField val width: Float, @JvmField val brush: Brush) {
    val stroke get() = BorderStroke(width.dp, brush)
}

/** A clickable surface's shapes (tv ClickableSurfaceShape, CardShape). */
class b00(@JvmField val shape: k03, @JvmField val focusedShape: k03, @JvmField val pressedShape: k03, disabled: k03?, focusedDisabled: k03?)

/** A clickable surface's colours (container and content, unfocused and focused). */
class yz(@JvmField val container: Long, @JvmField val content: Long, @JvmField val focusedContainer: Long, @JvmField val focusedContent: Long)

/** A clickable surface's borders. */
class xz(@JvmField val border: xn?, @JvmField val focusedBorder: xn?)

/** A clickable surface's scale (focused). */
class a00(@JvmField val focusedScale: Float)

/** Modifier.zIndex(z). */
class x44(z: Float) : l12, Modifier by Modifier.zIndex(z)

/** A graphics layer block that scales a focused card up (tag 1). */
class bz0(private val tag: Byte, private val focused: Boolean) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        val scale = if (focused) 1.05f else 1f
        scope.scaleX = scale
        scope.scaleY = scale
    }
}

/** WindowInsets, as the code passes it. */
class qw3(@JvmField val insets: WindowInsets)

/** insets.only(sides). */
class mr1(insets: qw3, sides: Int) {
    @JvmField val insets: WindowInsets = insets.insets.only(WindowInsetsSides.Horizontal + WindowInsetsSides.Top)
}

/** The window insets holder: safe drawing (l) and the keyboard (c, with its visibility d). */
class InsetsRef(@JvmField val l: qw3, @JvmField val c: ImeRef)
class ImeRef(@JvmField val d: State<Boolean>)

/** An iterator over a collection (the code's `new o0(items, 0)`). */
class o0(items: Iterable<*>, tag: Byte) : Iterator<Any?> by items.iterator()

/** EnumEntries as a list. */
class tr0(entries: List<*>) : List<Any?> by entries {
    /** The size (the wizard strip's "of N"). */
    fun a() = size
}

/** A TextUnit from its packed bits. */
fun textUnit(raw: Long): TextUnit = TextUnit(raw)

/** A Flow as a [cx0]. */
fun flowRef(flow: Flow<*>): cx0 = flow as? cx0 ?: object : cx0 {
    @Suppress("UNCHECKED_CAST")
    override suspend fun b(collector: dx0) = (flow as Flow<Any?>).collect(collector)
    override suspend fun collect(collector: FlowCollector<Any?>) = b(dx0.of(collector))
}

/** Material typography as the TV screens read it (the same fields as ev3). */
class dv3(t: Typography) {
    @JvmField val h = ao3(t.titleMedium)
    @JvmField val k = ao3(t.bodyMedium)
    @JvmField val m = ao3(t.labelLarge)
}

/** The colour scheme with state-backed colours: s (onSurfaceVariant), w (error). */
class k10(scheme: androidx.compose.material3.ColorScheme) {
    @JvmField val s: State<c10> = mutableStateOf(c10(scheme.onSurfaceVariant.raw))
    @JvmField val w: State<c10> = mutableStateOf(c10(scheme.error.raw))
}

/** The TV home's colours. */
object jh2 {
    @JvmField val o = Palette.secondaryText
    @JvmField val e = Color(0xFF3D8BFF).raw
    @JvmField val m = Color(0xFFE6EDF3).raw
    @JvmField val n = Color(0xFF1A2029).raw
    @JvmField val s = Color(0xFF161B22).raw
    @JvmField val t = Color(0xFF1F2A38).raw
}

/** A card's focused border brush. */
object fo3 {
    @JvmField val a: Brush = Brush.linearGradient(listOf(Color(0xFF3D8BFF), Color(0xFF8FB8FF)))
}

/** The search results' pixel spacing. */
object vp {
    @JvmField val a = xo0({ lt3(0f, 0f) }, 0)
}

// ── Composition locals ──────────────────────────────────────────────────────

object m7 {
    @JvmField val b = LocalContext
}

object wt1 {
    @JvmField val a = LocalActivity
}

/** LocalViewModelStoreOwner. */
object eu1 {
    @JvmField val a = LocalReader { c -> c.runIn { LocalViewModelStoreOwner.current }?.let(::q04) }
}

object fv3 {
    @JvmField val a = LocalReader { c -> dv3(c.runIn { MaterialTheme.typography }) }
}

object m10 {
    @JvmField val a = LocalReader { c -> k10(c.runIn { MaterialTheme.colorScheme }) }
}

// ── Functions ───────────────────────────────────────────────────────────────

/** mutableStateOf (Z), rememberUpdatedState (d0), LazyColumn (a). */
object vm1 {
    @JvmStatic fun Z(value: Any?): MutableValue = StateRef(mutableStateOf(value))

    @JvmStatic
    fun d0(value: Any?, composer: Composer): MutableState<Any?> =
        composer.runIn { rememberUpdatedState(value) } as MutableState<Any?>

    /** LazyColumn(modifier, state, contentPadding, verticalArrangement, …, content). */
    @JvmStatic
    fun a(modifier: Modifier, state: sp1, padding: PaddingValues?, arrangement: Arrangement.Vertical?, alignment: Any?, fling: Any?,
          reverse: Boolean, overscroll: Any?, content: q21, composer: Composer, changed: Int, defaults: Int) =
        composer.runIn {
            LazyColumn(modifier, state.state, padding ?: PaddingValues(0.dp), verticalArrangement = arrangement ?: Arrangement.Top) { content(this) }
        }
}

/** Rounded (b) and circle (a) shapes. */
object l03 {
    @JvmStatic fun b(radius: Float): k03 = shapeRef(RoundedCornerShape(radius.dp))
    @JvmStatic fun a(): k03 = shapeRef(CircleShape)
}

/** RectangleShape (h); clipToBounds (D). */
object e54 {
    @JvmField val h: c91 = shapeRef(RectangleShape) as c91
    @JvmStatic fun D(modifier: Modifier): l12 = l12.of(modifier.clipToBounds())
}

/** The row measure policy. */
object u03 {
    @JvmStatic
    fun a(arrangement: Arrangement.Horizontal, alignment: androidx.compose.ui.Alignment.Vertical, composer: Composer, changed: Int): v03 =
        policyRef(composer.runIn { rowMeasurePolicy(arrangement, alignment) })
}

/** Icon(vector, description, modifier, tint). */
object ya1 {
    @JvmStatic
    fun a(icon: hc1, description: String?, modifier: Modifier, tint: Long, composer: Composer, changed: Int) =
        composer.runIn { Icon(icon.vector, description, modifier, color(tint)) }
}

/**
 * Text(text, modifier, color, fontSize, fontWeight, letterSpacing, textAlign, lineHeight, overflow,
 * softWrap, maxLines, minLines, onTextLayout, style), its defaults mask by tv Text's parameters.
 */
object hn3 {
    @JvmStatic
    fun b(text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: Any?, letterSpacing: Long, textAlign: Any?, lineHeight: Long,
          overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: ao3?, composer: Composer, changed: Int,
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
}

/** pointerInput(key, handler). */
object wi3 {
    @JvmStatic fun a(modifier: Modifier, key: Any?, handler: PointerInputEventHandler): l12 = l12.of(modifier.pointerInput(key, handler))
}

/** Maps: getValue (u), mapCapacity (B). */
object zw1 {
    /** ComposableLambdaImpl kind 3's composable, which nothing builds: no content of its own here. */
    @JvmStatic fun b(flag: Boolean, value: Any?, state: ar1, onChange: q21, composer: Composer, changed: Int) = Unit

    @JvmStatic fun u(key: Any?, map: Map<*, *>): Any? = if (map.containsKey(key)) map[key] else throw NoSuchElementException("Key $key is missing in the map.")
    @JvmStatic fun B(expectedSize: Int): Int = if (expectedSize < 3) expectedSize + 1 else (expectedSize / 0.75f + 1f).toInt()
}

/** collectionSizeOrDefault. */
object w00 {
    @JvmStatic fun x0(items: Iterable<*>, default: Int): Int = if (items is Collection<*>) items.size else default
}

/** collectAsLazyPagingItems. */
object zp1 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(flow: Flow<*>, composer: Composer): xp1 = xp1(composer.runIn { (flow as Flow<PagingData<Channel2>>).collectAsLazyPagingItems() })
}

/** rememberLazyListState(index); mask bits leave index and offset 0. */
object up1 {
    @JvmStatic
    fun a(index: Int, composer: Composer, defaults: Int): sp1 = sp1(composer.runIn { rememberLazyListState(if (defaults and 1 != 0) 0 else index) })
}

/** rememberLazyGridState. */
object yn1 {
    @JvmStatic fun a(composer: Composer): wn1 = composer.runIn { val state = rememberLazyGridState(); remember(state) { wn1(state) } }
}

/** The window insets (g) and Spacer (b). */
object sk1 {
    @JvmStatic
    fun g(composer: Composer): InsetsRef = composer.runIn {
        InsetsRef(qw3(WindowInsets.safeDrawing), ImeRef(rememberUpdatedState(WindowInsets.isImeVisible)))
    }

    @JvmStatic fun b(composer: Composer, modifier: Modifier) = composer.runIn { Spacer(modifier) }
}

/** weight(1f) in a row or column. */
object y10 {
    @JvmStatic fun a(): l12 = l12.of(Layouts.weight(1f, true))
}

/** The view model lookup's class key. */
object pw2 {
    @JvmStatic fun a(type: Class<*>): KClass<*> = type.kotlin
}

/** Throws the message as an IllegalStateException. */
object co0 {
    @JvmStatic fun l(message: String): Nothing = throw IllegalStateException(message)
}

/** Effects: BackHandler (D), LaunchedEffect (N, P), the TV home rows (S), a remembered scope (Z). */
object ho {
    @JvmStatic
    fun D(enabled: Boolean, onBack: o21, composer: Composer, changed: Int, defaults: Int) =
        composer.runIn { BackHandler(enabled) { onBack.b() } }

    @JvmStatic
    fun N(effect: e31, composer: Composer, key: Any?) = composer.runIn { LaunchedEffect(key) { callJava(effect, this) } }

    @JvmStatic
    fun P(key1: Any?, key2: Any?, key3: Any?, effect: e31, composer: Composer) =
        composer.runIn { LaunchedEffect(key1, key2, key3) { callJava(effect, this) } }

    /** A scope for the caller to remember. */
    @JvmStatic fun Z(composer: Composer): ScopeRef = ScopeRef(composer.effectContext)

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun S(rows: List<*>, z: Boolean, onSelectTab: q21, bottom: o21, onShowDialog: o21, onOpen: q21, onReload: o21, exit: o21,
          composer: Composer, changed: Int) =
        composer.runIn {
            TvHomeRows(rows as List<og2>, z, { onSelectTab(it) }, { onShowDialog.b() }, { onOpen(it) }, { onReload.b() }, { exit.b() })
        }
}

/** The catalogue refresh on resume (f); a channel's current guide entries (w). */
object ov {
    @JvmStatic
    fun f(vm: ChannelState, cacheDir: java.io.File, onDone: o21, composer: Composer, changed: Int) =
        composer.runIn { ChannelScreens.RefreshCatalog(vm, cacheDir) { onDone.b() } }

    @JvmStatic
    fun w(epgChannelId: String, count: Int, composer: Composer, changed: Int): List<js2> =
        composer.runIn { ChannelScreens.queryChannels(epgChannelId, count) }.map(::js2)
}

/** The saved playback positions. */
object uo2 {
    @JvmStatic fun h(context: Context): Map<String, *> = readPlaybackPositions(context)
}

/** The account dialog (ContentSections.showUpdateBanner), with the current subscription. */
object g4 {
    @JvmStatic
    fun a(isTv: Boolean, lastUpdated: Long, onRefresh: o21, onAccount: o21, onRestart: o21, onDismiss: o21, composer: Composer, changed: Int) {
        pm1.b = currentSubscription()
        ViewUtils.subscription = pm1.b
        ContentSections.showUpdateBanner(isTv, lastUpdated, onRefresh, onAccount, onRestart, onDismiss, composer as x31, changed)
    }
}

/** tv Card's defaults: shape (d), colours (b), scale (c), border (a). */
object kt {
    @JvmStatic fun d(shape: k03, defaults: Int): b00 = b00(shape, shape, shape, null, null)
    @JvmStatic fun b(container: Long, focusedContainer: Long, composer: Composer, changed: Int, defaults: Int) =
        yz(container, c10.c, focusedContainer, c10.c)
    @JvmStatic fun c(defaults: Int): a00 = a00(1.1f)
    @JvmStatic fun a(border: xn?, focusedBorder: xn?, composer: Composer, defaults: Int): xz =
        xz(if (defaults and 1 != 0) null else border, if (defaults and 2 != 0) null else focusedBorder)
}

/** Draws a tv clickable surface or card with foundation: colours, border and shape follow focus. */
@androidx.compose.runtime.Composable
internal fun TvSurface(
    onClick: () -> Unit,
    modifier: Modifier,
    shape: b00,
    colors: yz,
    scale: a00?,
    border: xz?,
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
