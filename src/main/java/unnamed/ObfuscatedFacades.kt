@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlin.reflect.KClass
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.produceState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode as RealUiNode
import androidx.compose.ui.unit.dp
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/*
 * Obfuscated static helpers of the Java code (x31 style), each an object under exactly the name
 * the code uses, calling the real API.
 */

/** Layout helpers that need a scope instance. */
object Layouts {
    private val column = Class.forName("androidx.compose.foundation.layout.ColumnScopeInstance").getField("INSTANCE").get(null) as ColumnScope

    /** Modifier.weight of a row or column (the same parent data for both). */
    @JvmStatic
    fun weight(weight: Float, fill: Boolean): Modifier = with(column) { Modifier.weight(weight, fill) }
}

/** Runs a Java suspend lambda (continuation last) from a real suspend context. */
@Suppress("UNCHECKED_CAST")
suspend fun callJava(block: Any?, receiver: Any?): Any? =
    suspendCoroutineUninterceptedOrReturn { cont -> (block as (Any?, Any?) -> Any?)(receiver, cont) }

/** Runs a Java suspend lambda with no argument (continuation only). */
@Suppress("UNCHECKED_CAST")
suspend fun callJava1(block: Any?): Any? =
    suspendCoroutineUninterceptedOrReturn { cont -> (block as (Any?) -> Any?)(cont) }

/** Sizes; CatalogDownloadScreen (`j`). */
object mu3 {
    @JvmField val v: rv0 = l12.of(Modifier.fillMaxSize()) as rv0

    /** CatalogDownloadScreen(isTv, download (a suspend lambda), restart). */
    @JvmStatic
    fun j(isTv: Boolean, download: q21, restart: o21, composer: Composer, changed: Int) =
        composer.runIn { CatalogDownloadScreen(isTv, { callJava1(download) }, { restart.b() }) }

    @JvmStatic fun W(modifier: Modifier, focus: FocusRequesterRef): l12 = l12.of(modifier.focusRequester(focus.requester))

    /** The sign-out confirmation (SignOutDialogContent) in a dialog: Cancel (focused) dismisses, Sign out confirms. */
    @JvmStatic
    fun A(isTv: Boolean, onDismiss: o21, onConfirm: o21, composer: Composer, changed: Int) {
        val focus = composer.runIn { remember { FocusHolder() } }
        dialog(onDismiss, oj0(3), SignOutDialogContent(isTv, focus, ComposableSlot { onDismiss.b() }, ComposableSlot { onConfirm.b() }), composer)
    }

    /** The message dialog: the upgrade or renewal page as a code to scan ([value]), Close closes it. */
    @JvmStatic
    fun C(value: String?, onClose: o21, composer: Composer, changed: Int) = messageDialog(value, onClose, composer)
    @JvmStatic fun T(modifier: Modifier, fraction: Float): l12 = l12.of(modifier.fillMaxWidth(fraction))
    @JvmStatic fun S(modifier: Modifier, fraction: Float): l12 = l12.of(modifier.fillMaxHeight(fraction))
    @JvmStatic fun L0(modifier: Modifier, width: Float): l12 = l12.of(modifier.width(width.dp))
    @JvmStatic fun b0(modifier: Modifier, height: Float): l12 = l12.of(modifier.height(height.dp))
    @JvmStatic fun y0(modifier: Modifier, size: Float): l12 = l12.of(modifier.size(size.dp))

    /** Image(painter, description, modifier, alignment, contentScale, alpha, colorFilter); mask bits by those positions. */
    @JvmStatic
    fun n(painter: Painter, description: String?, modifier: Modifier?, alignment: Alignment?, scale: ContentScale?, alpha: Float, filter: Any?,
          composer: Composer, changed: Int, defaults: Int) =
        composer.runIn {
            Image(painter, description, modifier ?: Modifier, alignment ?: Alignment.Center, scale ?: ContentScale.Fit,
                if (defaults and 32 != 0) 1f else alpha, (filter as? TintFilter)?.filter)
        }
}

/** materializeModifier; CatalogLoadingScreen (`f`); whether a tab's type is still loading (`i0`). */
object dh1 {
    /** A step chip of the download wizard's strip (ComposableLambdaImpl kind 2): the step's name. */
    @JvmStatic
    fun j(step: StreamType, status: StepStatus, index: Int, composer: Composer, changed: Int) =
        composer.runIn { androidx.compose.foundation.text.BasicText(step.name.lowercase().replaceFirstChar { it.uppercase() }) }

    @JvmStatic
    fun N(composer: Composer, modifier: Modifier): l12 = l12.of(composer.real.materialize(modifier))

    @JvmStatic
    fun i0(tab: NavTab, pending: Set<*>): Boolean = tab.type in pending

    /** collectIsFocusedAsState. */
    @JvmStatic
    fun u(source: MutableInteractionSource, composer: Composer, changed: Int): ee3<Boolean> =
        stateRef(composer.runIn { source.collectIsFocusedAsState() })

    /** graphicsLayer(block). */
    @JvmStatic fun x(modifier: Modifier, block: (GraphicsLayerScope) -> Unit): l12 = l12.of(modifier.graphicsLayer(block))

    /** areEqual. */
    @JvmStatic fun l(a: Any?, b: Any?): Boolean = a == b

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun f(isTv: Boolean, type: StreamType?, count: Int, counts: Map<*, *>, pending: Set<*>, status: String?, retry: o21, tab: NavTab?,
          composer: Composer, changed: Int, defaults: Int) =
        composer.runIn { CatalogLoadingScreen(isTv, type, count, counts as Map<StreamType, Int>, pending as Set<StreamType>, status) { retry.b() } }
}

/** Padding. */
object jx1 {
    @JvmStatic
    fun Q(modifier: Modifier, padding: PaddingValues): l12 = l12.of(modifier.padding(padding))

    /** padding(horizontal, vertical); mask bits 0 and 1 leave them 0. */
    @JvmStatic
    fun T(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): l12 =
        l12.of(modifier.padding(if (defaults and 1 != 0) 0.dp else horizontal.dp, if (defaults and 2 != 0) 0.dp else vertical.dp))

    /** PaddingValues(start, top, end, bottom); a mask bit leaves its side 0. */
    @JvmStatic
    fun i(start: Float, top: Float, end: Float, bottom: Float, defaults: Int): le2 {
        fun side(bit: Int, value: Float) = if (defaults and bit != 0) 0.dp else value.dp
        return je2.of(PaddingValues(side(1, start), side(2, top), side(4, end), side(8, bottom))) as le2
    }

    /** onFocusChanged(handler). */
    @JvmStatic fun P(modifier: Modifier, handler: q21): l12 = l12.of(modifier.onFocusChanged { handler(it) })

    /** padding(all). */
    @JvmStatic fun R(modifier: Modifier, all: Float): l12 = l12.of(modifier.padding(all.dp))

    /** padding(horizontal, vertical). */
    @JvmStatic fun S(modifier: Modifier, horizontal: Float, vertical: Float): l12 = l12.of(modifier.padding(horizontal.dp, vertical.dp))

    /** padding(start, top, end, bottom). */
    @JvmStatic fun U(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): l12 =
        l12.of(modifier.padding(start.dp, top.dp, end.dp, bottom.dp))

    /** padding(start, top, end, bottom); a mask bit leaves its side 0. */
    @JvmStatic
    fun V(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): l12 {
        fun side(bit: Int, value: Float) = if (defaults and bit != 0) 0.dp else value.dp
        return l12.of(modifier.padding(side(1, start), side(2, top), side(4, end), side(8, bottom)))
    }

    /** clickable(onClick); mask 15 leaves enabled, label and role as they default. */
    @JvmStatic
    fun r(defaults: Int, onClick: o21, modifier: Modifier, label: String?, enabled: Boolean): l12 =
        l12.of(modifier.clickable(enabled = defaults and 1 != 0 || enabled, onClickLabel = label) { onClick.b() })

    /** CompositionLocalProvider(value, content). */
    @JvmStatic
    fun c(value: ProvidedValue<*>, content: Any, composer: Composer, changed: Int) =
        composer.runIn { CompositionLocalProvider(value, content = composable2(content)) }

    /** windowInsetsPadding(insets). */
    @JvmStatic fun e0(insets: HorizontalTopInsets): l12 = l12.of(Modifier.windowInsetsPadding(insets.insets))
}

/** Arrangements. */
object yk {
    @JvmField val e: kf = object : kf, Arrangement.Vertical by Arrangement.Top {}
    @JvmField val d: Arrangement.Horizontal = Arrangement.Start

    /** rememberComposableLambda(key, block), for a Java lambda class. */
    @JvmStatic
    fun P(key: Int, block: Any, composer: Composer): x30 =
        composer.runIn { val lambda = rememberComposableLambda(key, true, javaBlock(block)); remember(lambda) { x30.of(lambda) } }

    /** BorderStroke(width, color). */
    @JvmStatic fun a(width: Float, color: Long): BorderStrokeSpec = BorderStrokeSpec(width, SolidColor(color(color)))
}

/** Alignments. */
object e5 {
    @JvmField val x: mm = object : mm, Alignment.Horizontal by Alignment.Start {}
    @JvmField val l: Alignment = Alignment.TopStart
    @JvmField val v: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val u: Alignment.Vertical = Alignment.Top

    /** tv ClickableSurfaceDefaults.colors(container, content, focusedContainer, focusedContent, …). */
    @JvmStatic
    fun f(container: Long, content: Long, focusedContainer: Long, focusedContent: Long, pressedContainer: Long, pressedContent: Long,
          composer: Composer, changed: Int, defaults: Int): SurfaceColors = SurfaceColors(container, content, focusedContainer, focusedContent)

    /** tv ClickableSurfaceDefaults.border(border, focusedBorder, …); mask bit 0 leaves no border. */
    @JvmStatic
    fun e(focusedBorder: TvBorder, composer: Composer, defaults: Int): SurfaceBorders = SurfaceBorders(null, focusedBorder)

    /** tv ClickableSurfaceDefaults.scale(). */
    @JvmStatic fun h(): SurfaceScale = SurfaceScale(1.1f)
}

/** Column measure policy. */
object v10 {
    @JvmStatic
    fun a(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): x10 =
        policyRef(composer.runIn { columnMeasurePolicy(arrangement, alignment) })
}

/** Box measure policy. */
object qo {
    /** Box(modifier). */
    @JvmStatic fun a(modifier: Modifier, composer: Composer, changed: Int) = composer.runIn { androidx.compose.foundation.layout.Box(modifier) }

    @JvmStatic
    fun c(alignment: Alignment, propagateMinConstraints: Boolean): vx1 = policyRef(maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints))
}

/** RealUiNode.Companion. */
object b50 {
    @JvmField val c: Any = RealUiNode.Companion
}

/** ComposeUiNode's constructor and setters. */
@Suppress("UNCHECKED_CAST")
object a50 {
    private fun setter(real: Any): hc = hc { node, value -> (real as (Any?, Any?) -> Any?)(node, value) }

    @JvmField val b = e60 { (RealUiNode.Constructor as () -> Any?)() }
    @JvmField val f = setter(RealUiNode.SetMeasurePolicy)
    @JvmField val e = setter(RealUiNode.SetResolvedCompositionLocals)
    @JvmField val g = setter(RealUiNode.SetCompositeKeyHash)
    @JvmField val d = setter(RealUiNode.SetModifier)
    /** A node hook with no counterpart in this runtime. */
    @JvmField val h = p6 { Unit }
}

/** Updater.set / init. */
object el1 {
    @JvmStatic
    fun K(setter: (Any?, Any?) -> Any?, composer: Composer, value: Any?) = v(composer, value, setter)

    @JvmStatic
    fun v(composer: Composer, value: Any?, setter: (Any?, Any?) -> Any?) {
        val real = composer.real
        val v = if (value is pj2) value.map else if (value is LocalsMap) value.map else value
        if (real.inserting || real.rememberedValue() != v) {
            real.updateRememberedValue(v)
            real.apply<Any?, Any?>(v) { setter(this, it) }
        }
    }

    @JvmStatic
    fun C(composer: Composer, hook: (Any?) -> Any?) {
        if (composer.real.inserting) composer.real.apply<Unit, Any?>(Unit) { hook(this) }
    }

    /** tv Surface(onClick, modifier, …, shape, colors, scale, border, glow, interactionSource, content). */
    @JvmStatic
    fun b(onClick: o21, modifier: Modifier, enabled: Boolean, shape: SurfaceShapes, colors: SurfaceColors, scale: SurfaceScale?, border: SurfaceBorders?, glow: Any?,
          interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource?, content: Any, composer: Composer, changed: Int, changed1: Int, defaults: Int) =
        composer.runIn { TvSurface({ onClick.b() }, modifier, shape, colors, scale, if (defaults and 256 != 0) null else border, interactionSource, composable3(content)) }

    /** viewModel(modelClass, owner, key, extras). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun T(type: KClass<*>, owner: androidx.lifecycle.ViewModelStoreOwner, key: String?, extras: androidx.lifecycle.viewmodel.CreationExtras, composer: Composer): ViewModel =
        composer.runIn { viewModel(type as KClass<ViewModel>, owner, key, null, extras) }
}

/** The key hash setter and the node hook together (an R8 outline). */
object lv0 {
    /** prefix + number + separator + total ("Step 2 of 3"). */
    @JvmStatic fun e(number: Int, total: Int, prefix: String, separator: String): String = prefix + number + separator + total

    /** A new focus requester in the slot the caller just read empty. */
    @JvmStatic
    fun d(composer: Composer): FocusRequesterRef = FocusRequesterRef().also { composer.h0(it) }

    /** String concatenation. */
    @JvmStatic fun i(a: String, b: String, c: String): String = a + b + c

    @JvmStatic
    fun r(keyHash: Int, composer: Composer, setter: (Any?, Any?) -> Any?, composer2: Composer, hook: (Any?) -> Any?) {
        el1.v(composer, keyHash, setter)
        el1.C(composer2, hook)
    }
}

/** Composer.Empty as `M()` returns it. */
object h50 {
    @JvmField val a: mf = mf.EMPTY
}

/** Material typography, read as fields a (displayLarge) to o (labelSmall). */
class ev3(t: Typography) {
    @JvmField val a = ao3(t.displayLarge)
    @JvmField val b = ao3(t.displayMedium)
    @JvmField val c = ao3(t.displaySmall)
    @JvmField val d = ao3(t.headlineLarge)
    @JvmField val e = ao3(t.headlineMedium)
    @JvmField val f = ao3(t.headlineSmall)
    @JvmField val g = ao3(t.titleLarge)
    @JvmField val h = ao3(t.titleMedium)
    @JvmField val i = ao3(t.titleSmall)
    @JvmField val j = ao3(t.bodyLarge)
    @JvmField val k = ao3(t.bodyMedium)
    @JvmField val l = ao3(t.bodySmall)
    @JvmField val m = ao3(t.labelLarge)
    @JvmField val n = ao3(t.labelMedium)
    @JvmField val o = ao3(t.labelSmall)
}

/** Material colours as raw longs, read as fields a (primary) to z (onErrorContainer). */
class l10(s: ColorScheme) {
    @JvmField val a = s.primary.raw
    @JvmField val b = s.onPrimary.raw
    @JvmField val c = s.primaryContainer.raw
    @JvmField val d = s.onPrimaryContainer.raw
    @JvmField val e = s.inversePrimary.raw
    @JvmField val f = s.secondary.raw
    @JvmField val g = s.onSecondary.raw
    @JvmField val h = s.secondaryContainer.raw
    @JvmField val i = s.onSecondaryContainer.raw
    @JvmField val j = s.tertiary.raw
    @JvmField val k = s.onTertiary.raw
    @JvmField val l = s.tertiaryContainer.raw
    @JvmField val m = s.onTertiaryContainer.raw
    @JvmField val n = s.background.raw
    @JvmField val o = s.onBackground.raw
    @JvmField val p = s.surface.raw
    @JvmField val q = s.onSurface.raw
    @JvmField val r = s.surfaceVariant.raw
    @JvmField val s = s.onSurfaceVariant.raw
    @JvmField val t = s.surfaceTint.raw
    @JvmField val u = s.inverseSurface.raw
    @JvmField val v = s.inverseOnSurface.raw
    @JvmField val w = s.error.raw
    @JvmField val x = s.onError.raw
    @JvmField val y = s.errorContainer.raw
    @JvmField val z = s.onErrorContainer.raw
}

/** A colour's raw bits, as the Java code passes colours. */
val androidx.compose.ui.graphics.Color.raw: Long get() = value.toLong()

/** LocalTypography (material). */
object gv3 {
    @JvmField val a = LocalReader { c -> ev3(c.runIn { MaterialTheme.typography }) }
}

/** LocalColorScheme (material). */
object n10 {
    @JvmField val a = LocalReader { c -> l10(c.runIn { MaterialTheme.colorScheme }) }
}

/** Material Text (text, modifier, color, …, style); only the text, modifier, colour and style are read. */
object in3 {
    @JvmStatic
    fun b(text: String, modifier: Modifier?, color: Long, fontSize: Long, letterSpacing: Long, fontWeight: Any?, lineHeight: Long,
          overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: ao3?, composer: Composer, changed: Int, changed1: Int, defaults: Int) =
        composer.runIn { Text(text, modifier ?: Modifier, color = color(color), style = style?.style ?: LocalTextStyle.current) }
}

/** produceState. */
object cm1 {
    /** painterResource. */
    @JvmStatic fun D(id: Int, composer: Composer, changed: Int): Painter = composer.runIn { painterResource(id) }

    /** produceState(emptyList(), k1, k2, k3, producer). */
    @JvmStatic
    fun F(k1: Any?, k2: Any?, k3: Any?, producer: e31, composer: Composer): ee3<Any?> =
        stateRef(composer.runIn { produceState<Any?>(emptyList<Any?>(), k1, k2, k3) { callJava(producer, this) } })

    @JvmStatic
    fun G(initial: Any?, key: Any?, producer: e31, composer: Composer, changed: Int): ee3<Any?> =
        stateRef(composer.runIn { produceState(initial, key) { callJava(producer, this) } })
}

/** rememberSaveable(keys) { init() }. */
object rk1 {
    @JvmStatic
    fun v(keys: Array<Any?>, init: o21, composer: Composer, changed: Int): Any =
        composer.runIn { rememberSaveable(*keys) { init.b()!! } }

    /** The sort button's icon. */
    @JvmStatic fun m(): IconImage = IconImage(Icons.AutoMirrored.Filled.List)
}

/** LazyVerticalGrid(columns, modifier, state, contentPadding, verticalArrangement, horizontalArrangement, …, content). */
object fk1 {
    @JvmStatic
    fun b(columns: GridCells, modifier: Modifier?, state: Any?, contentPadding: PaddingValues?, vertical: Arrangement.Vertical?, horizontal: Arrangement.Horizontal?,
          fling: Any?, reverse: Boolean, overscroll: Any?, content: q21, composer: Composer, changed: Int, defaults: Int) =
        composer.runIn {
            LazyVerticalGrid(columns, modifier ?: Modifier, contentPadding = contentPadding ?: PaddingValues(0.dp),
                verticalArrangement = vertical ?: Arrangement.Top, horizontalArrangement = horizontal ?: Arrangement.Start) { content(this) }
        }
}

/** Strings: isBlank. */
object rf3 {
    @JvmStatic
    fun k0(text: CharSequence): Boolean = text.isBlank()

    /** trim. */
    @JvmStatic fun z0(text: CharSequence): CharSequence = text.trim()
}

/** Throws for a `when` with no matching branch. */
object ic0 {
    @JvmStatic
    fun b(): Nothing = throw NoWhenBranchMatchedException()
}

/** emptyList. */
object nq0 {
    @JvmField val k: List<Any?> = emptyList()
}

/** Unit. */
object rw3 {
    @JvmField val a: Unit = Unit
}

/** The Java suspend producer convention for Kotlin bodies: `i(scope, continuation)`. */
@Suppress("UNCHECKED_CAST")
fun startJava(continuation: Any?, body: suspend () -> Any?): Any? =
    (body as (Continuation<Any?>) -> Any?)(continuation as Continuation<Any?>)

/** A real ProduceStateScope as the producers read it. */
@Suppress("UNCHECKED_CAST")
fun <T> produceScope(scope: Any?): ProduceStateScope<T> = scope as ProduceStateScope<T>

/** LazyGridScope, as the grid contents receive it. */
fun gridScope(scope: Any?): LazyGridScope = scope as LazyGridScope

/** startUndispatchedOrReturn: runs [block] in [receiver] at once, completing [completion]. */
fun rk1.G(completion: fx0, undispatched: Boolean, receiver: kotlinx.coroutines.CoroutineScope, block: n): Any? =
    block.startIn(receiver, completion)

/** MotionDurationScale.Key, and a scale's factor. */
val e5.e0: androidx.compose.ui.MotionDurationScale.Key get() = androidx.compose.ui.MotionDurationScale.Key

fun androidx.compose.ui.MotionDurationScale.G() = scaleFactor

/** coroutineScope { block }. */
suspend fun mu3.M(block: SuspendBlock): Any? = kotlinx.coroutines.coroutineScope { block.run(this) }
