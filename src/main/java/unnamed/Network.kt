package unnamed

import java.io.File
import java.io.IOException
import kotlinx.serialization.json.Json
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request

/** The JSON settings for every provider and backend answer. */
val json = Json {
    ignoreUnknownKeys = true
    explicitNulls = false
    coerceInputValues = true
    isLenient = true
}

/** A provider login: the saved account's server, username and password. */
typealias Credentials = Session

/** The saved account's login. */
fun currentCredentials(): Credentials = checkNotNull(Session.account) { "No saved account" }

/** `{server}/player_api.php?username=&password=` plus [params]. */
fun getRequestUrl(credentials: Credentials, vararg params: Pair<String, String>): HttpUrl =
    credentials.server.toHttpUrl().newBuilder().addPathSegment("player_api.php")
        .addQueryParameter("username", credentials.username)
        .addQueryParameter("password", credentials.password)
        .apply { params.forEach { addQueryParameter(it.first, it.second) } }
        .build()

/** GETs [url] on the shared client and returns the body; blocks. */
fun readBody(url: HttpUrl): String =
    Session.httpClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
        if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
        response.body.string()
    }

/** GETs [url] into [file]; blocks. */
@Throws(IOException::class)
fun download(url: HttpUrl, file: File) {
    Session.httpClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
        if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
        file.outputStream().use { response.body.byteStream().copyTo(it) }
    }
}

fun ensureDirectory(dir: File) {
    if (!dir.isDirectory && !dir.mkdirs()) throw IOException("Can't create $dir")
}
