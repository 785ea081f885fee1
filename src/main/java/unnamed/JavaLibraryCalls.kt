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
 * Static helpers that the Java code calls, each calling the real API.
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
suspend fun callJavaWithoutReceiver(block: Any?): Any? =
    suspendCoroutineUninterceptedOrReturn { cont -> (block as (Any?) -> Any?)(cont) }

/** Size modifiers; Dp values come as raw floats. */
object ModifierSizes {
    @JvmField val FILL_MAX_SIZE: Modifier = Modifier.fillMaxSize()

    @JvmStatic fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
    @JvmStatic fun fillMaxHeight(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxHeight(fraction)
    @JvmStatic fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)
    @JvmStatic fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)
    @JvmStatic fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
}

/** The catalogue download and loading screens as the Java code calls them. */
object DownloadScreenCalls {
    /** CatalogDownloadScreen(isTv, download (a suspend lambda), restart). */
    @JvmStatic
    fun downloadScreen(isTv: Boolean, download: Callback1, restart: Callback0, composer: Composer, changed: Int) =
        composer.runIn { CatalogDownloadScreen(isTv, { callJavaWithoutReceiver(download) }, { restart() }) }

    /** A step chip of the download wizard's strip (ComposableLambdaImpl kind 2): the step's name. */
    @JvmStatic
    fun stepChip(step: StreamType, status: StepStatus, index: Int, composer: Composer, changed: Int) =
        composer.runIn { androidx.compose.foundation.text.BasicText(step.name.lowercase().replaceFirstChar { it.uppercase() }) }

    /** Whether a tab's type is still loading. */
    @JvmStatic
    fun isTabLoading(tab: NavTab, pending: Set<*>): Boolean = tab.type in pending

    /** CatalogLoadingScreen. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun loadingScreen(isTv: Boolean, type: StreamType?, count: Int, counts: Map<*, *>, pending: Set<*>, status: String?, retry: Callback0, tab: NavTab?,
          composer: Composer, changed: Int, defaults: Int) =
        composer.runIn { CatalogLoadingScreen(isTv, type, count, counts as Map<StreamType, Int>, pending as Set<StreamType>, status) { retry() } }
}

/** The account screen's dialogs as the Java code calls them. */
object AccountDialogCalls {
    /** The sign-out confirmation (SignOutDialogContent) in a dialog: Cancel (focused) dismisses, Sign out confirms. */
    @JvmStatic
    fun signOut(isTv: Boolean, onDismiss: Callback0, onConfirm: Callback0, composer: Composer, changed: Int) {
        val focus = composer.runIn { remember { FocusHolder() } }
        dialog(onDismiss, FullWindowDialogProperties(3), SignOutDialogContent(isTv, focus, ComposableSlot { onDismiss() }, ComposableSlot { onConfirm() }), composer)
    }

    /** The message dialog: the upgrade or renewal page as a code to scan ([value]), Close closes it. */
    @JvmStatic
    fun message(value: String?, onClose: Callback0, composer: Composer, changed: Int) = messageDialog(value, onClose, composer)
}

/** materializeModifier. */
object ComposerModifiers {
    @JvmStatic
    fun materialize(composer: Composer, modifier: Modifier): Modifier = composer.real.materialize(modifier)
}

/** graphicsLayer(block). */
object LayerModifiers {
    @JvmStatic fun graphicsLayer(modifier: Modifier, block: (GraphicsLayerScope) -> Unit): Modifier = modifier.graphicsLayer(block)
}

/** Padding. */
object PaddingModifiers {
    @JvmStatic
    fun padding(modifier: Modifier, padding: PaddingValues): Modifier = modifier.padding(padding)

    /** padding(horizontal, vertical); mask bits 0 and 1 leave them 0. */
    @JvmStatic
    fun paddingSymmetricOrZero(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        modifier.padding(if (defaults and 1 != 0) 0.dp else horizontal.dp, if (defaults and 2 != 0) 0.dp else vertical.dp)

    /** PaddingValues(start, top, end, bottom); a mask bit leaves its side 0. */
    @JvmStatic
    fun paddingValues(start: Float, top: Float, end: Float, bottom: Float, defaults: Int): PaddingRef {
        fun side(bit: Int, value: Float) = if (defaults and bit != 0) 0.dp else value.dp
        return PaddingRef(PaddingValues(side(1, start), side(2, top), side(4, end), side(8, bottom)))
    }

    /** padding(all). */
    @JvmStatic fun paddingAll(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    /** padding(horizontal, vertical). */
    @JvmStatic fun paddingSymmetric(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)

    /** padding(start, top, end, bottom). */
    @JvmStatic fun paddingEach(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

    /** padding(start, top, end, bottom); a mask bit leaves its side 0. */
    @JvmStatic
    fun paddingEachOrZero(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier {
        fun side(bit: Int, value: Float) = if (defaults and bit != 0) 0.dp else value.dp
        return modifier.padding(side(1, start), side(2, top), side(4, end), side(8, bottom))
    }

    /** windowInsetsPadding(insets). */
    @JvmStatic fun windowInsetsPadding(insets: HorizontalTopInsets): Modifier = Modifier.windowInsetsPadding(insets.insets)
}

/** Focus and click modifiers. */
object FocusAndClickModifiers {
    @JvmStatic fun focusRequester(modifier: Modifier, focus: FocusRequesterRef): Modifier = modifier.focusRequester(focus.requester)

    /** onFocusChanged(handler). */
    @JvmStatic fun onFocusChanged(modifier: Modifier, handler: Callback1): Modifier = modifier.onFocusChanged { handler(it) }

    /** clickable(onClick); mask 15 leaves enabled, label and role as they default. */
    @JvmStatic
    fun clickable(defaults: Int, onClick: Callback0, modifier: Modifier, label: String?, enabled: Boolean): Modifier =
        modifier.clickable(enabled = defaults and 1 != 0 || enabled, onClickLabel = label) { onClick() }
}

/** Library composables and remembered values, called with the Java code's composer, changed flags and default masks. */
object LibraryComposables {
    /** Image(painter, description, modifier, alignment, contentScale, alpha, colorFilter); mask bits by those positions. */
    @JvmStatic
    fun image(painter: Painter, description: String?, modifier: Modifier?, alignment: Alignment?, scale: ContentScale?, alpha: Float, filter: Any?,
          composer: Composer, changed: Int, defaults: Int) =
        composer.runIn {
            Image(painter, description, modifier ?: Modifier, alignment ?: Alignment.Center, scale ?: ContentScale.Fit,
                if (defaults and 32 != 0) 1f else alpha, (filter as? TintFilter)?.filter)
        }

    /** Material Text (text, modifier, color, …, style); only the text, modifier, colour and style are read. */
    @JvmStatic
    fun text(text: String, modifier: Modifier?, color: Long, fontSize: Long, letterSpacing: Long, fontWeight: Any?, lineHeight: Long,
          overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyleHolder?, composer: Composer, changed: Int, changed1: Int, defaults: Int) =
        composer.runIn { Text(text, modifier ?: Modifier, color = color(color), style = style?.style ?: LocalTextStyle.current) }

    /** LazyVerticalGrid(columns, modifier, state, contentPadding, verticalArrangement, horizontalArrangement, …, content). */
    @JvmStatic
    fun lazyVerticalGrid(columns: GridCells, modifier: Modifier?, state: Any?, contentPadding: PaddingValues?, vertical: Arrangement.Vertical?, horizontal: Arrangement.Horizontal?,
          fling: Any?, reverse: Boolean, overscroll: Any?, content: Callback1, composer: Composer, changed: Int, defaults: Int) =
        composer.runIn {
            LazyVerticalGrid(columns, modifier ?: Modifier, contentPadding = contentPadding ?: PaddingValues(0.dp),
                verticalArrangement = vertical ?: Arrangement.Top, horizontalArrangement = horizontal ?: Arrangement.Start) { content(this) }
        }

    /** Box(modifier). */
    @JvmStatic fun box(modifier: Modifier, composer: Composer, changed: Int) = composer.runIn { androidx.compose.foundation.layout.Box(modifier) }

    /** CompositionLocalProvider(value, content). */
    @JvmStatic
    fun provideLocal(value: ProvidedValue<*>, content: Any, composer: Composer, changed: Int) =
        composer.runIn { CompositionLocalProvider(value, content = composable2(content)) }

    /** viewModel(modelClass, owner, key, extras). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun viewModelOf(type: KClass<*>, owner: androidx.lifecycle.ViewModelStoreOwner, key: String?, extras: androidx.lifecycle.viewmodel.CreationExtras, composer: Composer): ViewModel =
        composer.runIn { viewModel(type as KClass<ViewModel>, owner, key, null, extras) }

    /** painterResource. */
    @JvmStatic fun painter(id: Int, composer: Composer, changed: Int): Painter = composer.runIn { painterResource(id) }

    /** produceState(emptyList(), k1, k2, k3, producer). */
    @JvmStatic
    fun producedList(k1: Any?, k2: Any?, k3: Any?, producer: Callback2, composer: Composer): State<Any?> =
        composer.runIn { produceState<Any?>(emptyList<Any?>(), k1, k2, k3) { callJava(producer, this) } }

    /** produceState(initial, key, producer). */
    @JvmStatic
    fun producedState(initial: Any?, key: Any?, producer: Callback2, composer: Composer, changed: Int): State<Any?> =
        composer.runIn { produceState(initial, key) { callJava(producer, this) } }

    /** rememberSaveable(keys) { init() }. */
    @JvmStatic
    fun rememberSaved(keys: Array<Any?>, init: Callback0, composer: Composer, changed: Int): Any =
        composer.runIn { rememberSaveable(*keys) { init()!! } }

    /** collectIsFocusedAsState. */
    @JvmStatic
    fun isFocusedState(source: MutableInteractionSource, composer: Composer, changed: Int): State<Boolean> =
        composer.runIn { source.collectIsFocusedAsState() }

    /** rememberComposableLambda(key, block), for a Java lambda class. */
    @JvmStatic
    fun rememberLambda(key: Int, block: Any, composer: Composer): ComposableContent =
        composer.runIn { val lambda = rememberComposableLambda(key, true, javaBlock(block)); remember(lambda) { ComposableContent.of(lambda) } }
}

/** Arrangements. */
object ArrangementValues {
    @JvmField val TOP: Arrangement.Vertical = Arrangement.Top
    @JvmField val START: Arrangement.Horizontal = Arrangement.Start
}

/** BorderStroke(width, color). */
object BorderStrokes {
    @JvmStatic fun solid(width: Float, color: Long): BorderStrokeSpec = BorderStrokeSpec(width, SolidColor(color(color)))
}

/** Alignments. */
object LayoutAlignments {
    @JvmField val START: Alignment.Horizontal = Alignment.Start
    @JvmField val TOP_START: Alignment = Alignment.TopStart
    @JvmField val CENTER_VERTICALLY: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val TOP: Alignment.Vertical = Alignment.Top
}

/** tv ClickableSurfaceDefaults and Surface. */
object TvClickableSurfaces {
    /** tv ClickableSurfaceDefaults.colors(container, content, focusedContainer, focusedContent, …). */
    @JvmStatic
    fun colors(container: Long, content: Long, focusedContainer: Long, focusedContent: Long, pressedContainer: Long, pressedContent: Long,
          composer: Composer, changed: Int, defaults: Int): SurfaceColors = SurfaceColors(container, content, focusedContainer, focusedContent)

    /** tv ClickableSurfaceDefaults.border(border, focusedBorder, …); mask bit 0 leaves no border. */
    @JvmStatic
    fun border(focusedBorder: TvBorder, composer: Composer, defaults: Int): SurfaceBorders = SurfaceBorders(null, focusedBorder)

    /** tv ClickableSurfaceDefaults.scale(). */
    @JvmStatic fun scale(): SurfaceScale = SurfaceScale(1.1f)

    /** tv Surface(onClick, modifier, …, shape, colors, scale, border, glow, interactionSource, content). */
    @JvmStatic
    fun surface(onClick: Callback0, modifier: Modifier, enabled: Boolean, shape: SurfaceShapes, colors: SurfaceColors, scale: SurfaceScale?, border: SurfaceBorders?, glow: Any?,
          interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource?, content: Any, composer: Composer, changed: Int, changed1: Int, defaults: Int) =
        composer.runIn { TvSurface({ onClick() }, modifier, shape, colors, scale, if (defaults and 256 != 0) null else border, interactionSource, composable3(content)) }
}

/** Column and box measure policies. */
object MeasurePolicies {
    @JvmStatic
    fun column(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        policyRef(composer.runIn { columnMeasurePolicy(arrangement, alignment) })

    @JvmStatic
    fun box(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy = policyRef(maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints))
}

/** ComposeUiNode.Companion, its constructor and setters. */
@Suppress("UNCHECKED_CAST")
object ComposeUiNodeHooks {
    private fun setter(real: Any): UiNodeSetter = UiNodeSetter { node, value -> (real as (Any?, Any?) -> Any?)(node, value) }

    @JvmField val COMPANION: Any = RealUiNode.Companion
    @JvmField val CONSTRUCTOR = UiNodeFactory { (RealUiNode.Constructor as () -> Any?)() }
    @JvmField val SET_MEASURE_POLICY = setter(RealUiNode.SetMeasurePolicy)
    @JvmField val SET_RESOLVED_COMPOSITION_LOCALS = setter(RealUiNode.SetResolvedCompositionLocals)
    @JvmField val SET_COMPOSITE_KEY_HASH = setter(RealUiNode.SetCompositeKeyHash)
    @JvmField val SET_MODIFIER = setter(RealUiNode.SetModifier)
    /** A node hook with no counterpart in this runtime. */
    @JvmField val NODE_HOOK = UiNodeHook { Unit }
}

/** Updater.set / init. */
object NodeValueUpdates {
    @JvmStatic
    fun setValue(setter: (Any?, Any?) -> Any?, composer: Composer, value: Any?) = set(composer, value, setter)

    @JvmStatic
    fun set(composer: Composer, value: Any?, setter: (Any?, Any?) -> Any?) {
        val real = composer.real
        val v = if (value is LocalsMap) value.map else value
        if (real.inserting || real.rememberedValue() != v) {
            real.updateRememberedValue(v)
            real.apply<Any?, Any?>(v) { setter(this, it) }
        }
    }

    @JvmStatic
    fun init(composer: Composer, hook: (Any?) -> Any?) {
        if (composer.real.inserting) composer.real.apply<Unit, Any?>(Unit) { hook(this) }
    }

    /** The key hash setter and the node hook together. */
    @JvmStatic
    fun setKeyHashAndInit(keyHash: Int, composer: Composer, setter: (Any?, Any?) -> Any?, composer2: Composer, hook: (Any?) -> Any?) {
        set(composer, keyHash, setter)
        init(composer2, hook)
    }
}

/** A new focus requester in the slot the caller just read empty. */
object FocusRequesterSlots {
    @JvmStatic
    fun newInSlot(composer: Composer): FocusRequesterRef = FocusRequesterRef().also { composer.updateRememberedValue(it) }
}

/** String concatenations. */
object StringJoins {
    /** prefix + number + separator + total ("Step 2 of 3"). */
    @JvmStatic fun stepOf(number: Int, total: Int, prefix: String, separator: String): String = prefix + number + separator + total

    @JvmStatic fun join(a: String, b: String, c: String): String = a + b + c
}

/** Composer.Empty, as the remembered value of an empty slot. */
object ComposerEmptyMarker {
    @JvmField val EMPTY: EmptySlotMarker = EmptySlotMarker.EMPTY
}

/** Material typography, read as fields. */
class MaterialTypographyStyles(t: Typography) {
    @JvmField val displayLarge = TextStyleHolder(t.displayLarge)
    @JvmField val displayMedium = TextStyleHolder(t.displayMedium)
    @JvmField val displaySmall = TextStyleHolder(t.displaySmall)
    @JvmField val headlineLarge = TextStyleHolder(t.headlineLarge)
    @JvmField val headlineMedium = TextStyleHolder(t.headlineMedium)
    @JvmField val headlineSmall = TextStyleHolder(t.headlineSmall)
    @JvmField val titleLarge = TextStyleHolder(t.titleLarge)
    @JvmField val titleMedium = TextStyleHolder(t.titleMedium)
    @JvmField val titleSmall = TextStyleHolder(t.titleSmall)
    @JvmField val bodyLarge = TextStyleHolder(t.bodyLarge)
    @JvmField val bodyMedium = TextStyleHolder(t.bodyMedium)
    @JvmField val bodySmall = TextStyleHolder(t.bodySmall)
    @JvmField val labelLarge = TextStyleHolder(t.labelLarge)
    @JvmField val labelMedium = TextStyleHolder(t.labelMedium)
    @JvmField val labelSmall = TextStyleHolder(t.labelSmall)
}

/** Material colours as raw longs, read as fields. */
class MaterialColorSchemeColors(s: ColorScheme) {
    @JvmField val primary = s.primary.raw
    @JvmField val onPrimary = s.onPrimary.raw
    @JvmField val primaryContainer = s.primaryContainer.raw
    @JvmField val onPrimaryContainer = s.onPrimaryContainer.raw
    @JvmField val inversePrimary = s.inversePrimary.raw
    @JvmField val secondary = s.secondary.raw
    @JvmField val onSecondary = s.onSecondary.raw
    @JvmField val secondaryContainer = s.secondaryContainer.raw
    @JvmField val onSecondaryContainer = s.onSecondaryContainer.raw
    @JvmField val tertiary = s.tertiary.raw
    @JvmField val onTertiary = s.onTertiary.raw
    @JvmField val tertiaryContainer = s.tertiaryContainer.raw
    @JvmField val onTertiaryContainer = s.onTertiaryContainer.raw
    @JvmField val background = s.background.raw
    @JvmField val onBackground = s.onBackground.raw
    @JvmField val surface = s.surface.raw
    @JvmField val onSurface = s.onSurface.raw
    @JvmField val surfaceVariant = s.surfaceVariant.raw
    @JvmField val onSurfaceVariant = s.onSurfaceVariant.raw
    @JvmField val surfaceTint = s.surfaceTint.raw
    @JvmField val inverseSurface = s.inverseSurface.raw
    @JvmField val inverseOnSurface = s.inverseOnSurface.raw
    @JvmField val error = s.error.raw
    @JvmField val onError = s.onError.raw
    @JvmField val errorContainer = s.errorContainer.raw
    @JvmField val onErrorContainer = s.onErrorContainer.raw
}

/** A colour's raw bits, as the Java code passes colours. */
val androidx.compose.ui.graphics.Color.raw: Long get() = value.toLong()

/** LocalTypography and LocalColorScheme (material). */
object MaterialLocals {
    @JvmField val TYPOGRAPHY = LocalReader { c -> MaterialTypographyStyles(c.runIn { MaterialTheme.typography }) }
    @JvmField val COLOR_SCHEME = LocalReader { c -> MaterialColorSchemeColors(c.runIn { MaterialTheme.colorScheme }) }
}

/** The sort button's icon. */
object ListIcons {
    @JvmStatic fun list(): IconImage = IconImage(Icons.AutoMirrored.Filled.List)
}

/** Throws for a `when` with no matching branch. */
object WhenBranches {
    @JvmStatic
    fun noMatch(): Nothing = throw NoWhenBranchMatchedException()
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

object UndispatchedStarts {
    /** startUndispatchedOrReturn: runs [block] in [receiver] at once, completing [completion]. */
    fun startOrReturn(completion: ScopeCoroutine, undispatched: Boolean, receiver: kotlinx.coroutines.CoroutineScope, block: FlowScopeTask): Any? =
        block.startIn(receiver, completion)
}

object SuspendScopes {
    /** coroutineScope { block }. */
    suspend fun coroutineScope(block: SuspendBlock): Any? = kotlinx.coroutines.coroutineScope { block.run(this) }
}
