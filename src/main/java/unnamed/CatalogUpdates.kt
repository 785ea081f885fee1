package unnamed

import android.content.Context
import com.evbenex.app.App
import com.evbenex.app.AppVersionJson
import com.evbenex.app.CatalogueSync
import java.io.File
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl

/*
 * The catalogue update the home checks on resume (ChannelScreens.shouldRefreshCatalog). The
 * backend announces the catalogue's version as `catalogVersion` in /api/app/version, and the
 * latest announcement known here is app_update/catalogVersion (AppDataLoader stores it too). An
 * update is downloaded (the announcement, to the cache), installed (its version stored there) and
 * loaded into ChannelState from the provider, which then keeps that version as the loaded one.
 */

private const val VERSION_URL = "https://catalog.example/api/app/version"

private fun Context.updateFile() = File(cacheDir, "catalog-update.json")

/** The version of the catalogue loaded into the database (ChannelState.loadCatalog keeps it). */
var loadedCatalogVersion: Long
    get() = App.instance.getSharedPreferences("catalogue", Context.MODE_PRIVATE).getLong("version", 0L)
    set(value) {
        App.instance.getSharedPreferences("catalogue", Context.MODE_PRIVATE).edit().putLong("version", value).commit()
    }

private suspend fun remoteCatalogVersion(): Long? = withContext(Dispatchers.IO) {
    try {
        json.decodeFromString(AppVersionJson.serializer(), readBody(VERSION_URL.toHttpUrl())).catalogVersion
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        null
    }
}

/** Whether the backend has a newer catalogue than the loaded one, or none is stored yet. */
suspend fun isCatalogUpdateAvailable(context: Context): Boolean {
    val stored = withContext(Dispatchers.IO) { CatalogueSync.catalogue.dao().validUntil(StreamType.LIVE.name) } != null
    val remote = remoteCatalogVersion()
    return !stored || (remote != null && remote > loadedCatalogVersion)
}

/** Downloads the backend's catalogue announcement into the cache; blocks. Nothing is kept on failure. */
fun downloadCatalog(context: Context) {
    try {
        download(VERSION_URL.toHttpUrl(), context.updateFile())
    } catch (e: IOException) {
        context.updateFile().delete()
    }
}

/** Installs the downloaded announcement: its version becomes app_update/catalogVersion; blocks. */
fun installCatalog(context: Context) {
    val file = context.updateFile()
    if (!file.exists()) return
    val version = json.decodeFromString(AppVersionJson.serializer(), file.readText()).catalogVersion
    context.getSharedPreferences("app_update", Context.MODE_PRIVATE).edit().putLong("catalogVersion", version).commit()
    file.delete()
}

/** The saved playback positions by key ("m:" + movie id, "s:" + episode id). */
fun readPlaybackPositions(context: Context): Map<String, *> = context.getSharedPreferences("progress", Context.MODE_PRIVATE).all

/** Whether the device has a connected network. */
fun isOnline(): Boolean = NetworkUtils.isOnline()
