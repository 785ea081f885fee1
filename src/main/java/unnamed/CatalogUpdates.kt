package unnamed

import android.content.Context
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
 * backend announces the catalogue's version as `catalogVersion` in /api/app/version; the one
 * installed here is app_update/catalogVersion. An update is downloaded (the announcement, to
 * the cache), installed (its version stored) and then loaded into ChannelState from the provider.
 */

private const val VERSION_URL = "https://catalog.example/api/app/version"

private fun Context.updateFile() = File(cacheDir, "catalog-update.json")

private fun Context.installedCatalogVersion() = getSharedPreferences("app_update", Context.MODE_PRIVATE).getLong("catalogVersion", 0L)

private suspend fun remoteCatalogVersion(): Long? = withContext(Dispatchers.IO) {
    try {
        json.decodeFromString(AppVersionJson.serializer(), readBody(VERSION_URL.toHttpUrl())).catalogVersion
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        null
    }
}

/** Whether the backend has a newer catalogue than the installed one, or none is stored yet. */
suspend fun isCatalogUpdateAvailable(context: Context): Boolean {
    val stored = withContext(Dispatchers.IO) { CatalogueSync.catalogue.dao().validUntil(StreamType.LIVE.name) } != null
    val remote = remoteCatalogVersion()
    return !stored || (remote != null && remote > context.installedCatalogVersion())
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
