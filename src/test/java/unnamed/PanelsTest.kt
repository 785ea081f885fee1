package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.evbenex.app.MainActivity
import androidx.compose.ui.test.onNodeWithText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** AppUtils' player panels drawn through the composer wrapper (they join the app with the player). */
@RunWith(RobolectricTestRunner::class)
class PanelsTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    @Test fun guideAndNumberEntryShowTheirText() {
        val channels = PlaybackState(listOf(101, 102))
        rule.runOnUiThread { rule.activity.setContent {
            Column {
                AppUtils.programmeGuide("1   News", "", Modifier, Composer.wrap(currentComposer), 0)
                AppUtils.channelNumberOverlay("0", channels, Modifier, Composer.wrap(currentComposer), 0)
                AppUtils.channelNumberOverlay("7", channels, Modifier, Composer.wrap(currentComposer), 0)
                AppUtils.optionRow("Off", true, {}, null, Composer.wrap(currentComposer), 0, 8)
            }
        } }
        rule.onNodeWithText("No programme guide for this channel.").assertExists()
        rule.onNodeWithText("Last channel").assertExists()
        rule.onNodeWithText("No channel 7").assertExists()
        rule.onNodeWithText("\u2713").assertExists()
    }
}
