package com.evbenex.app

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import kotlinx.serialization.Serializable
import unnamed.Channel2
import unnamed.ChannelState
import unnamed.ChannelUi
import unnamed.Composer
import unnamed.FilterKey
import unnamed.NavTab
import unnamed.StreamType

/** The live TV screen (ChannelUi.ChannelsScreen). */
@Serializable
object LiveRoute

/**
 * The player's route (its destination comes with the player's screen): the stream, and for a live
 * channel the list it was picked from (a category and query, or the channel ids). A movie or an
 * episode plays from its saved position ("m:" + id, "s:" + id) unless [startOver]; an episode's
 * stream has its [extension].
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
)

/** Plays a channel picked from a list (until the player's destination is there, nothing opens). */
fun NavController.openPlayer(channel: Channel2, key: FilterKey) {
    runCatching { navigate(PlayerRoute(channel.type, channel.id, channel.name, key.categoryId, key.query, key.channelIds)) }
}

/** The live destination: the screen with its own view model; Watch opens the player. */
@Composable
fun LiveTvScreen(nav: NavController, state: ChannelState = viewModel()) {
    val play = remember(nav) { { channel: Any?, key: Any? -> nav.openPlayer(channel as Channel2, key as FilterKey) } }
    ChannelUi.ChannelsScreen(state, false, play, Composer.wrap(currentComposer), 0)
}

/**
 * On the TV root, home's live tab is the live screen (the TV home shows it in place, iu3.h; until
 * that home is there, picking the tab opens the live destination).
 */
@Composable
fun LiveTab(nav: NavController, state: ChannelState = viewModel()) {
    if (state.screen() == NavTab.LIVE) {
        LaunchedEffect(Unit) {
            state.goHome()
            nav.navigate(LiveRoute)
        }
    }
}
