/*
 * Lays out a Material3-style scaffold from function objects that take a composer and changed
 * flags. ScaffoldContent is the surface body that calls AppUtils.scaffoldLayout. ScaffoldMeasure
 * then subcomposes the top bar, bottom bar, snackbar, floating button and content, and places them
 * in one full-size layout. The restart classes re-enter screenScaffold or scaffoldLayout with
 * their captured arguments. InsetsUpdater writes into the same MutableInsets that ScaffoldContent
 * hands to the layout.
 */
@file:OptIn(ExperimentalLayoutApi::class)

package unnamed

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.MutableWindowInsets
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.exclude
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.union
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints

/*
 * The copied Material3 Scaffold (AppUtils.screenScaffold, scaffoldLayout): its slots, insets and
 * a measure policy that stacks the bars around the content.
 */

/** MutableWindowInsets. */
class MutableInsets(initial: WindowInsets) {
    /**
     * ScaffoldContent passes this object itself to scaffoldLayout, and InsetsUpdater writes its
     * insets, so both must hold the same MutableInsets.
     */
    @JvmField val real = MutableWindowInsets(initial)
}

/** The composer a lambda class received, as real Compose wants it. */
private fun realComposer(composer: Any?): Any? = if (composer is Composer) composer.real else composer

/** ComposableLambdaImpl: a slot's body, called with its composer (and a receiver or padding). */
@Suppress("UNCHECKED_CAST")
class ComposableBlock(@JvmField val key: Int, tracked: Boolean, @JvmField val block: Any) : (Any?, Any?) -> Any?, (Any?, Any?, Any?) -> Any? {
    /**
     * The (composer, changed) form casts block to a two-argument function, so block must have been
     * built with that shape or the cast throws ClassCastException.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? = (block as (Any?, Any?) -> Any?)(composer, changed)
    /**
     * The three-argument form passes an extra leading argument, which ContentSlot uses for the
     * padding.
     */
    override fun invoke(arg: Any?, composer: Any?, changed: Any?): Any? = (block as (Any?, Any?, Any?) -> Any?)(arg, composer, changed)
}

/**
 * Each default bar slot composes nothing and returns Unit, whatever composer and flags it gets.
 */
object ScaffoldSlots {
    @JvmField val topBar: (Any?, Any?) -> Any? = { _, _ -> Unit }
    @JvmField val bottomBar: (Any?, Any?) -> Any? = { _, _ -> Unit }
    @JvmField val snackbarHost: (Any?, Any?) -> Any? = { _, _ -> Unit }
}

object ContentColors {
    /**
     * Converts the packed Long to a Compose colour and runs contentColorFor inside the composer.
     * It returns the raw packed value, so callers keep working with Long colours.
     */
    @JvmStatic fun forContainer(color: Long, composer: Composer): Long = composer.runIn { contentColorFor(color(color)) }.raw
}

/** The window insets a scaffold keeps clear of. */
class InsetsHolder(@JvmField val systemBars: WindowInsets, @JvmField val cutout: WindowInsets)

object InsetsHolders {
    /**
     * WindowInsets.systemBars and displayCutout are composable reads, so they are taken inside
     * composer.runIn.
     */
    @JvmStatic fun current(composer: Composer): InsetsHolder = composer.runIn { InsetsHolder(WindowInsets.systemBars, WindowInsets.displayCutout) }
}

/**
 * The union keeps the larger value on each side. For example, a 24-px top system bar and a 0-px
 * top cutout give 24 at the top.
 */
fun CombinedInsets(first: WindowInsets, second: WindowInsets): WindowInsets = first.union(second)

/** What the content may still use once its parents consumed some insets (tag 5). */
class InsetsUpdater(private val mutable: MutableInsets, private val insets: WindowInsets, tag: Byte) : (Any?) -> Any? {
    override fun invoke(consumed: Any?): Any? {
        // exclude subtracts the consumed insets side by side, never below 0. For example, 48 at
        // the top minus 24 consumed leaves 24 for the content.
        mutable.real.insets = insets.exclude(consumed as WindowInsets)
        return Unit
    }
}

object SurfaceHelpers {
    @JvmStatic
    fun surface(modifier: Modifier, color: Long, contentColor: Long, content: ComposableLambda, composer: Composer, changed: Int) =
        composer.runIn { Surface(modifier, color = color(color), contentColor = color(contentColor), content = composable2(content)) }
}

/** The scaffold's surface content: its layout. */
class ScaffoldContent(
    private val fabPosition: Int, private val topBar: (Any?, Any?) -> Any?, private val floatingButton: ComposableBlock,
    private val bottomBar: (Any?, Any?) -> Any?, private val snackbarHost: (Any?, Any?) -> Any?, private val insets: MutableInsets,
    private val content: ComposableBlock,
) : (Any?, Any?) -> Any? {
    /**
     * Passes insets.real rather than a new insets object, so values InsetsUpdater writes later
     * reach the layout.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? =
        AppUtils.scaffoldLayout(fabPosition, topBar, floatingButton, snackbarHost, bottomBar, insets.real, content, Composer.wrap(composer), 0)
}

/** Where the floating button was placed. */
class FabPlacementHolder {
    @JvmField var placement: Any? = null
}

/** A bar slot (tags 0 bottom, 1 snackbar, 2 top). */
class SlotContent(private val slot: (Any?, Any?) -> Any?, tag: Byte) : (Any?, Any?) -> Any? {
    /**
     * Unwraps the app composer with realComposer before the call and always passes 0 as the
     * changed flags.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? = javaLambda<(Any?, Any?) -> Any?>(slot)(realComposer(composer), 0)
}

class FabSlot(private val floatingButton: ComposableBlock, private val placement: FabPlacementHolder) : (Any?, Any?) -> Any? {
    /**
     * Unlike SlotContent, this passes the composer exactly as it was received, without
     * realComposer.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? = floatingButton(composer, 0)
}

/** The content slot (tag 1), given the padding the bars leave. */
class ContentSlot(private val content: ComposableBlock, tag: Byte) : (Any?, Any?, Any?) -> Any? {
    /**
     * Forwards the padding that ScaffoldMeasure computed from the bar heights and insets.
     */
    override fun invoke(padding: Any?, composer: Any?, changed: Any?): Any? = content(padding, composer, 0)
}

/** ScaffoldLayout's measure policy: the top bar above, the bottom bar below, the content between, snackbar and button above the bottom bar. */
class ScaffoldMeasure(
    private val insets: WindowInsets, private val topBar: (Any?, Any?) -> Any?, private val snackbar: (Any?, Any?) -> Any?,
    private val bottomBar: (Any?, Any?) -> Any?, private val fabPosition: Int, private val content: (Any?, Any?) -> Any?,
    private val placement: FabPlacementHolder, private val fab: (Any?, Any?) -> Any?,
) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, constraints: Any?): Any? {
        val s = scope as SubcomposeMeasureScope
        val max = constraints as Constraints
        // Zero minimums let bars be smaller than the screen. For example, width 1920..1920 becomes
        // 0..1920.
        val loose = max.copy(minWidth = 0, minHeight = 0)
        fun measure(slot: String, body: @Composable () -> Unit) = s.subcompose(slot, body).map { it.measure(loose) }
        val top = measure("top") { topBar(currentComposer, 0) }
        val bottom = measure("bottom") { bottomBar(currentComposer, 0) }
        val bar = measure("snackbar") { snackbar(currentComposer, 0) }
        val button = measure("fab") { fab(currentComposer, 0) }
        // The tallest placeable counts, and an empty slot gives 0.
        val topHeight = top.maxOfOrNull { it.height } ?: 0
        val bottomHeight = bottom.maxOfOrNull { it.height } ?: 0
        val padding = with(s) {
            // Each edge takes the larger of bar height and inset, in px converted to dp. For
            // example, a 64-px top bar over a 24-px status inset gives 64, and no top bar gives
            // 24.
            PaddingValues(top = maxOf(topHeight, insets.getTop(s)).toDp(), bottom = maxOf(bottomHeight, insets.getBottom(s)).toDp())
        }
        // The content is subcomposed after the bars because its padding depends on their measured
        // heights.
        val body = s.subcompose("content") { (content as (Any?, Any?, Any?) -> Any?)(padding, currentComposer, 0) }.map { it.measure(loose) }
        // The layout always takes the full maximum size, whatever size the children measured.
        val width = max.maxWidth
        val height = max.maxHeight
        return s.layout(width, height) {
            // Placement order sets drawing order: the content goes first, then the bars over it,
            // then the snackbar and button on top.
            body.forEach { it.place(0, 0) }
            top.forEach { it.place(0, 0) }
            // For example, with height 1080 and an 80-px bottom bar, the bar's top edge is at
            // 1000.
            bottom.forEach { it.place(0, height - bottomHeight) }
            // The snackbar is centred horizontally just above the bottom bar. For example, width
            // 1920 and a 600-wide, 48-tall snackbar give x 660 and y 952.
            bar.forEach { it.place((width - it.width) / 2, height - bottomHeight - it.height) }
            // A fabPosition of 2 puts the button flush right, and any other value centres it. It
            // sits above the bottom bar at the same height as the snackbar, so the two can
            // overlap.
            button.forEach { it.place(if (fabPosition == 2) width - it.width else (width - it.width) / 2, height - bottomHeight - it.height) }
        }
    }
}

object ScaffoldLayouts {
    @JvmStatic
    fun subcomposeLayout(modifier: Modifier?, measure: (Any?, Any?) -> Any?, composer: Composer, changed: Int, defaults: Int) =
        composer.runIn { SubcomposeLayout(modifier ?: Modifier) { measure(this, it) as MeasureResult } }
}

class ScaffoldRestart(
    val modifier: Modifier, val topBar: (Any?, Any?) -> Any?, val content: ComposableBlock, val bottomBar: (Any?, Any?) -> Any?,
    val snackbarHost: (Any?, Any?) -> Any?, val fabPosition: Int, val containerColor: Long, val contentColor: Long, val insets: WindowInsets,
    val floatingButton: ComposableBlock, val changed: Int,
) : (Any?, Any?) -> Any? {
    /**
     * Re-runs screenScaffold with the captured arguments and the wrapped composer. It sets bit 0
     * of the captured flags before updateChangedFlags, and ignores f.
     */
    override fun invoke(c: Any?, f: Any?): Any? = AppUtils.screenScaffold(modifier, topBar, content, bottomBar, snackbarHost, fabPosition, containerColor,
        contentColor, insets, floatingButton, Composer.wrap(c), ComposeUtils.updateChangedFlags(changed or 1))
}

class ScaffoldLayoutRestart(
    val fabPosition: Int, val topBar: (Any?, Any?) -> Any?, val floatingButton: ComposableBlock, val snackbarHost: (Any?, Any?) -> Any?,
    val bottomBar: (Any?, Any?) -> Any?, val insets: WindowInsets, val content: ComposableBlock, val changed: Int,
) : (Any?, Any?) -> Any? {
    /**
     * Same restart shape for scaffoldLayout: the captured arguments, the wrapped composer, and
     * changed with bit 0 set.
     */
    override fun invoke(c: Any?, f: Any?): Any? = AppUtils.scaffoldLayout(fabPosition, topBar, floatingButton, snackbarHost, bottomBar, insets, content,
        Composer.wrap(c), ComposeUtils.updateChangedFlags(changed or 1))
}
