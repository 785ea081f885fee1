package unnamed

import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult

import androidx.compose.runtime.Composable
import com.evbenex.app.AppRoot

/** The phone's root content, and a two-key DisposableEffect. */
object EffectsUtils {
    @JvmField
    val content: @Composable () -> Unit = { AppRoot(isTv = false) }

    /** DisposableEffect with two keys, as PlayerScreens calls it. */
    @JvmStatic
    fun disposableEffectPair(key1: Any?, key2: Any?, effect: (Any?) -> Any?, composer: Composer) =
        composer.runIn { DisposableEffect(key1, key2) { effect(this) as DisposableEffectResult } }
}
