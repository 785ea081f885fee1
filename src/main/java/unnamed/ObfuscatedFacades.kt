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
import androidx.compose.runtime.State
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
 * Obfuscated static helpers of the Java code (Composer style), each an object under exactly the name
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
    @JvmField val v: Modifier = Modifier.fillMaxSize()

    /** CatalogDownloadScreen(isTv, download (a suspend lambda), restart). */
    @JvmStatic
    fun j(isTv: Boolean, download: Callback1, restart: Callback0, composer: Composer, changed: Int) =
        composer.runIn { CatalogDownloadScreen(isTv, { callJava1(download) }, { restart.b() }) }

    @JvmStatic fun W(modifier: Modifier, focus: tz0): Modifier = modifier.focusRequester(focus.requester)

    /** The sign-out confirmation (SignOutDialogContent) in a dialog: Cancel (focused) dismisses, Sign out confirms. */
    @JvmStatic
    fun A(isTv: Boolean, onDismiss: Callback0, onConfirm: Callback0, composer: Composer, changed: Int) {
        val focus = composer.runIn { remember { FocusHolder() } }
        dialog(onDismiss, oj0(3), SignOutDialogContent(isTv, focus, ComposableSlot { onDismiss.b() }, ComposableSlot { onConfirm.b() }), composer)
    }

    /** The message dialog: the upgrade or renewal page as a code to scan ([value]), Close closes it. */
    @JvmStatic
    fun C(value: String?, onClose: Callback0, composer: Composer, changed: Int) = messageDialog(value, onClose, composer)
    @JvmStatic fun T(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
    @JvmStatic fun S(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxHeight(fraction)
    @JvmStatic fun L0(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)
    @JvmStatic fun b0(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)
    @JvmStatic fun y0(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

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
    fun N(composer: Composer, modifier: Modifier): Modifier = composer.real.materialize(modifier)

    @JvmStatic
    fun i0(tab: NavTab, pending: Set<*>): Boolean = tab.type in pending

    /** collectIsFocusedAsState. */
    @JvmStatic
    fun u(source: MutableInteractionSource, composer: Composer, changed: Int): State<Boolean> =
        composer.runIn { source.collectIsFocusedAsState() }

    /** graphicsLayer(block). */
    @JvmStatic fun x(modifier: Modifier, block: (GraphicsLayerScope) -> Unit): Modifier = modifier.graphicsLayer(block)

    /** areEqual. */
    @JvmStatic fun l(a: Any?, b: Any?): Boolean = a == b

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun f(isTv: Boolean, type: StreamType?, count: Int, counts: Map<*, *>, pending: Set<*>, status: String?, retry: Callback0, tab: NavTab?,
          composer: Composer, changed: Int, defaults: Int) =
        composer.runIn { CatalogLoadingScreen(isTv, type, count, counts as Map<StreamType, Int>, pending as Set<StreamType>, status) { retry.b() } }
}

/** Padding. */
object jx1 {
    @JvmStatic
    fun Q(modifier: Modifier, padding: PaddingValues): Modifier = modifier.padding(padding)

    /** padding(horizontal, vertical); mask bits 0 and 1 leave them 0. */
    @JvmStatic
    fun T(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        modifier.padding(if (defaults and 1 != 0) 0.dp else horizontal.dp, if (defaults and 2 != 0) 0.dp else vertical.dp)

    /** PaddingValues(start, top, end, bottom); a mask bit leaves its side 0. */
    @JvmStatic
    fun i(start: Float, top: Float, end: Float, bottom: Float, defaults: Int): PaddingRef {
        fun side(bit: Int, value: Float) = if (defaults and bit != 0) 0.dp else value.dp
        return PaddingRef(PaddingValues(side(1, start), side(2, top), side(4, end), side(8, bottom)))
    }

    /** onFocusChanged(handler). */
    @JvmStatic fun P(modifier: Modifier, handler: Callback1): Modifier = modifier.onFocusChanged { handler(it) }

    /** padding(all). */
    @JvmStatic fun R(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    /** padding(horizontal, vertical). */
    @JvmStatic fun S(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)

    /** padding(start, top, end, bottom). */
    @JvmStatic fun U(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

    /** padding(start, top, end, bottom); a mask bit leaves its side 0. */
    @JvmStatic
    fun V(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier {
        fun side(bit: Int, value: Float) = if (defaults and bit != 0) 0.dp else value.dp
        return modifier.padding(side(1, start), side(2, top), side(4, end), side(8, bottom))
    }

    /** clickable(onClick); mask 15 leaves enabled, label and role as they default. */
    @JvmStatic
    fun r(defaults: Int, onClick: Callback0, modifier: Modifier, label: String?, enabled: Boolean): Modifier =
        modifier.clickable(enabled = defaults and 1 != 0 || enabled, onClickLabel = label) { onClick.b() }

    /** CompositionLocalProvider(value, content). */
    @JvmStatic
    fun c(value: ProvidedValue<*>, content: Any, composer: Composer, changed: Int) =
        composer.runIn { CompositionLocalProvider(value, content = composable2(content)) }

    /** windowInsetsPadding(insets). */
    @JvmStatic fun e0(insets: mr1): Modifier = Modifier.windowInsetsPadding(insets.insets)
}

/** Arrangements. */
object yk {
    @JvmField val e: Arrangement.Vertical = Arrangement.Top
    @JvmField val d: jf = object : jf, Arrangement.Horizontal by Arrangement.Start {}

    /** rememberComposableLambda(key, block), for a Java lambda class. */
    @JvmStatic
    fun P(key: Int, block: Any, composer: Composer): ComposableContent =
        composer.runIn { val lambda = rememberComposableLambda(key, true, javaBlock(block)); remember(lambda) { ComposableContent.of(lambda) } }

    /** BorderStroke(width, color). */
    @JvmStatic fun a(width: Float, color: Long): fo = fo(width, SolidColor(color(color)))
}

/** Alignments. */
object e5 {
    @JvmField val x: Alignment.Horizontal = Alignment.Start
    @JvmField val l: Alignment = Alignment.TopStart
    @JvmField val v: nm = object : nm, Alignment.Vertical by Alignment.CenterVertically {}
    @JvmField val u: Alignment.Vertical = Alignment.Top

    /** tv ClickableSurfaceDefaults.colors(container, content, focusedContainer, focusedContent, …). */
    @JvmStatic
    fun f(container: Long, content: Long, focusedContainer: Long, focusedContent: Long, pressedContainer: Long, pressedContent: Long,
          composer: Composer, changed: Int, defaults: Int): yz = yz(container, content, focusedContainer, focusedContent)

    /** tv ClickableSurfaceDefaults.border(border, focusedBorder, …); mask bit 0 leaves no border. */
    @JvmStatic
    fun e(focusedBorder: xn, composer: Composer, defaults: Int): xz = xz(null, focusedBorder)

    /** tv ClickableSurfaceDefaults.scale(). */
    @JvmStatic fun h(): a00 = a00(1.1f)
}

/** Column measure policy. */
object v10 {
    @JvmStatic
    fun a(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        policyRef(composer.runIn { columnMeasurePolicy(arrangement, alignment) })
}

/** Box measure policy. */
object qo {
    /** Box(modifier). */
    @JvmStatic fun a(modifier: Modifier, composer: Composer, changed: Int) = composer.runIn { androidx.compose.foundation.layout.Box(modifier) }

    @JvmStatic
    fun c(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy = policyRef(maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints))
}

/** RealUiNode.Companion. */
object b50 {
    @JvmField val c: Any = RealUiNode.Companion
}

/** ComposeUiNode's constructor and setters. */
@Suppress("UNCHECKED_CAST")
object a50 {
    private fun setter(real: Any): UiNodeSetter = UiNodeSetter { node, value -> (real as (Any?, Any?) -> Any?)(node, value) }

    @JvmField val b = UiNodeFactory { (RealUiNode.Constructor as () -> Any?)() }
    @JvmField val f = setter(RealUiNode.SetMeasurePolicy)
    @JvmField val e = setter(RealUiNode.SetResolvedCompositionLocals)
    @JvmField val g = setter(RealUiNode.SetCompositeKeyHash)
    @JvmField val d = setter(RealUiNode.SetModifier)
    /** A node hook with no counterpart in this runtime. */
    @JvmField val h = UiNodeHook { Unit }
}

/** Updater.set / init. */
object el1 {
    @JvmStatic
    fun K(setter: (Any?, Any?) -> Any?, composer: Composer, value: Any?) = v(composer, value, setter)

    @JvmStatic
    fun v(composer: Composer, value: Any?, setter: (Any?, Any?) -> Any?) {
        val real = composer.real
        val v = if (value is LocalsMap) value.map else value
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
    fun b(onClick: Callback0, modifier: Modifier, enabled: Boolean, shape: b00, colors: yz, scale: a00?, border: xz?, glow: Any?,
          interactionSource: q32?, content: Any, composer: Composer, changed: Int, changed1: Int, defaults: Int) =
        composer.runIn { TvSurface({ onClick.b() }, modifier, shape, colors, scale, if (defaults and 256 != 0) null else border, interactionSource, composable3(content)) }

    /** viewModel(modelClass, owner, key, extras). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun T(type: KClass<*>, owner: q04, key: String?, extras: wa0, composer: Composer): ViewModel =
        composer.runIn { viewModel(type as KClass<ViewModel>, owner.owner, key, null, extras.extras) }
}

/** The key hash setter and the node hook together (an R8 outline). */
object lv0 {
    /** prefix + number + separator + total ("Step 2 of 3"). */
    @JvmStatic fun e(number: Int, total: Int, prefix: String, separator: String): String = prefix + number + separator + total

    /** A new focus requester in the slot the caller just read empty. */
    @JvmStatic
    fun d(composer: Composer): tz0 = tz0().also { composer.updateRememberedValue(it) }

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
    @JvmField val a: EmptySlotMarker = EmptySlotMarker.EMPTY
}

/** Material typography, read as fields a (displayLarge) to o (labelSmall). */
class ev3(t: Typography) {
    @JvmField val a = TextStyleHolder(t.displayLarge)
    @JvmField val b = TextStyleHolder(t.displayMedium)
    @JvmField val c = TextStyleHolder(t.displaySmall)
    @JvmField val d = TextStyleHolder(t.headlineLarge)
    @JvmField val e = TextStyleHolder(t.headlineMedium)
    @JvmField val f = TextStyleHolder(t.headlineSmall)
    @JvmField val g = TextStyleHolder(t.titleLarge)
    @JvmField val h = TextStyleHolder(t.titleMedium)
    @JvmField val i = TextStyleHolder(t.titleSmall)
    @JvmField val j = TextStyleHolder(t.bodyLarge)
    @JvmField val k = TextStyleHolder(t.bodyMedium)
    @JvmField val l = TextStyleHolder(t.bodySmall)
    @JvmField val m = TextStyleHolder(t.labelLarge)
    @JvmField val n = TextStyleHolder(t.labelMedium)
    @JvmField val o = TextStyleHolder(t.labelSmall)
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
          overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyleHolder?, composer: Composer, changed: Int, changed1: Int, defaults: Int) =
        composer.runIn { Text(text, modifier ?: Modifier, color = color(color), style = style?.style ?: LocalTextStyle.current) }
}

/** produceState. */
object cm1 {
    /** painterResource. */
    @JvmStatic fun D(id: Int, composer: Composer, changed: Int): Painter = composer.runIn { painterResource(id) }

    /** produceState(emptyList(), k1, k2, k3, producer). */
    @JvmStatic
    fun F(k1: Any?, k2: Any?, k3: Any?, producer: Callback2, composer: Composer): State<Any?> =
        composer.runIn { produceState<Any?>(emptyList<Any?>(), k1, k2, k3) { callJava(producer, this) } }

    @JvmStatic
    fun G(initial: Any?, key: Any?, producer: Callback2, composer: Composer, changed: Int): State<Any?> =
        composer.runIn { produceState(initial, key) { callJava(producer, this) } }
}

/** rememberSaveable(keys) { init() }. */
object rk1 {
    @JvmStatic
    fun v(keys: Array<Any?>, init: Callback0, composer: Composer, changed: Int): Any =
        composer.runIn { rememberSaveable(*keys) { init.b()!! } }

    /** The sort button's icon. */
    @JvmStatic fun m(): hc1 = hc1(Icons.AutoMirrored.Filled.List)
}

/** LazyVerticalGrid(columns, modifier, state, contentPadding, verticalArrangement, horizontalArrangement, …, content). */
object fk1 {
    @JvmStatic
    fun b(columns: GridCells, modifier: Modifier?, state: Any?, contentPadding: PaddingValues?, vertical: Arrangement.Vertical?, horizontal: Arrangement.Horizontal?,
          fling: Any?, reverse: Boolean, overscroll: Any?, content: Callback1, composer: Composer, changed: Int, defaults: Int) =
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
