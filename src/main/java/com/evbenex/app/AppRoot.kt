package com.evbenex.app

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.AppUtils

/** The root content of both activities: one NavHost over the app's typed routes. */
@Composable
fun AppRoot(isTv: Boolean) {
    val nav = rememberNavController()
    val context = LocalContext.current.applicationContext
    MaterialTheme(colorScheme = darkColorScheme()) {
        Surface(Modifier.fillMaxSize()) {
            NavHost(nav, startDestination = remember { startRoute() }) {
                composable<LoginRoute> {
                    PairingScreen(isTv, onApproved = { answer ->
                        withContext(Dispatchers.IO) { AppUtils.loadAndLogin(context, answer) }
                        withContext(Dispatchers.Main) { nav.restart() }
                    })
                }
                composable<HomeRoute> { if (isTv) TvHomeScreen(nav) else HomeScreen(nav) }
                composable<PlayerRoute> { PlayerDestination(isTv, it.toRoute(), nav) }
                composable<MovieRoute> { MovieDestination(isTv, it.toRoute(), nav::openPlayer) { nav.popBackStack() } }
                composable<SeriesRoute> { SeriesDestination(isTv, it.toRoute(), nav::openPlayer) { nav.popBackStack() } }
            }
        }
    }
}
