package com.evbenex.app

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute

/** The root content of both activities: one NavHost over the app's typed routes. */
@Composable
fun AppRoot(isTv: Boolean) {
    val nav = rememberNavController()
    MaterialTheme(colorScheme = darkColorScheme()) {
        Surface(Modifier.fillMaxSize()) {
            NavHost(nav, startDestination = startRoute()) {
                composable<LoginRoute> { PairingScreen(isTv, onApproved = { nav.restart() }) }
                composable<HomeRoute> { HomeScreen(nav) }
                composable<MovieRoute> { MovieDestination(isTv, it.toRoute(), nav::openPlayer) { nav.popBackStack() } }
                composable<SeriesRoute> { SeriesDestination(isTv, it.toRoute(), nav::openPlayer) { nav.popBackStack() } }
            }
        }
    }
}
