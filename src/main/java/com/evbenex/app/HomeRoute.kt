package com.evbenex.app

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import androidx.navigation.NavDestination.Companion.hasRoute
import kotlinx.serialization.Serializable
import unnamed.CatalogueStream
import unnamed.ChannelScreens
import unnamed.FilterKey
import unnamed.Session
import unnamed.StreamType

/** The home destination (ChannelScreens.PhoneHomeScreen on a phone). */
@Serializable
object HomeRoute

/** Where the app starts: home with a saved account, else pairing. */
fun startRoute(): Any = if (Session.account != null) HomeRoute else LoginRoute.INSTANCE

/** Goes where the app starts now ([startRoute]), dropping the back stack; nothing when already there. */
fun NavController.restart() {
    val route = startRoute()
    if (currentBackStackEntry?.destination?.hasRoute(route::class) == true) return
    navigate(route) { popUpTo(graph.id) { inclusive = true } }
}

/** Opens what home asked to play or show: a series or movie page, or a live channel in the player with the list [key] names. */
fun NavController.openStream(channel: CatalogueStream, key: FilterKey) {
    when (channel.type) {
        StreamType.SERIES -> navigate(SeriesRoute(channel.id, channel.name, channel.posterUrl))
        StreamType.VOD -> navigate(MovieRoute(channel.id, channel.name, channel.posterUrl))
        else -> navigate(PlayerRoute(channel.type, channel.id, channel.name, key.categoryId, key.query, key.channelIds))
    }
}

/** The home: plays or opens through [nav], starts over after a catalogue update, exits the app. */
@Composable
fun HomeScreen(nav: NavController) {
    val activity = LocalContext.current as? Activity
    ChannelScreens.PhoneHomeScreen(
        onOpen = { channel, key -> nav.openStream(channel, key) },
        onAccount = {},
        onRestart = { nav.restart() },
        onLeave = { activity?.finish() },
    )
}
