/*
 * Top-level suspend entry points, each running one task on its argument: catalogue imports,
 * collecting snapshot and interaction flows, an animation, a frame loop and a cut to the
 * clipboard. Most forward to a single call. The catalogue loaders fetch with the current
 * credentials first, then save inside a CatalogueTransactions.run body on CatalogueSync.catalogue.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.getSelectedText
import androidx.compose.ui.text.input.getTextAfterSelection
import androidx.compose.ui.text.input.getTextBeforeSelection
import com.evbenex.app.CatalogueSync
import java.io.ByteArrayInputStream
import java.io.File
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref

suspend fun runSnapshotCollect(state: iw) {
    SnapshotCollect.drop(SnapshotCollect.snapshotFlow(SnapshotRead(12)), 1).collect(b9(state, 2))
}

// Failures while refreshing are ignored; cancellation still propagates.
suspend fun runRefreshGuide(f: File) {
    try { CatalogueSync.refreshGuide(f) } catch (e: kotlinx.coroutines.CancellationException) { throw e } catch (e: Exception) { }
}

suspend fun runLoadStreams(type: StreamType) {
    val creds = currentCredentials()
    val cats = CatalogueSync.fetchCategories(type, creds)
    val db = CatalogueSync.catalogue
    // The categories are fully fetched before this call, so the transaction only covers saving,
    // and a failed fetch throws before any write.
    CatalogueTransactions.run(db, TransactionBody(db, SaveStreamsBlock(type, cats, null), null, 5))
}

suspend fun runLoadLiveByCategory(categoryId: String) {
    val creds = currentCredentials()
    val response = readBody(getRequestUrl(creds, "action" to "get_live_streams", "category_id" to categoryId))
    CatalogueSync.getResponse(response)
    // The parser reads from a stream, so the checked body string is encoded back into UTF-8 bytes.
    val stream = ByteArrayInputStream(response.toByteArray(Charsets.UTF_8))
    // toList collects every parsed stream up front, so the save works on a fixed list.
    val list = CatalogueSync.parseStreams(StreamType.LIVE, stream).toList()
    val db = CatalogueSync.catalogue
    CatalogueTransactions.run(db, TransactionBody(db, SaveCategoryStreamsBlock(categoryId, list, null), null, 5))
}

suspend fun runCheckLine(info: d20) {
    val res = (gk1.f(info, g60.t) as a04).c()
    // V runs only if throwIfThrowable returns normally, and the safe call skips it when V is null.
    throwIfThrowable(res); info.V?.invoke()
}

suspend fun runInteractionCollect(owner: InteractionSourceOwner) {
    // These holders start null and are shared with the collector, which can update them across
    // emissions for as long as collection lasts.
    val first = Ref.ObjectRef<Any?>()
    val second = Ref.ObjectRef<Any?>()
    val third = Ref.ObjectRef<Any?>()
    owner.source.interactions.collect(InteractionCollector(first, second, third, owner, 2))
}

suspend fun runPlayback(playback: l01) {
    i70.y(playback, null)
}

suspend fun runTick(e: ph1) {
    e.b()
}

suspend fun runScaleAnimation(c: AnimatableHolder) {
    ScaleAnimation.animateTo(c.animatable as Animatable<Float, AnimationVector1D>, 0.0f, ScaleAnimation.spring(400.0f, 0.5f, 1), AnimationFrameBlock(13))
}

// Waits for a new frame for as long as the scope stays active.
suspend fun runFrameLoop(c: RememberedCoroutineScope) {
    // The check runs before each wait, so once the scope's job ends the loop stops instead of
    // asking for another frame.
    while (isJobActive(c.scopeContext())) {
        val onFrame = FrameTick(1)
        CoroutineFrameClock.of(coroutineContext).withFrameNanos(onFrame)
    }
}

suspend fun runKeyTask(source: ej0): Any? {
    return SuspendScopes.coroutineScope(KeyTaskScopeBlock(23, null, source.f as kq))
}

suspend fun runBuildCodes(c: x20): Any? {
    return c.v()
}

suspend fun runWindowCheck(c: g53) {
    c.r()
}

suspend fun runBlockTask(blockObject: jb0) {
    SuspendScopes.coroutineScope(BlockTaskScopeBlock(1, null, blockObject))
}

// Removes the selected text, keeps the cursor at the selection start and hands the removed text on.
suspend fun runCutSelection(c: TextSelectionEditor) {
    var selectedText: AnnotatedString? = null
    // A collapsed selection or a field that can't be edited leaves both the text and the clipboard
    // untouched.
    if (!c.value().selection.collapsed && c.editable()) {
        selectedText = c.value().getSelectedText()
        // Passing the full text length as the limit keeps everything on each side; for abcdef with
        // selection 2..4 this gives ab and ef, joined into abef.
        val before = c.value().getTextBeforeSelection(c.value().annotatedString.text.length)
        val after = c.value().getTextAfterSelection(c.value().annotatedString.text.length)
        val builder = AnnotatedString.Builder(before)
        builder.append(after)
        val newText = builder.toAnnotatedString()
        // Using min puts the cursor at the left edge even for a reversed selection such as 4..2,
        // here at 2.
        val cursor = c.value().selection.min
        val newValue = TextFieldValue(newText, TextRange(cursor, cursor))
        c.onValueChange.invoke(newValue)
        c.setHandleState(SelectionHandleState.None)
        c.undoManager.forceNextSnapshot = true
    }
    if (selectedText != null) {
        val target = c.clipboard
        // Without a clipboard the edit still happens and the removed text is discarded.
        if (target != null) {
            (target as ClipboardSink).setClipEntry(plainTextClipEntry(selectedText))
        }
    }
}

suspend fun runActionTask(c: Callback1) {
    c.a()
}

suspend fun runStateTask(c: xr3) {
    c.i()
}
