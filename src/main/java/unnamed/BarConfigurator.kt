package unnamed

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * The system-bar styles and configurators that SystemBarsHelper applies, per SDK level: the window
 * draws behind the bars, which get the style's scrim and light or dark icons.
 */
open class BarConfigurator {
    open fun setUp(status: BarStyle, navigation: BarStyle, window: Window, view: View, statusDark: Boolean, navigationDark: Boolean) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = status.scrim(statusDark)
        window.navigationBarColor = navigation.scrim(navigationDark)
        WindowInsetsControllerCompat(window, view).run {
            isAppearanceLightStatusBars = !statusDark
            isAppearanceLightNavigationBars = !navigationDark
        }
    }

    open fun apply(window: Window) {}
}

class BarConfiguratorBase : BarConfigurator() {
    override fun setUp(status: BarStyle, navigation: BarStyle, window: Window, view: View, statusDark: Boolean, navigationDark: Boolean) {}
}

open class BarConfiguratorApi26 : BarConfigurator()

open class BarConfiguratorApi28 : BarConfiguratorApi26() {
    override fun apply(window: Window) {
        window.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
    }
}

open class BarConfiguratorApi29 : BarConfiguratorApi28() {
    override fun setUp(status: BarStyle, navigation: BarStyle, window: Window, view: View, statusDark: Boolean, navigationDark: Boolean) {
        super.setUp(status, navigation, window, view, statusDark, navigationDark)
        window.isStatusBarContrastEnforced = false
        window.isNavigationBarContrastEnforced = navigation.nightMode == 0
    }
}

open class BarConfiguratorApi30 : BarConfiguratorApi29() {
    override fun apply(window: Window) {
        window.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
    }
}

class BarConfiguratorApi35 : BarConfiguratorApi30()

/** A bar's scrims, its night mode (0 auto, 1 light, 2 dark) and how dark mode is detected. */
class BarStyle(
    @JvmField val lightScrim: Int,
    @JvmField val darkScrim: Int,
    @JvmField val nightMode: Int,
    @JvmField val detectDarkMode: (Resources) -> Boolean,
) {
    fun scrim(dark: Boolean) = if (dark) darkScrim else lightScrim
}

/** Dark-mode detectors; tag 14 always answers dark. */
class StyleCallback(private val tag: Byte) : (Resources) -> Boolean {
    override fun invoke(resources: Resources): Boolean = when (tag.toInt()) {
        14 -> true
        else -> (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    }
}

/** Applies the bar styles of the configurator to the activity's window (tag 1). */
class DeferredTask(
    private val controller: BarConfigurator,
    private val status: BarStyle,
    private val navigation: BarStyle,
    private val activity: ComponentActivity,
    private val view: View,
    private val tag: Byte,
) : Runnable {
    override fun run() {
        val resources = view.resources
        controller.setUp(status, navigation, activity.window, view,
            status.detectDarkMode(resources), navigation.detectDarkMode(resources))
    }
}

/** The hidden marker view in the decor view; it reapplies the styles when the configuration changes. */
class BarStyleView(private val task: Runnable, context: Context) : View(context) {
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        task.run()
    }
}
