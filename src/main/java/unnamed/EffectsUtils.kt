package unnamed

import androidx.compose.runtime.Composable
import com.evbenex.app.AppRoot

/** Compose effects and the phone's root content, as the Java code names them. */
object EffectsUtils {
    @JvmField
    val content: @Composable () -> Unit = { AppRoot(isTv = false) }

    /** LaunchedEffect(key) running a Java-style suspend block (scope, continuation). */
    @JvmStatic
    fun launchedEffect(effect: ComposableFunction2, composer: Composer, key: Any?) = Effects.launched(effect, composer, key)
}
