@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.border
import androidx.compose.foundation.focusGroup
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.room.RoomDatabase
import androidx.room.withTransaction
import com.evbenex.app.CatalogueSync
import com.evbenex.app.Category
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.drop
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref

/*
 * Names of SyncTask.kt, the bodies of suspend functions: three of the app (catalogue refreshes)
 * and library ones (snapshotFlow collection, Animatable.animateTo, a frame loop,
 * TextFieldSelectionManager.cut, coroutineScope blocks). Unidentified receivers are small types
 * with the members the bodies call; their steps do nothing. Beside them, the modifiers, icons,
 * locals, dialog and card that the TV screens call.
 */

// The app's catalogue refreshes.

/** A block run in a catalogue transaction. */
interface DaoBlock {
    suspend fun run(): Any?
}

/** Saves the categories of [type] in place of the stored ones. */
class SaveStreamsBlock(private val type: StreamType, private val categories: List<Category>, completion: Continuation<*>?) : DaoBlock {
    override suspend fun run(): Any? {
        val dao = CatalogueSync.catalogue.dao()
        dao.clearCategories(type)
        dao.insertCategories(categories)
        return Unit
    }
}

/** Saves one category's streams over the stored ones (streams with the same id are replaced). */
class SaveCategoryStreamsBlock(private val categoryId: String, private val streams: List<CatalogueStream>, completion: Continuation<*>?) : DaoBlock {
    override suspend fun run(): Any? {
        CatalogueSync.catalogue.dao().insertStreams(streams)
        return Unit
    }
}

/** The transaction body around a block. */
class TransactionBody(private val db: RoomDatabase, private val block: DaoBlock, completion: Continuation<*>?, private val tag: Int) {
    suspend fun run() = block.run()
}

/** withTransaction. */
object CatalogueTransactions {
    suspend fun run(db: RoomDatabase, body: TransactionBody): Any? = db.withTransaction { body.run() }
}

/** The icons the TV screens draw. */
object TvScreenIcons {
    /** Icons.AutoMirrored.Filled.ArrowBack. */
    @JvmStatic fun arrowBack(): IconImage = IconImage(androidx.compose.material.icons.Icons.AutoMirrored.Filled.ArrowBack)

    /** Icons.Filled.Search (the search button's icon). */
    @JvmStatic fun search(): IconImage = IconImage(androidx.compose.material.icons.Icons.Filled.Search)
}

/** The modifiers the TV screens chain. */
object TvScreenModifiers {
    /** focusProperties(block). */
    @JvmStatic fun focusProperties(modifier: androidx.compose.ui.Modifier, block: Callback1): Modifier = modifier.focusProperties { block(this) }

    /** clip(shape). */
    @JvmStatic fun clip(modifier: androidx.compose.ui.Modifier, shape: androidx.compose.ui.graphics.Shape): Modifier = modifier.clip(shape)

    /** focusGroup. */
    @JvmStatic fun focusGroup(modifier: androidx.compose.ui.Modifier): Modifier = modifier.focusGroup()

    /** onPreviewKeyEvent(handler). */
    @JvmStatic fun onPreviewKeyEvent(modifier: androidx.compose.ui.Modifier, handler: Callback1): Modifier = modifier.onPreviewKeyEvent { handler(it) as Boolean }

    /** A focused item's scale (1.05 while focused). */
    @JvmStatic fun scaleWhenFocused(modifier: androidx.compose.ui.Modifier, focused: Boolean): Modifier =
        modifier.graphicsLayer { val scale = if (focused) 1.05f else 1f; scaleX = scale; scaleY = scale }

    /** border(width, color, shape). */
    @JvmStatic fun border(modifier: androidx.compose.ui.Modifier, width: Float, color: Long, shape: androidx.compose.ui.graphics.Shape): Modifier =
        modifier.border(width.dp, color(color), shape)
}

// snapshotFlow collection.

interface iw

/** The snapshot read. */
class SnapshotRead(private val tag: Int) : () -> Any? {
    override fun invoke(): Any? = null
}

/** ComposableLambdaImpl kind 4's composable, which nothing builds: no content of its own here. */
object PlaybackToggleContent {
    @JvmStatic fun draw(state: PlaybackState, onToggle: Callback1, onClick: Callback0, modifier: Modifier, composer: Composer, changed: Int) = Unit
}

/** The current subscription (TvHomeSections.accountDialog reads it before the account dialog). */
object SubscriptionHolder {
    @JvmField var current: SubscriptionInfo? = null
}

object PackedTextUnits {
    /** sp, packed. */
    @JvmStatic fun sp(value: Int): Long = AppUtils.packInt(value)
}

object SnapshotCollect {
    @JvmStatic fun snapshotFlow(block: () -> Any?): Flow<Any?> = androidx.compose.runtime.snapshotFlow(block)

    /** drop(count). */
    @JvmStatic fun drop(flow: Flow<Any?>, count: Int): Flow<Any?> = object : Flow<Any?> {
        override suspend fun collect(collector: FlowCollector<Any?>) = flow.drop(count).collect(collector)
    }
}

class b9(private val state: iw, private val tag: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {}
}

// Line check, interactions, playback, ticks.

class d20 {
    @JvmField var V: Callback0? = null
}

fun interface a04 {
    fun c(): Any?
}

object g60 {
    @JvmField val t: Any? = null
}

/** LocalDensity, LocalFocusManager and LocalUriHandler as the TV screens read them. */
object TvScreenLocals {
    @JvmField val density = LocalReader { c -> DensityRef(c.real.consume(androidx.compose.ui.platform.LocalDensity)) }
    @JvmField val uriHandler = LocalReader { c -> AccountLinkOpener(c.real.consume(androidx.compose.ui.platform.LocalUriHandler)) }
    @JvmField val focusManager = LocalReader { c -> c.real.consume(androidx.compose.ui.platform.LocalFocusManager) }
}

object gk1 {
    @JvmStatic fun f(target: Any?, key: Any?): Any? = a04 { Unit }
}

/** An interaction source: its interactions. */
class InteractionsRef(@JvmField val interactions: Flow<Any?>)

class InteractionSourceOwner(@JvmField val source: InteractionsRef)

class InteractionCollector(first: Ref.ObjectRef<Any?>, second: Ref.ObjectRef<Any?>, third: Ref.ObjectRef<Any?>, owner: InteractionSourceOwner, tag: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {}
}

interface l01

object i70 {
    suspend fun y(playback: l01, argument: Any?) {}
}

/** The dialog and card the TV screens draw. */
object TvContainers {
    /** Dialog(onDismissRequest, properties, content). */
    @JvmStatic fun dialog(onDismiss: Callback0, properties: FullWindowDialogProperties, content: Any, composer: Composer, changed: Int) = dialog(onDismiss, properties, content, composer)

    /** tv Card(onClick, modifier, shape, colors, scale, border, glow, interactionSource, content); mask bit 4 leaves the colours. */
    @JvmStatic
    fun card(onClick: Callback0, modifier: androidx.compose.ui.Modifier, shape: SurfaceShapes, colors: SurfaceColors?, scale: SurfaceScale?, border: SurfaceBorders?, glow: Any?,
          interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource?, content: Any, composer: Composer, changed: Int, defaults: Int) = composer.runIn {
        TvSurface({ onClick() }, modifier, shape, if (defaults and 16 != 0 || colors == null) SurfaceColors(TvHomeColors.row, RawColor.WHITE, TvHomeColors.rowFocused, RawColor.WHITE) else colors,
            scale, border, interactionSource) { androidx.compose.foundation.layout.Column { composable3<androidx.compose.foundation.layout.ColumnScope>(content)(this) } }
    }
}

interface ph1 {
    suspend fun b()
}

// Animatable.animateTo, and the view model's creation extras.

class AnimatableHolder {
    @JvmField var animatable: Any? = null
}

class AnimationFrameBlock(private val tag: Int) : (Any?) -> Unit {
    override fun invoke(animatable: Any?) {}
}

object ScaleAnimation {
    /** spring(stiffness, visibilityThreshold). */
    @JvmStatic fun spring(stiffness: Float, visibilityThreshold: Float, defaults: Int): AnimationSpec<Float> =
        androidx.compose.animation.core.spring(stiffness = stiffness, visibilityThreshold = visibilityThreshold)

    /** animateTo(target, spec), calling [block] on each frame. */
    suspend fun animateTo(animatable: Animatable<Float, AnimationVector1D>, target: Float, spec: AnimationSpec<Float>, block: AnimationFrameBlock) = animatable.animateTo(target, spec) { block(this) }
}

object CreationExtrasLookup {
    /** The owner's default creation extras. */
    @JvmStatic fun defaultCreationExtras(owner: androidx.lifecycle.ViewModelStoreOwner): androidx.lifecycle.viewmodel.CreationExtras =
        (owner as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: androidx.lifecycle.viewmodel.CreationExtras.Empty
}

// A frame loop, coroutine scopes, single steps.

/** CoroutineScope (a remembered one, ScopeRef). */
interface RememberedCoroutineScope : ContextHolder {
    fun scopeContext(): Any?
}

class FrameTick(private val tag: Int) : (Long) -> Any? {
    override fun invoke(frameTime: Long): Any? = Unit
}

class ej0 {
    @JvmField var f: Any? = null
}

interface kq
interface jb0

class KeyTaskScopeBlock(private val tag: Int, completion: Continuation<*>?, private val source: kq) : SuspendBlock {
    override suspend fun run(scope: CoroutineScope) {}
}

class BlockTaskScopeBlock(private val tag: Int, completion: Continuation<*>?, private val block: jb0) : SuspendBlock {
    override suspend fun run(scope: CoroutineScope) {}
}

interface x20 {
    suspend fun v(): Any?
}

interface g53 {
    suspend fun r()
}

interface xr3 {
    suspend fun i()
}

/** A suspend block held as a Function1 (continuation). */
suspend fun Callback1.a(): Any? = suspendCoroutineUninterceptedOrReturn { invoke(it) }

// TextFieldSelectionManager.cut.

/** HandleState. */
enum class SelectionHandleState { None, Selection, Cursor }

/** The clipboard, as cut writes to it. */
interface ClipboardSink {
    suspend fun setClipEntry(entry: Any?)
}

/** TextFieldSelectionManager: the value, whether it is editable, the value callback, the handle state, the undo manager and the clipboard. */
abstract class TextSelectionEditor {
    abstract fun value(): TextFieldValue
    abstract fun editable(): Boolean
    abstract fun setHandleState(state: SelectionHandleState)
    @JvmField var onValueChange: OnValueChange = OnValueChange {}
    @JvmField val undoManager = UndoState()
    @JvmField var clipboard: Any? = null

    fun interface OnValueChange {
        fun invoke(value: TextFieldValue)
    }

    /** UndoManager: whether the next change is a snapshot of its own. */
    class UndoState {
        @JvmField var forceNextSnapshot = false
    }
}
