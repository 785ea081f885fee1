package com.evbenex.app

import android.content.Context
import androidx.navigation.NavController

/** A route as it is pushed: the player's routes go as they are. */
object Routes {
    @JvmStatic fun resolve(route: Any, context: Context): Any = route
}
