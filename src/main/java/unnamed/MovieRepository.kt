/*
 * Fetches one movie's details by sending the get_vod_info action with the saved account's login,
 * then decoding the answer's info object into MovieDetails, or an empty object when info is
 * absent.
 */
package unnamed

import com.evbenex.app.MovieDetails
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

/** A movie's details from the provider's get_vod_info; blocks. */
object MovieRepository {
    @JvmStatic
    fun details(id: Int): MovieDetails {
        val body = readBody(getRequestUrl(currentCredentials(), "action" to "get_vod_info", "vod_id" to "$id"))
        return json.decodeFromJsonElement(MovieDetails.serializer(), json.parseToJsonElement(body).jsonObject["info"] ?: JsonObject(emptyMap()))
    }
}
