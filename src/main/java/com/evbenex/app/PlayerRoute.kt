package com.evbenex.app

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.Serializable
import unnamed.CatalogueStream
import unnamed.ComposableSlot
import unnamed.Composer
import unnamed.DetailsRequest
import unnamed.MediaScreens
import unnamed.LivePrefs
import unnamed.PlaybackState
import unnamed.PlayerScreens
import unnamed.StreamKeys
import unnamed.StreamType

/**
 * What the player plays: a live channel with the list it was picked from (a category and query, or
 * the channel ids), or a movie or an episode, which plays from its saved position ("m:" + id,
 * "s:" + id) unless [startOver]; an episode's stream has its [extension] and names its series
 * ([seriesId]) for the next one. The URL is made here, a live one in the preferred live format.
 */
@Serializable
data class PlayerRoute(
    val type: StreamType,
    val id: Int,
    val title: String,
    val categoryId: String? = null,
    val query: String? = null,
    val channelIds: List<Int>? = null,
    val startOver: Boolean = false,
    val extension: String? = null,
    val seriesId: Int = 0,
) {
    val live: Boolean get() = type == StreamType.LIVE
}

/** The player destination of both roots. */
@Composable
fun PlayerDestination(isTv: Boolean, route: PlayerRoute, nav: NavController) {
    val back = remember(nav) { ComposableSlot { nav.popBackStack() } }
    if (route.live) LivePlayer(isTv, route, back) else TitlePlayer(isTv, route, nav, back)
}

/** A movie or an episode; an episode's end offers the next one of its series. */
@Composable
private fun TitlePlayer(isTv: Boolean, route: PlayerRoute, nav: NavController, back: ComposableSlot) {
    val next by produceState<PlayerRoute?>(null, route) { value = runCatching { withContext(Dispatchers.IO) { nextEpisode(route) } }.getOrNull() }
    val playNext = remember(next) { next?.let { ComposableSlot { nav.navigate(it) { popUpTo<PlayerRoute> { inclusive = true } } } } }
    val movie = route.type == StreamType.VOD
    val url = StreamKeys.streamKey(if (movie) "movie" else "series", "${route.id}", route.extension ?: "mp4")
    PlayerScreens.VideoPlayerScreen(route.title, url, (if (movie) "m:" else "s:") + route.id, if (movie) route.id else route.seriesId, route.startOver, back, isTv, null, false, null,
        next?.title, playNext, null, null, Composer.wrap(currentComposer), 0)
}

/** The episode after [route]'s in its series (seasons in order), as a route from its start. */
private suspend fun nextEpisode(route: PlayerRoute): PlayerRoute? {
    if (route.seriesId == 0) return null
    val info = DetailsRequest(route.seriesId, null, 3, false).invoke(kotlinx.coroutines.GlobalScope) as SeriesInfo
    val episodes = (info.episodes as Map<*, *>).entries.sortedBy { (it.key as String).toIntOrNull() ?: 0 }.flatMap { (it.value as List<*>).filterIsInstance<Episode>() }
    val index = episodes.indexOfFirst { it.id == "${route.id}" }
    val episode = episodes.getOrNull(index + 1)?.takeIf { index >= 0 } ?: return null
    val series = route.title.substringBefore(" · ")
    return PlayerRoute(StreamType.SERIES, episode.id.toIntOrNull() ?: 0, "$series · ${MediaScreens.episodeTitle(episode, series)}", startOver = true,
        extension = episode.extension, seriesId = route.seriesId)
}

/** A live channel among the channels of its list: up/down and numbers change it, and the URL follows. */
@Composable
private fun LivePlayer(isTv: Boolean, route: PlayerRoute, back: ComposableSlot) {
    val channels by produceState<List<CatalogueStream>?>(null, route) { value = withContext(Dispatchers.IO) { liveChannels(route) } }
    val list = channels ?: return
    val state = remember(list) { PlaybackState(list.map { it.id }).also { it.select(list.indexOfFirst { c -> c.id == route.id }.coerceAtLeast(0)) } }
    val channel = list.getOrNull(state.index.intValue) ?: return
    val url = StreamKeys.streamKey("live", "${channel.id}", LivePrefs.getPreferredFormat())
    PlayerScreens.VideoPlayerScreen(channel.name, url, null, channel.id, false, back, isTv, channel.epgChannelId, true, state, null, null, null, null,
        Composer.wrap(currentComposer), 0)
}

/** The channels of the list a channel was picked from, or the channel alone. */
private fun liveChannels(route: PlayerRoute): List<CatalogueStream> {
    val dao = CatalogueSync.catalogue.dao()
    val list = route.channelIds?.let { ids -> dao.loadStreams(StreamType.LIVE, ids).sortedBy { ids.indexOf(it.id) } }
        ?: dao.liveStreams(route.categoryId, route.query)
    return list.ifEmpty { dao.loadStreams(StreamType.LIVE, listOf(route.id)) }
}
