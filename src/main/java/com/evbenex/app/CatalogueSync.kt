package com.evbenex.app

import androidx.room.withTransaction
import java.io.File
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.decodeToSequence
import okhttp3.HttpUrl.Companion.toHttpUrl
import unnamed.AdultKeywords
import unnamed.Credentials
import unnamed.StreamType
import unnamed.currentCredentials
import unnamed.download
import unnamed.ensureDirectory
import unnamed.getRequestUrl
import unnamed.json
import unnamed.readBody

/**
 * Downloads the provider's stream lists and keeps the local catalogue in step with
 * them. Each list is downloaded to a temporary file first and imported from there.
 * Syncs under the same key never overlap. A failed download leaves the existing
 * catalogue untouched.
 */
object CatalogueSync {

    @JvmStatic lateinit var catalogue: CatalogueDatabase

    /** One lock per stream type name, plus one for the guide. */
    val syncLocks = (StreamType.entries.map { it.name } + "GUIDE").associateWith { Mutex() }

    /** First live stream with the given id, or null. */
    suspend fun loadStreamById(id: Int) =
        withContext(Dispatchers.IO) { catalogue.dao().loadStreams(StreamType.LIVE, listOf(id)).firstOrNull() }

    /** Lazily decodes a downloaded stream list of [type]. */
    @OptIn(ExperimentalSerializationApi::class)
    fun parseStreams(type: StreamType, stream: InputStream) = when (type) {
        // The sequence is lazy; the stream must stay open until it has been consumed.
        StreamType.LIVE -> json.decodeToSequence(stream, ChannelJson.serializer()).map { it.toStream(type) }
        StreamType.VOD -> json.decodeToSequence(stream, MovieJson.serializer()).map { it.toStream(type) }
        StreamType.SERIES -> json.decodeToSequence(stream, SeriesJson.serializer()).map { it.toStream(type) }
    }

    suspend fun clear(type: StreamType) {
        withContext(Dispatchers.IO) { catalogue.dao().clearStreams(type) }
    }

    /** Refreshes the XMLTV guide on the IO dispatcher without progress reporting. */
    suspend fun refreshGuide(dir: File) {
        val onProgress: (Int) -> Unit = {}
        withContext(Dispatchers.IO) { refreshGuide(dir, onProgress) }
    }

    /**
     * Pulls the whole XMLTV guide and imports it.
     * @param onProgress callback to report progress back to UI.
     * @throws IOException If the download fails (the existing guide is left untouched).
     */
    suspend fun refreshGuide(dir: File, onProgress: (Int) -> Unit) {
        ensureDirectory(dir)
        val tmp = File(dir, "guide.xml")
        val credentials = currentCredentials()
        val url = credentials.server.toHttpUrl().newBuilder()
            .addPathSegment("xmltv.php")
            .addQueryParameter("username", credentials.username)
            .addQueryParameter("password", credentials.password)
            .build()
        try {
            download(url, tmp)
        } catch (e: IOException) {
            Thread.sleep(2000L)
            try {
                download(url, tmp)
            } catch (e2: IOException) {
                throw IOException("Couldn't download the list. Check your connection and try again.", e2)
            }
        }
        try {
            val now = System.currentTimeMillis()
            // The imported guide stays valid for one day.
            catalogue.withTransaction {
                // 86_400_000 ms is 24 hours.
                catalogue.importGuide(tmp, now, now + 86_400_000L, onProgress)
            }
        } finally {
            tmp.delete()
        }
    }

    suspend fun invalidate(key: String) {
        withContext(Dispatchers.IO) { catalogue.dao().clearSync(key) }
    }

    /** Fetches [type]'s catalogue and stores it locally. A failed download leaves the
     * existing catalogue intact. The temporary file is deleted once the import has run. */
    suspend fun refresh(type: StreamType, dir: File, onProgress: (Int) -> Unit) {
        ensureDirectory(dir)
        val credentials = currentCredentials()
        val action = when (type) {
            StreamType.LIVE -> "get_live_streams"
            StreamType.VOD -> "get_vod_streams"
            StreamType.SERIES -> "get_series"
        }
        // Categories are fetched first, so a failure here aborts before anything is downloaded or
        // imported.
        val categories = fetchCategories(type, credentials)
        val adult = categories.filter { it.isAdult }.map { it.id }.toSet()
        // Each type uses its own file, so syncs of different types never share a temporary file.
        val tmp = File(dir, "${type.key}.json")
        val url = getRequestUrl(credentials, "action" to action)
        // One retry after a two-second pause; the second failure is rethrown with the first cause
        // dropped.
        try {
            download(url, tmp)
        } catch (e: IOException) {
            Thread.sleep(2000L)
            try {
                download(url, tmp)
            } catch (e2: IOException) {
                throw IOException("Couldn't download the list. Check your connection and try again.", e2)
            }
        }
        try {
            // The import runs in one transaction, so a failure part way leaves the previous
            // catalogue in place.
            catalogue.withTransaction {
                catalogue.importStreams(type, categories, tmp, onProgress, adult)
            }
        } finally {
            // The temporary file is removed even when the import throws.
            tmp.delete()
        }
    }

    /**
     * Runs [refresh] under [key]'s lock when the stored validity for [key] has passed
     * (or none is stored).
     */
    suspend fun ensureFresh(key: String, refresh: suspend () -> Unit) {
        // The time is read before waiting on the lock, so a refresh that finished while this
        // caller waited leaves validity past now and is not repeated.
        val now = System.currentTimeMillis()
        // getValue throws for any key other than a stream type name or "GUIDE".
        syncLocks.getValue(key).withLock {
            val validUntil = catalogue.dao().validUntil(key)
            // A missing validity counts as 0, so a key with no stored record always refreshes.
            if ((validUntil ?: 0L) < now) {
                refresh()
            }
        }
    }

    /** Downloads [type]'s categories and flags adult ones by their flag or their name. */
    fun fetchCategories(type: StreamType, credentials: Credentials): List<Category> {
        val action = when (type) {
            StreamType.LIVE -> "get_live_categories"
            StreamType.VOD -> "get_vod_categories"
            StreamType.SERIES -> "get_series_categories"
        }
        val text = readBody(getRequestUrl(credentials, "action" to action))
        getResponse(text)
        val decoded = json.decodeFromString(ListSerializer(Category.serializer()), text)
        return decoded.mapIndexed { index, category ->
            val name = category.name
            val adult = if (category.isAdult) {
                true
            } else if (!name.isNullOrBlank()) {
                val normalized = AdultKeywords.normalize(name)
                // The surrounding spaces let a whole word match at the start or end of the name,
                // e.g. " a b " contains " b ".
                val padded = " $normalized "
                AdultKeywords.substrings.any { normalized.contains(it) } ||
                    AdultKeywords.wholeWords.any { padded.contains(" $it ") }
            } else {
                false
            }
            // The !! throws if the provider omits a category's id or name; index keeps the
            // provider's order.
            Category(index, type, category.id!!, name!!, adult)
        }
    }

    /**
     * Returns if [body] is a JSON list; otherwise the provider answered with its login
     * response, and an [IOException] explaining the line's state is thrown.
     */
    fun getResponse(body: String) {
        // Leading whitespace is tolerated; anything not opening a JSON list is treated as an error
        // answer.
        if (body.trimStart().startsWith("[")) {
            return
        }
        // A body that is not a login response leaves info null and falls through to the inactive
        // message.
        val info = runCatching { json.decodeFromString(LoginResponse.serializer(), body).user }.getOrNull()
        var expired = false
        if (info != null) {
            if (info.status.equals("Expired", ignoreCase = true)) {
                expired = true
            } else {
                val expDate = info.expiresAt
                // expDate is in seconds and multiplied to milliseconds; 0 or below means no expiry
                // is known, and only the status decides.
                if (expDate > 0L && expDate * 1000L < System.currentTimeMillis()) {
                    expired = true
                }
            }
        }
        throw IOException(
            if (expired) "Your plan has ended. Renew it at iptvportal.example/panel to keep watching."
            else "Your line isn't active right now. Check your plan at iptvportal.example/panel or contact support."
        )
    }
}
