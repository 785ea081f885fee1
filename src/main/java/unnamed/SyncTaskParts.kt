@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import androidx.compose.foundation.focusGroup
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.getSelectedText
import androidx.compose.ui.text.input.getTextAfterSelection
import androidx.compose.ui.text.input.getTextBeforeSelection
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

/*
 * Names of SyncTask.kt, the bodies of suspend functions: three of the app (catalogue refreshes)
 * and library ones (snapshotFlow collection, Animatable.animateTo, a frame loop,
 * TextFieldSelectionManager.cut, coroutineScope blocks). Unidentified receivers are small types
 * with the members the bodies call; their steps do nothing.
 */

// The app's catalogue refreshes.


/** UTF-8. */
object cz {
    @JvmField val a = Charsets.UTF_8
}

/** toList. */
object n73 {
    @JvmStatic fun <T> G(items: Sequence<T>): List<T> = items.toList()
}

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
class SaveCategoryStreamsBlock(private val categoryId: String, private val streams: List<Channel2>, completion: Continuation<*>?) : DaoBlock {
    override suspend fun run(): Any? {
        CatalogueSync.catalogue.dao().insertStreams(streams)
        return Unit
    }
}

/** The transaction body around a block. */
class hb(private val db: RoomDatabase, private val block: DaoBlock, completion: Continuation<*>?, private val tag: Int) {
    suspend fun run() = block.run()
}

/** withTransaction. */
object a03 {
    suspend fun Z(db: RoomDatabase, body: hb): Any? = db.withTransaction { body.run() }

    /** focusProperties(block). */
    @JvmStatic fun t(modifier: androidx.compose.ui.Modifier, block: q21): l12 = l12.of(modifier.focusProperties { block(this) })

    /** Icons.AutoMirrored.Filled.ArrowBack. */
    @JvmStatic fun v(): IconImage = IconImage(androidx.compose.material.icons.Icons.AutoMirrored.Filled.ArrowBack)
}

// snapshotFlow collection.

interface iw

/** The snapshot read. */
class h3(private val tag: Int) : () -> Any? {
    override fun invoke(): Any? = null
}

/** snapshotFlow. */
object pm1 {
    /** ComposableLambdaImpl kind 4's composable, which nothing builds: no content of its own here. */
    @JvmStatic fun a(state: PlaybackState, onToggle: q21, onClick: o21, modifier: l12, composer: Composer, changed: Int) = Unit

    @JvmStatic fun U(block: () -> Any?): Flow<Any?> = snapshotFlow(block)

    /** The current subscription (TvHomeSections.accountDialog reads it before the account dialog). */
    @JvmField var b: cj0? = null

    /** sp, packed. */
    @JvmStatic fun G(value: Int): Long = AppUtils.packInt(value)
}

/** drop(count), as a [cx0]. */
object k7 {
    @JvmStatic fun q(flow: Flow<Any?>, count: Int): cx0 = object : cx0 {
        override suspend fun b(collector: dx0) = flow.drop(count).collect(collector)
    }

    /** clip(shape). */
    @JvmStatic fun j(modifier: androidx.compose.ui.Modifier, shape: androidx.compose.ui.graphics.Shape): l12 = l12.of(modifier.clip(shape))

    /** focusGroup. */
    @JvmStatic fun r(modifier: androidx.compose.ui.Modifier): l12 = l12.of(modifier.focusGroup())

    /** onPreviewKeyEvent(handler). */
    @JvmStatic fun z(modifier: androidx.compose.ui.Modifier, handler: q21): l12 = l12.of(modifier.onPreviewKeyEvent { handler(it) as Boolean })

    /** focusProperties(block), for the side list's entry. */
    @JvmStatic fun A(modifier: androidx.compose.ui.Modifier, block: q21): l12 = l12.of(modifier.focusProperties { block(this) })
}

class b9(private val state: iw, private val tag: Int) : dx0 {
    override suspend fun emit(value: Any?) {}
}

// Line check, interactions, playback, ticks.

class d20 {
    @JvmField var V: o21? = null
}

fun interface a04 {
    fun c(): Any?
}

object g60 {
    @JvmField val t: Any? = null

    /** LocalDensity, LocalFocusManager and LocalUriHandler as the TV screens read them. */
    @JvmField val h = LocalReader { c -> DensityRef(c.real.consume(androidx.compose.ui.platform.LocalDensity)) }
    @JvmField val s = LocalReader { c -> tb(c.real.consume(androidx.compose.ui.platform.LocalUriHandler)) }
    @JvmField val i = LocalReader { c -> c.real.consume(androidx.compose.ui.platform.LocalFocusManager) }
}

object gk1 {
    @JvmStatic fun f(target: Any?, key: Any?): Any? = a04 { Unit }
}

/** Ref.ObjectRef. */
class lw2 {
    @JvmField var a: Any? = null
}

/** An interaction source: its interactions. */
class InteractionsRef(@JvmField val a: Flow<Any?>)

class od0(@JvmField val y: InteractionsRef)

/** collect. */
object a93 {
    suspend fun k(flow: Flow<Any?>, collector: FlowCollector<Any?>) = flow.collect(collector)
}

class fy(first: lw2, second: lw2, third: lw2, owner: od0, tag: Int) : dx0 {
    override suspend fun emit(value: Any?) {}
}

interface l01

object i70 {
    suspend fun y(playback: l01, argument: Any?) {}

    /** spring(stiffness, visibilityThreshold). */
    @JvmStatic fun l0(stiffness: Float, visibilityThreshold: Float, defaults: Int): AnimationSpec<Float> =
        spring(stiffness = stiffness, visibilityThreshold = visibilityThreshold)

    /** Dialog(onDismissRequest, properties, content). */
    @JvmStatic fun r(onDismiss: o21, properties: oj0, content: Any, composer: Composer, changed: Int) = dialog(onDismiss, properties, content, composer)

    /** tv Card(onClick, modifier, shape, colors, scale, border, glow, interactionSource, content); mask bit 4 leaves the colours. */
    @JvmStatic
    fun q(onClick: o21, modifier: androidx.compose.ui.Modifier, shape: SurfaceShapes, colors: SurfaceColors?, scale: SurfaceScale?, border: SurfaceBorders?, glow: Any?,
          interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource?, content: Any, composer: Composer, changed: Int, defaults: Int) = composer.runIn {
        TvSurface({ onClick.b() }, modifier, shape, if (defaults and 16 != 0 || colors == null) SurfaceColors(TvHomeColors.row, RawColor.WHITE, TvHomeColors.rowFocused, RawColor.WHITE) else colors,
            scale, border, interactionSource) { androidx.compose.foundation.layout.Column { composable3<androidx.compose.foundation.layout.ColumnScope>(content)(this) } }
    }
}

interface ph1 {
    suspend fun b()
}

// Animatable.animateTo and the text field helpers.

typealias sd = Animatable<Float, AnimationVector1D>

class o51 {
    @JvmField var l: Any? = null
}

class m23(private val tag: Int) : (Any?) -> Unit {
    override fun invoke(animatable: Any?) {}
}

object gl1 {
    /** animateTo(target, spec), calling [block] on each frame. */
    suspend fun h(animatable: sd, target: Float, spec: AnimationSpec<Float>, block: m23) = animatable.animateTo(target, spec) { block(this) }

    @JvmStatic fun C(value: TextFieldValue): AnnotatedString = value.getSelectedText()
    @JvmStatic fun G(value: TextFieldValue, maxChars: Int): AnnotatedString = value.getTextBeforeSelection(maxChars)
    @JvmStatic fun F(value: TextFieldValue, maxChars: Int): AnnotatedString = value.getTextAfterSelection(maxChars)

    /** The owner's default creation extras. */
    @JvmStatic fun H(owner: androidx.lifecycle.ViewModelStoreOwner): androidx.lifecycle.viewmodel.CreationExtras =
        (owner as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: androidx.lifecycle.viewmodel.CreationExtras.Empty
}

// A frame loop, coroutine scopes, single steps.

/** CoroutineScope (a remembered one, ScopeRef). */
interface pa0 : ContextHolder {
    fun j(): Any?
}

class zv1(private val tag: Int) : (Long) -> Any? {
    override fun invoke(frameTime: Long): Any? = Unit
}

class ej0 {
    @JvmField var f: Any? = null
}

interface kq
interface jb0

class j(private val tag: Int, completion: Continuation<*>?, private val source: kq) : SuspendBlock {
    override suspend fun run(scope: CoroutineScope) {}
}

class bf(private val tag: Int, completion: Continuation<*>?, private val block: jb0) : SuspendBlock {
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
suspend fun q21.a(): Any? = suspendCoroutineUninterceptedOrReturn { invoke(it) }

// TextFieldSelectionManager.cut.

typealias ce = AnnotatedString
typealias ae = AnnotatedString.Builder

fun AnnotatedString.Builder.a(text: AnnotatedString) = append(text)
fun AnnotatedString.Builder.b(): AnnotatedString = toAnnotatedString()

/** TextFieldValue's text and selection, and AnnotatedString's text. */
val TextFieldValue.a: AnnotatedString get() = annotatedString
val TextFieldValue.b: TextRange get() = selection
val AnnotatedString.l: String get() = text

/** TextRange's collapsed and min. */
object sn3 {
    @JvmStatic fun c(range: TextRange) = range.collapsed
    @JvmStatic fun f(range: TextRange) = range.min
}

/** HandleState. */
enum class i61 { None, Selection, Cursor }

/** The clipboard, as cut writes to it. */
interface c6 {
    suspend fun a(entry: Any?)
}

/** TextFieldSelectionManager: the value, whether it is editable, the value callback, the handle state, the undo manager and the clipboard. */
abstract class pm3 {
    abstract fun l(): TextFieldValue
    abstract fun h(): Boolean
    abstract fun r(state: i61)
    @JvmField var c: OnValueChange = OnValueChange {}
    @JvmField val a = UndoState()
    @JvmField var g: Any? = null

    fun interface OnValueChange {
        fun a(value: TextFieldValue)
    }

    /** UndoManager: whether the next change is a snapshot of its own. */
    class UndoState {
        @JvmField var e = false
    }

    companion object {
        @JvmStatic fun b(text: AnnotatedString, selection: TextRange) = TextFieldValue(text, selection)
    }
}
