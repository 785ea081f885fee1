/*
 * Checks that a composable called through the Composer wrapper gets its own restart scope: when
 * the state it reads changes, only WrapperProbe.Counter runs again, and the setContent lambda's
 * counter stays at one.
 */
package unnamed

import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.evbenex.app.MainActivity
import androidx.compose.ui.test.onNodeWithText
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A Java composable through the wrapper recomposes in its own restart scope. */
@RunWith(RobolectricTestRunner::class)
class ComposerWrapperTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    @Test fun javaComposableRecomposesAlone() {
        val count = mutableStateOf(0)
        var parents = 0
        rule.activity.setContent {
            parents++
            WrapperProbe.Counter(count, Composer(currentComposer), 0)
        }
        rule.onNodeWithText("Count 0").assertExists()
        // Read after the first composition, so the last assertion counts only the recomposition
        // caused by setting count to 1.
        val runs = WrapperProbe.runs
        count.value = 1
        rule.onNodeWithText("Count 1").assertExists()
        assertEquals(1, parents)
        assertEquals(runs + 1, WrapperProbe.runs)
    }
}
