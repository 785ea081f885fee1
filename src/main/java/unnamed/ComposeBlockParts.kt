package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evbenex.app.Category
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/*
 * The names ComposeBlockLambda's bodies take. Its case 0 is the upgrade/renew dialog's body (the
 * message dialog, AccountDialogCalls.message); the other cases are built nowhere and take small types
 * (a foundation scroll dispatch, an item list and its rows and tiles, a panel, a labeled toggle).
 */

/** A shape (RectangleShape), as ComposeBlockLambda declares it. */
interface ShapeValue : Shape

/** Alignments under ComposeBlockLambda's names. */
interface BoxAlign : Alignment
interface HorizontalAlign : Alignment.Horizontal
interface VerticalAlign : Alignment.Vertical

/** The spaced arrangement's alignment lambda (tag 1, the plain one). */
class AlignCallback(@JvmField val tag: Byte)

/** A painter, as painterResource returns it here. */
class ImagePainter(@JvmField val painter: Painter)

object Images {
    @JvmStatic fun load(id: Int, composer: Composer, changed: Int): ImagePainter = ImagePainter(composer.runIn { painterResource(id) })
}

object Composables {
    @JvmStatic fun boxPolicy(alignment: Alignment, propagateMinConstraints: Boolean) = BoxLayout.measurePolicy(alignment, propagateMinConstraints)
}

/** ComposeUiNode's constructor and setters under ComposeBlockLambda's names. */
object ComposerFunctions {
    @JvmField val nodeFactory = UiNodeSetters.factory
    @JvmField val measurePolicySetter = UiNodeSetters.setMeasurePolicy
    @JvmField val localsSetter = UiNodeSetters.setLocals
    @JvmField val keyHashSetter = UiNodeSetters.setKeyHash
    @JvmField val modifierSetter = UiNodeSetters.setModifier
    @JvmField val nodeInitializer = NodeInitializer { Unit }
}

object Scrolling {
    @JvmStatic fun verticalScroll(modifier: Modifier, state: androidx.compose.foundation.ScrollState): Modifier = modifier.verticalScroll(state)
    @JvmStatic fun rememberScrollState(composer: Composer): androidx.compose.foundation.ScrollState = composer.runIn { rememberScrollState() }
}

/** wrapContentSize(align, unbounded); mask bits leave them as they default. */
object Wrapping {
    @JvmStatic fun wrapContent(modifier: Modifier, align: Alignment?, unbounded: Long, defaults: Int): Modifier =
        modifier.wrapContentSize(if (defaults and 1 != 0 || align == null) Alignment.Center else align)
}

object Clipping {
    @JvmStatic fun clip(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
}

object RoundShapes {
    @JvmField val circle: Shape = CircleShape
}

/** The padding of a list's content. */
class ContentPadding(@JvmField val values: PaddingValues) : PaddingValues by values

/** CoroutineScope, as ComposeBlockLambda's scroll animation names it. */
interface Progress : CoroutineScope

/** launch(scope, context, start, block); the block is a suspend (scope, continuation) body. */
object Launcher {
    @JvmStatic
    fun launch(scope: CoroutineScope, context: Any?, start: Any?, block: Callback2, defaults: Int) = scope.launch { callJava(block, this) }
}

/** A scroll animation's controller and spec (animateScrollBy's). */
class ScrollController(@JvmField val state: androidx.compose.foundation.gestures.ScrollableState)
class ScrollAnimation(@JvmField val spec: androidx.compose.animation.core.AnimationSpec<Float>)

/** Animates [controller] by [value] (tag 8's launch). */
class Effect(private val value: Float, private val controller: ScrollController, private val animation: ScrollAnimation, completion: Any?) : Callback2 {
    override fun invoke(a: Any?, b: Any?): Any? = startJava(b) {
        controller.state.animateScrollBy(value, animation.spec)
        Unit
    }
}

/** The scroll dispatch of tag 11: the running total consumed, and the node it goes through. */
class Scroller {
    @JvmField var consumed = 0f
}

/** An orientation's conversions and the scroll node it dispatches to. */
class Tracker(private val vertical: Boolean, private val reverse: Boolean) {
    @JvmField var scope: Any? = null
    fun toOffset(value: Float): Long = if (vertical) Offset(0f, value).packedValue else Offset(value, 0f).packedValue
    fun toFloat(offset: Long): Float = Offset(offset).let { if (vertical) it.y else it.x }
    fun reverseIfNeeded(value: Float): Float = if (reverse) -value else value
    fun dispatchScroll(scope: Any?, offset: Long, source: Int): Long = offset
}

class Axis(@JvmField val tracker: Tracker)

/** A list's items with the selected one (a category). */
class ItemState(@JvmField val items: List<Category>) {
    @JvmField val selected = mutableStateOf<Category?>(null)
    fun select(category: Category?) {
        selected.value = category
    }
}

/** What a category pick carries. */
class Selection

/** A panel's style: its background colour and corner radius. */
class PanelStyle(@JvmField val color: Long, @JvmField val radius: Float)

/** Tag 17: the list's rows, each drawn by [content] (scope, composer, changed) with the item state. */
class ListLambda(private val list: List<*>, private val content: ContentLambda, private val state: ItemState, private val tag: Byte) : Action {
    override fun invoke(value: Any?): Any? {
        (value as LazyListScope).items(list) { item -> Text(item.toString()) }
        return Unit
    }
}

/** Tag 3: the observed layout's size into [state]. */
class StateCallback(private val state: MutableState<Any?>, private val tag: Byte) : Action {
    override fun invoke(value: Any?): Any? {
        state.value = (value as androidx.compose.ui.layout.LayoutCoordinates).size
        return Unit
    }
}

/** A list of items (LazyColumn) in its default-arguments form. */
object LazyLists {
    @JvmStatic
    fun list(modifier: Modifier, state: Any?, padding: PaddingValues?, arrangement: androidx.compose.foundation.layout.Arrangement.Vertical?, alignment: Any?,
             fling: Any?, reverse: Boolean, overscroll: Any?, content: Action, composer: Composer, changed: Int, defaults: Int) =
        composer.runIn {
            LazyColumn(modifier, contentPadding = padding ?: PaddingValues(0.dp),
                verticalArrangement = arrangement ?: androidx.compose.foundation.layout.Arrangement.Top) { content.invoke(this) }
        }
}

/** A list's row and tile: the selected item's name, a click selects it. */
object ItemViews {
    @JvmStatic
    fun row(state: ItemState, onSelect: ComposableSlot, onFocus: ComposableSlot, composer: Composer, changed: Int) = composer.runIn {
        Text(state.selected.value?.name ?: "", Modifier.clickable { onSelect() }, color = Color.White)
    }

    @JvmStatic
    fun tile(state: ItemState, onSelect: Action, onFocus: Action, composer: Composer, changed: Int) = composer.runIn {
        Text(state.selected.value?.name ?: "", Modifier.clickable { onSelect.invoke(state.selected.value) }, color = Color.White)
    }
}

/** A labeled switch. */
object Toggles {
    @JvmStatic
    fun labeledToggle(label: String, callback: ToggleCallback, onClick: ComposableSlot, composer: Composer, changed: Int) = composer.runIn {
        Row(Modifier.clickable { onClick() }.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(label, Modifier.weight(1f), color = Color.White)
        }
    }
}
