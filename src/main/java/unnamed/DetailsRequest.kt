package unnamed

import com.evbenex.app.SeriesInfo
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** DetailsLoader's blocking fetch (run on the IO dispatcher): kind 2 a movie's MovieDetails, 3 a series' SeriesInfo. */
class DetailsRequest(private val id: Int, completion: Continuation<*>?, private val kind: Int, private val flag: Boolean) :
    suspend (CoroutineScope) -> Any {
    override suspend fun invoke(scope: CoroutineScope): Any = if (kind == 2) MovieRepository.details(id) else
        json.decodeFromString(SeriesInfo.Companion.serializer(), readBody(getRequestUrl(currentCredentials(), "action" to "get_series_info", "series_id" to "$id")))!!
}
