package com.evbenex.app

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import unnamed.CatalogueStream
import unnamed.FilterKey
import unnamed.ScreenComponents
import unnamed.Callback2
import unnamed.Callback0
import unnamed.Composer

/**
 * The TV root's home: ScreenComponents.ScreenWithViewModel (MainScreen) with the same callbacks
 * as the phone's home (HomeScreen): play or open, the dialog's account action (none), start over,
 * leave. The ChannelState comes from the destination, as on the phone; pointer input stays off.
 */
@Composable
fun TvHomeScreen(nav: NavController) {
    val activity = LocalContext.current as? Activity
    val open = remember(nav) { Callback2 { channel, key -> nav.openStream(channel as CatalogueStream, key as FilterKey) } }
    val account = remember { Callback0 { Unit } }
    val restart = remember(nav) { Callback0 { nav.restart() } }
    val leave = remember(activity) { Callback0 { activity?.finish() } }
    ScreenComponents.ScreenWithViewModel(open, account, restart, leave, null, false, Composer(currentComposer), 0, 0x20)
}
