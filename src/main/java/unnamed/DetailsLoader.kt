package unnamed

import com.evbenex.app.CatalogueSync
import com.evbenex.app.MovieDetails
import com.evbenex.app.SeriesInfo
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class DetailsLoader private constructor(
    private val kind: Byte,
    private val seriesIndex: Int,
    private val target: n42<Any?>?,
    private val ct: Any?
) : suspend (CoroutineScope) -> Unit {

    constructor(seriesIndex: Int, target: n42<Any?>, errorTarget: n42<Any?>, completion: Continuation<*>?) : this(1, seriesIndex, target, errorTarget)

    constructor(seriesIndex: Int, movieTarget: n42<Any?>, completion: Continuation<*>?) : this(0, seriesIndex, null, movieTarget)

    constructor(seasons: z44, seriesIndex: Int) : this(2, seriesIndex, null, seasons)

    override suspend fun invoke(scope: CoroutineScope) = invokeSuspend(scope)

    suspend fun invokeSuspend(scope: Any?) {
        when (kind.toInt()) {
            0 -> loadMovie(ct as n42<Any?>)
            1 -> loadSeries(target as n42<Any?>, ct as n42<Any?>)
            else -> {
                val item = v00.M0(
                    seriesIndex - 1,
                    (ct as z44).a
                ) as Int?
                val stream =
                    if (item != null) CatalogueSync.loadStreamById(item) as sh1 else null
                (scope as cs2).setValue(stream)
            }
        }
    }

    private suspend fun loadMovie(statement: n42<Any?>) {
        val info = try {
            ch1.P(ne0.m, DetailsRequest(seriesIndex, null, 2, false)) as MovieDetails
        } catch (e: CancellationException) { throw e } catch (e: Exception) { MovieDetails() }
        statement.setValue(info)
    }

    private suspend fun loadSeries(target: n42<Any?>, errorTarget: n42<Any?>) {
        try {
            val info = ch1.P(ne0.m, DetailsRequest(seriesIndex, null, 3, false)) as SeriesInfo
            target.setValue(info)
        } catch (e: CancellationException) { throw e } catch (e: Exception) {
            val error: String = e.message ?: "Could not load this series"
            errorTarget.setValue(error)
        }
    }

}
