package unnamed

import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult

import androidx.compose.runtime.Composable
import com.evbenex.app.AppRoot

/** Compose effects and the phone's root content, as the Java code names them. */
object EffectsUtils {
    @JvmField
    val content: @Composable () -> Unit = { AppRoot(isTv = false) }

    // The effects as PlayerScreens calls them: LaunchedEffect with one or two keys, DisposableEffect, BackHandler.
    @JvmStatic fun launchedEffect(effect: (Any?, Any?) -> Any?, composer: Composer, key: Any?) = Effects.launched(effect, composer, key)
    @JvmStatic fun launchedEffectPair(key1: Any?, key2: Any?, effect: (Any?, Any?) -> Any?, composer: Composer) = Effects.launchedEffect2(key1, key2, effect, composer)
    @JvmStatic fun disposableEffect(key: Any?, effect: (Any?) -> Any?, composer: Composer) = Effects.disposableEffect(key, effect, composer)

    @JvmStatic
    fun disposableEffectPair(key1: Any?, key2: Any?, effect: (Any?) -> Any?, composer: Composer) =
        composer.runIn { DisposableEffect(key1, key2) { effect(this) as DisposableEffectResult } }

    @JvmStatic
    fun backHandler(enabled: Boolean, onBack: () -> Any?, composer: Composer, changed: Int, defaults: Int) = Effects.backHandler(enabled, onBack, composer, changed, defaults)
}
