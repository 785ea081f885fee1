package unnamed

import com.evbenex.app.CatalogueSync
import com.evbenex.app.MovieDetails
import com.evbenex.app.SeriesInfo
import java.util.concurrent.CancellationException

class DetailsLoader private constructor(
    private val kind: Byte,
    private val seriesIndex: Int,
    private val target: n42?,
    private val ct: Any?
) {

    constructor(seriesIndex: Int, target: n42, errorTarget: n42) : this(1, seriesIndex, target, errorTarget)

    constructor(seriesIndex: Int, movieTarget: n42) : this(0, seriesIndex, null, movieTarget)

    constructor(seasons: z44, seriesIndex: Int) : this(2, seriesIndex, null, seasons)

    suspend fun invokeSuspend(scope: Any?) {
        when (kind.toInt()) {
            0 -> loadMovie(ct as n42)
            1 -> loadSeries(target as n42, ct as n42)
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

    private suspend fun loadMovie(statement: n42) {
        val info = try {
            ch1.P(ne0.m, DetailsRequest(seriesIndex, null, 2, false)) as MovieDetails
        } catch (e: CancellationException) { throw e } catch (e: Exception) { MovieDetails() }
        statement.setValue(info)
    }

    private suspend fun loadSeries(target: n42, errorTarget: n42) {
        try {
            val info = ch1.P(ne0.m, DetailsRequest(seriesIndex, null, 3, false)) as SeriesInfo
            target.setValue(info)
        } catch (e: CancellationException) { throw e } catch (e: Exception) {
            val error: String = e.message ?: "Could not load this series"
            errorTarget.setValue(error)
        }
    }

}
