package unnamed

import android.text.BoringLayout
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import android.view.View
import android.widget.Magnifier
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.DrawTransform
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyInputModifierNode
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.drawscope.ContentDrawScope as RealContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope as RealDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke as RealStroke
import androidx.compose.ui.unit.fontscaling.FontScaleConverter as RealFontScaleConverter

/*
 * Compose ui, foundation and animation names of the copied internals (modifier nodes, the TV
 * border, text measuring, changelist operations), with only the members the copies use. Values
 * of value classes (Size, IntOffset) are their packed longs.
 */

/** Modifier.Node. */
abstract class ModifierNodeBase : Modifier.Node()

/** ModifierNodeElement; an element may name its two steps createState and updateState. */
abstract class AbstractModifierNode : ModifierNodeElement<ModifierNodeBase>() {
    open fun createState(): ModifierNodeBase = throw UnsupportedOperationException()
    open fun updateState(node: ModifierNodeBase) {}
    override fun create(): ModifierNodeBase = createState()
    override fun update(node: ModifierNodeBase) = updateState(node)
}

// Key input.

/** The key event the forwarder hands to its listeners. */
class KeyEventWrapper(@JvmField val nativeKeyEvent: android.view.KeyEvent)

/** KeyInputModifierNode, with the events as platform key events. */
interface KeyInputNode : KeyInputModifierNode {
    fun onKeyEvent(keyEvent: android.view.KeyEvent): Boolean
    fun onPreKeyEvent(keyEvent: android.view.KeyEvent): Boolean
    override fun onKeyEvent(event: KeyEvent): Boolean = onKeyEvent(event.nativeKeyEvent)
    override fun onPreKeyEvent(event: KeyEvent): Boolean = onPreKeyEvent(event.nativeKeyEvent)
}

/** Modifier.onKeyEvent / onPreviewKeyEvent, with a [KeyEventForwarder] as the node. */
fun keyInputModifier(onKeyEvent: ((KeyEvent) -> Boolean)?, onPreviewKeyEvent: ((KeyEvent) -> Boolean)?): Modifier =
    KeyInputElement(onKeyEvent, onPreviewKeyEvent)

private data class KeyInputElement(val onKey: ((KeyEvent) -> Boolean)?, val onPreKey: ((KeyEvent) -> Boolean)?) :
    ModifierNodeElement<KeyEventForwarder>() {
    override fun create() = KeyEventForwarder().also { update(it) }

    override fun update(node: KeyEventForwarder) {
        node.keyListener = onKey?.let(::keyListener)
        node.preKeyListener = onPreKey?.let(::keyListener)
    }
}

private fun keyListener(handler: (KeyEvent) -> Boolean): Action = object : Action {
    override fun invoke(value: Any?): Any? = handler(KeyEvent((value as KeyEventWrapper).nativeKeyEvent))
}

// Drawing (the TV surface border).

/** DrawModifierNode, drawing into a [ContentDrawScope]. */
interface DrawModifier : DrawModifierNode {
    fun draw(contentDrawScope: ContentDrawScope)
    override fun RealContentDrawScope.draw() = draw(ContentDrawScope(this))
}

/** A ContentDrawScope as the copies read it: its draw scope is a field, Dp values are floats. */
class ContentDrawScope(@JvmField val real: RealContentDrawScope) {
    @JvmField val drawScope = DrawScope(real)
    fun drawContent() = real.drawContent()
    fun getLayoutDirection(): LayoutDirection = real.layoutDirection
    fun toPx(dp: Float): Float = with(real) { dp.dp.toPx() }
}

/** A DrawScope whose size is a packed long and whose draw context is a field. */
class DrawScope(@JvmField val real: RealDrawScope) {
    @JvmField val drawContext = DrawContext(Insets(real.drawContext.transform))
    fun getSize(): Long = packSize(real.size)
}

/** DrawContext: its transform. */
class DrawContext(@JvmField val transform: Insets)

/** DrawTransform, as the border insets it. */
class Insets(private val transform: DrawTransform?) {
    /** Under this name also the cache evictor of ExoPlayer.Builder's media source supplier (ExoPlayerDefaultSupplier). */
    constructor(tag: Byte) : this(null)

    fun inset(left: Float, top: Float, right: Float, bottom: Float) = transform!!.inset(left, top, right, bottom)
}

fun packSize(size: Size): Long =
    (java.lang.Float.floatToRawIntBits(size.width).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(size.height).toLong() and 0xffffffffL)

fun unpackSize(packed: Long): Size = Size(java.lang.Float.intBitsToFloat((packed shr 32).toInt()), java.lang.Float.intBitsToFloat(packed.toInt()))

/** tv-material's ShapeOutlineCache: a shape's outline, made again when the shape, size or direction change. */
class TextPainter(private var shape: Shape, private var size: Long, private var layoutDirection: LayoutDirection, density: ContentDrawScope) {
    private var outline = shape.createOutline(unpackSize(size), layoutDirection, density.real)

    fun createOutline(shape: Shape, size: Long, layoutDirection: LayoutDirection, density: ContentDrawScope): Outline {
        if (shape != this.shape || size != this.size || layoutDirection != this.layoutDirection) {
            this.shape = shape
            this.size = size
            this.layoutDirection = layoutDirection
            outline = shape.createOutline(unpackSize(size), layoutDirection, density.real)
        }
        return outline
    }
}

/** tv-material's BorderStrokeCache: the last stroke and its width. */
class StrokeCache {
    @JvmField var width = 0f
    @JvmField var stroke: Stroke? = null
}

/** Stroke(width, miter, cap, join) with the default-argument mask of its Java call. */
class Stroke(width: Float, miter: Float, cap: Int, join: Int, defaults: Int) {
    @JvmField val style = RealStroke(
        width,
        if (defaults and 2 != 0) RealStroke.DefaultMiter else miter,
        if (defaults and 4 != 0) RealStroke.DefaultCap else listOf(StrokeCap.Butt, StrokeCap.Round, StrokeCap.Square)[cap],
        if (defaults and 8 != 0) RealStroke.DefaultJoin else listOf(StrokeJoin.Miter, StrokeJoin.Round, StrokeJoin.Bevel)[join],
    )
}

/** drawOutline(outline, brush, alpha, style); the mask defaults the colour filter and blend mode. */
object OutlineDrawing {
    @JvmStatic fun drawOutline(scope: ContentDrawScope, outline: Outline, brush: Brush, alpha: Float, stroke: Stroke, defaults: Int) =
        scope.real.drawOutline(outline, brush, alpha, stroke.style)
}

/** BorderStroke: width in dp and brush. */
class BorderStroke(@JvmField val width: Float, @JvmField val brush: Brush)

/** tv-material's Border: the stroke and the shape (RectShape: the surface's own shape). */
class BorderParams(@JvmField val stroke: BorderStroke, @JvmField val shape: Shape2) {
    companion object {
        /** Border.None. */
        @JvmField val DEFAULT = BorderParams(BorderStroke(0f, androidx.compose.ui.graphics.SolidColor(androidx.compose.ui.graphics.Color.Transparent)), RectShape)
    }
}

/** Shape. */
interface Shape2 : Shape {
    companion object {
        @JvmStatic fun of(shape: Shape): Shape2 = shape as? Shape2 ?: object : Shape2, Shape by shape {}
    }
}

/** RectangleShape. */
object RectShape : Shape2, Shape by RectangleShape

// Layout.

/** IntrinsicWidthNode / IntrinsicHeightNode: the intrinsic size asked for and whether it is enforced. */
class LayoutParams(@JvmField val tag: Byte) : ModifierNodeBase() {
    @JvmField var size = IntrinsicSize.Max
    @JvmField var enforced = true
}

/** Placeable, with its position as packed IntOffsets. */
abstract class PlaceableItem {
    @JvmField var realOffset = 0L
    abstract fun placeAt(position: Long, zIndex: Float, layerBlock: LayerBlock?)
}

/** Placeable.PlacementScope: the step before a placeable is placed. */
interface PlacementContext {
    fun handlePlacement(placeable: PlaceableItem)
}

/** GraphicsLayerScope.() -> Unit. */
fun interface LayerBlock : (GraphicsLayerScope) -> Unit

/** IntOffset.plus on packed offsets. */
object IntOffsets {
    @JvmStatic fun plus(a: Long, b: Long): Long =
        ((((a shr 32).toInt() + (b shr 32).toInt()).toLong()) shl 32) or ((a.toInt() + b.toInt()).toLong() and 0xffffffffL)
}

// Pointer icons.

/** PointerIcon, by platform type. */
class HoverIcon(@JvmField val type: Int)
class PointerIconSpec(@JvmField val icon: HoverIcon)
class HoverOptions(@JvmField val overrideDescendants: Boolean)

/** PointerIconService. */
interface HoverIconService

/** LocalPointerIconService. */
object LocalTheme {
    @JvmField val pointerIconService = staticCompositionLocalOf<HoverIconService?> { null }
}

/** currentValueOf. */
object NodeLocals {
    @JvmStatic fun <T> currentValueOf(node: CompositionLocalConsumerModifierNode, local: CompositionLocal<T>): T = node.currentValueOf(local)
}

/** Sets a view's pointer icon. */
object PointerIconApi {
    fun setIcon(view: View?, icon: HoverIcon) {
        view ?: return
        view.pointerIcon = android.view.PointerIcon.getSystemIcon(view.context, icon.type)
    }
}

/** HoverIconModifierNode: sets its icon while the pointer is over it. */
abstract class HoverIconNodeBase(@JvmField var icon: PointerIconSpec, @JvmField var options: HoverOptions) :
    ModifierNodeBase(), TraversableNode, CompositionLocalConsumerModifierNode {
    abstract fun setPointerIcon(icon: HoverIcon?)
}

/** PlatformMagnifierImpl: the platform magnifier it drives. */
abstract class MagnifierBase(@JvmField val magnifier: Magnifier) {
    /** Zoom, then source and magnifier centres as packed Offsets. */
    abstract fun update(zoom: Float, sourceCenter: Long, magnifierCenter: Long)
}

// Vector paths and text.

/** PathNode. */
abstract class PathSegment(@JvmField val flags: Int)

/** FontScaleConverter, as scale and unscale. */
interface FontScaleConverter : RealFontScaleConverter {
    fun scale(value: Float): Float
    fun unscale(value: Float): Float
    override fun convertSpToDp(sp: Float) = scale(sp)
    override fun convertDpToSp(dp: Float) = unscale(dp)
}

/** The text direction heuristic for compose's text direction constant. */
object TextDirections {
    @JvmStatic fun heuristicFor(direction: Int): TextDirectionHeuristic = when (direction) {
        0 -> TextDirectionHeuristics.LTR
        1 -> TextDirectionHeuristics.RTL
        2 -> TextDirectionHeuristics.FIRSTSTRONG_LTR
        3 -> TextDirectionHeuristics.FIRSTSTRONG_RTL
        4 -> TextDirectionHeuristics.ANYRTL_LTR
        else -> TextDirectionHeuristics.LOCALE
    }
}

/** BoringLayout.isBoring on API 33. */
object BoringLayoutCompat {
    @JvmStatic fun isBoring(text: CharSequence, paint: TextPaint, direction: TextDirectionHeuristic): BoringLayout.Metrics? =
        BoringLayout.isBoring(text, paint, direction, false, null)
}

/** The letter spacing spans (LetterSpacingSpanPx and LetterSpacingSpanEm), looked up by class. */
class ExtraWidthSpan
class TrailingSpan

// Changelist operations of the composer.

/** Operation: its counts of int and object arguments, and its step. */
abstract class SlotBase(@JvmField val ints: Int, @JvmField val objects: Int, @JvmField val flags: Int) {
    abstract fun apply(arguments: ArgumentReader, target: LayoutTarget, scope: ItemScope, state: LayoutState, listener: SlotListener)
}

/** OperationArgContainer: the operation's arguments. */
interface ArgumentReader {
    fun get(index: Int): Any?
}

/** Applier, SlotWriter, RememberManager and OperationErrorContext. */
interface LayoutTarget
interface ItemScope {
    fun add(item: Any?)
}
interface LayoutState
interface SlotListener

// Remember observers and bring-into-view requests.

/** A remembered object that is told when it is forgotten. */
interface Disposable : LifecycleCallbacks {
    fun dispose()
}

class PendingEntry(@JvmField val disposable: Disposable)

/** A bring-into-view request and the continuation resumed when it is done. */
class Request(@JvmField val continuation: ResumeHandle)
class QueuedEntry

/** CancellableContinuation<Unit>. */
interface ResumeHandle : kotlin.coroutines.Continuation<Unit> {
    fun cancel(cause: Throwable?): Boolean
}

// Animation defaults.

/** spring()'s parameters. */
class SpringConfig(@JvmField val tag: Byte) {
    @JvmField val dampingRatio = Spring.DampingRatioNoBouncy
    @JvmField val stiffness = Spring.StiffnessMedium
}

/** A spring spec with the given parameters. */
class SpringSpec(config: SpringConfig, tag: Byte) : FiniteAnimationSpec<Any?> by spring(config.dampingRatio, config.stiffness) {
    companion object {
        @JvmField val DEFAULT = SpringSpec(SpringConfig(0), 0)
    }
}
