package unnamed

import com.evbenex.app.CatalogueSync
import java.io.ByteArrayInputStream
import java.io.File
import kotlin.coroutines.coroutineContext

suspend fun runSnapshotCollect(state: iw) {
    k7.q(pm1.U(h3(12)), 1).b(b9(state, 2))
}

// Failures while refreshing are ignored; cancellation still propagates.
suspend fun runRefreshGuide(f: File) {
    try { CatalogueSync.refreshGuide(f) } catch (e: kotlinx.coroutines.CancellationException) { throw e } catch (e: Exception) { }
}

suspend fun runLoadStreams(type: StreamType) {
    val creds = AppState.currentCredentials()
    val cats = CatalogueSync.fetchCategories(type, creds)
    val db = CatalogueSync.getCatalogue()
    a03.Z(db, hb(db, SaveStreamsBlock(type, cats, null), null, 5))
}

suspend fun runLoadLiveByCategory(categoryId: String) {
    val creds = AppState.currentCredentials()
    val response = AppState.buildUrl(AppState.appendParams(creds, Pair("action", "get_live_streams"), Pair("category_id", categoryId)))
    CatalogueSync.checkLineStatus(response)
    val stream = ByteArrayInputStream(response.toByteArray(cz.a))
    val list = n73.G(CatalogueSync.decodeStreams(StreamType.LIVE, stream))
    val db = CatalogueSync.getCatalogue()
    a03.Z(db, hb(db, SaveCategoryStreamsBlock(categoryId, list, null), null, 5))
}

suspend fun runCheckLine(info: d20) {
    val res = (gk1.f(info, g60.t) as a04).c()
    ch1.k(res); info.V?.b()
}

suspend fun runMotionPhotoCollect(motionPhoto: od0) {
    val first = lw2()
    val second = lw2()
    val third = lw2()
    a93.k(motionPhoto.y.a, fy(first, second, third, motionPhoto, 2))
}

suspend fun runPlayback(playback: l01) {
    i70.y(playback, null)
}

suspend fun runTick(e: ph1) {
    e.b()
}

suspend fun runScaleAnimation(c: o51) {
    gl1.h(c.l as sd, 0.0f, i70.l0(400.0f, 0.5f, 1), m23(13))
}

// Waits for a new frame for as long as the scope stays active.
suspend fun runPlaybackState(c: pa0) {
    while (ch1.z(c.j())) {
        val onFrame = zv1(1)
        rl1.k(coroutineContext).a(onFrame)
    }
}

suspend fun runKeyTask(source: ej0): Any? {
    return mu3.M(j(23, null, source.f as kq))
}

suspend fun runBuildCodes(c: x20): Any? {
    return c.v()
}

suspend fun runWindowCheck(c: g53) {
    c.r()
}

suspend fun runBlockTask(blockObject: jb0) {
    mu3.M(bf(1, null, blockObject))
}

// Removes the selected text, keeps the cursor at the selection start and hands the removed text on.
suspend fun runEditorPlayer(c: pm3) {
    var selectedText: ce? = null
    if (!sn3.c(c.l().b) && c.h()) {
        selectedText = gl1.C(c.l())
        val before = gl1.G(c.l(), c.l().a.l.length)
        val after = gl1.F(c.l(), c.l().a.l.length)
        val builder = ae(before)
        builder.a(after)
        val newText = builder.b()
        val cursor = sn3.f(c.l().b)
        val newValue = pm3.b(newText, rl1.b(cursor, cursor))
        c.c.a(newValue)
        c.r(i61.None)
        c.a.e = true
    }
    if (selectedText != null) {
        val target = c.g
        if (target != null) {
            (target as c6).a(ei.L(selectedText))
        }
    }
}

suspend fun runActionTask(c: q21) {
    c.a()
}

suspend fun runStateTask(c: xr3) {
    c.i()
}
