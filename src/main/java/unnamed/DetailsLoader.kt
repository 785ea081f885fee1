/*
 * Loads detail data for a 1-based position and writes it into Compose state, acting as a suspend
 * block that takes a CoroutineScope. The private kind picks the path. 0 fetches movie details into
 * one state. 1 fetches series info and puts any failure message into a separate error state. Any
 * other kind looks up a stream id in a list and publishes it through a ProduceStateScope. Each
 * public constructor sets kind and ct together, and the completion arguments are not stored.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import com.evbenex.app.CatalogueSync
import com.evbenex.app.MovieDetails
import com.evbenex.app.SeriesInfo
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DetailsLoader private constructor(
    private val kind: Byte,
    private val seriesIndex: Int,
    private val target: MutableState<Any?>?,
    private val ct: Any?
) : suspend (CoroutineScope) -> Unit {

    constructor(seriesIndex: Int, target: MutableState<Any?>, errorTarget: MutableState<Any?>, completion: Continuation<*>?) : this(1, seriesIndex, target, errorTarget)

    constructor(seriesIndex: Int, movieTarget: MutableState<Any?>, completion: Continuation<*>?) : this(0, seriesIndex, null, movieTarget)

    constructor(seasons: LiveChannelIds, seriesIndex: Int) : this(2, seriesIndex, null, seasons)

    override suspend fun invoke(scope: CoroutineScope) = invokeSuspend(scope)

    suspend fun invokeSuspend(scope: Any?) {
        when (kind.toInt()) {
            0 -> loadMovie(ct as MutableState<Any?>)
            1 -> loadSeries(target as MutableState<Any?>, ct as MutableState<Any?>)
            else -> {
                // The index is 1-based: 1 reads ids[0], and 0 or an index past the end gives null,
                // so the state is set to null instead of throwing.
                val item = (ct as LiveChannelIds).ids.getOrNull(seriesIndex - 1)
                val stream =
                    if (item != null) CatalogueSync.loadStreamById(item) as CatalogueStream else null
                (scope as ProduceStateScope<Any?>).setValue(stream)
            }
        }
    }

    private suspend fun loadMovie(statement: MutableState<Any?>) {
        val info = try {
            withContext(Dispatchers.IO, DetailsRequest(seriesIndex, null, 2, false)) as MovieDetails
        } catch (e: CancellationException) { throw e } catch (e: Exception) { MovieDetails() }
        statement.setValue(info)
    }

    private suspend fun loadSeries(target: MutableState<Any?>, errorTarget: MutableState<Any?>) {
        try {
            val info = withContext(Dispatchers.IO, DetailsRequest(seriesIndex, null, 3, false)) as SeriesInfo
            target.setValue(info)
        } catch (e: CancellationException) { throw e } catch (e: Exception) {
            // A fixed message is used when the exception carries none, so the error state always
            // gets a non-null string.
            val error: String = e.message ?: "Could not load this series"
            errorTarget.setValue(error)
        }
    }

}
