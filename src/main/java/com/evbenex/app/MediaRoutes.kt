package com.evbenex.app

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import kotlinx.serialization.Serializable
import unnamed.Action
import unnamed.BiCallback
import unnamed.ComposableSlot
import unnamed.Composer
import unnamed.MediaScreens
import unnamed.StreamType

/** A movie page (MediaScreens.showMovieScreen), opened from a poster or a search result. */
@Serializable
data class MovieRoute(val movieId: Int, val title: String, val poster: String?)

/** The player routes of a movie and of an episode. */
object RouteFactory {
    @JvmStatic
    fun movieRoute(movieId: Int, title: String, startOver: Boolean = false) = PlayerRoute(StreamType.VOD, movieId, title, startOver = startOver)

    @JvmStatic
    fun episodeRoute(series: SeriesRoute, episode: Episode, startOver: Boolean) =
        PlayerRoute(StreamType.SERIES, episode.id.toIntOrNull() ?: 0, "${series.title} · ${MediaScreens.episodeTitle(episode, series.title)}",
            startOver = startOver, extension = episode.extension, seriesId = series.seriesId)
}

/** The actions a page shows beside a route's play buttons: none. */
object RouteActions {
    @JvmStatic
    fun show(route: PlayerRoute?, posterUrl: String?, compact: Boolean, composer: Composer, changed: Int, defaults: Int) = Unit
}

/** Opens the player at [route]. */
fun NavController.openPlayer(route: PlayerRoute) = navigate(route)

/** The movie page: Play and Resume continue from the saved position, Start over from the beginning. */
@Composable
fun MovieDestination(wide: Boolean, route: MovieRoute, onPlay: (PlayerRoute) -> Unit, onBack: () -> Unit) {
    val player = remember(route) { RouteFactory.movieRoute(route.movieId, route.title) }
    val play = remember(player, onPlay) { object : Action { override fun invoke(value: Any?): Any? = onPlay(player.copy(startOver = value as Boolean)) } }
    val back = remember(onBack) { ComposableSlot { onBack() } }
    MediaScreens.showMovieScreen(wide, route.movieId, route.title, route.poster, player, play, back, Composer.wrap(currentComposer), 0)
}

/** The series page: an episode plays from its saved position, or from the beginning with Start over. */
@Composable
fun SeriesDestination(wide: Boolean, route: SeriesRoute, onPlay: (PlayerRoute) -> Unit, onBack: () -> Unit) {
    val routes = remember(route) { object : Action { override fun invoke(value: Any?): Any? = RouteFactory.episodeRoute(route, value as Episode, false) } }
    val onEpisode = remember(route, onPlay) { BiCallback { episode, startOver -> onPlay(RouteFactory.episodeRoute(route, episode as Episode, startOver as Boolean)) } }
    val back = remember(onBack) { ComposableSlot { onBack() } }
    MediaScreens.showSeriesScreen(wide, route.seriesId, route.title, route.poster, routes, onEpisode, back, Composer.wrap(currentComposer), 0)
}
