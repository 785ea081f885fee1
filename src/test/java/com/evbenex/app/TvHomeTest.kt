package com.evbenex.app

import android.content.Context
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.pressKey
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.LivePrefs
import unnamed.Session

/** The TV home (TvActivity, ScreenComponents) against the stand-ins, with a saved account. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land")
class TvHomeTest {
    init {
        Session.account = Session("http://127.0.0.1:8092", "demo", "demo", 0, 1, listOf("ts"))
        val app = RuntimeEnvironment.getApplication()
        // Half of "Null Pointer Wedding" (203) watched; the "Comedy" movies pinned.
        app.getSharedPreferences("progress", Context.MODE_PRIVATE).edit().putString("m:203", "60000,120000,1700000000000,203").commit()
        LivePrefs.togglePinnedCategory(app, "11")
        uiDispatcherFollowsMainLooper()
    }

    @get:Rule val rule = composeRule<TvActivity>()

    private fun waitFor(text: String) = rule.waitUntilAtLeastOneExists(hasText(text, substring = true), 20_000)
    private fun gone(text: String) = rule.waitUntil(20_000) { rule.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isEmpty() }
    private fun click(text: String) = rule.onNode(hasText(text) and hasClickAction()).performClick()
    private fun key(key: Key) = rule.onRoot().performKeyInput { pressKey(key) }
    private fun top(text: String) = rule.onNodeWithText(text, substring = true).fetchSemanticsNode().positionInRoot.y
    private fun back() {
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        rule.waitForIdle()
    }

    /** Job 6: home rows, a tab with its bar, pinned categories first, the grid with progress; D-pad; back goes home. */
    @Test fun homeTabsCategoriesGridAndBack() {
        waitFor("Continue watching")
        rule.onAllNodes(hasProgressBarRangeInfo(ProgressBarRangeInfo(0.5f, 0f..1f)))[0].assertExists()
        click("Movies")
        waitFor("Order by Default")
        rule.onNode(hasText("Series") and hasClickAction()).assertExists()
        assertTrue(top("Comedy") < top("Action"))
        waitFor("All(4)")
        rule.onNode(hasProgressBarRangeInfo(ProgressBarRangeInfo(0.5f, 0f..1f))).assertExists()
        // The side list has the focus on "All": down to the pinned "Comedy", OK opens it.
        key(Key.DirectionDown)
        key(Key.DirectionCenter)
        waitFor("Comedy(2)")
        gone("The Stub Heist")
        click("Order by Default")
        waitFor("Order by Name")
        back()
        waitFor("Continue watching")
    }

    /** Job 7: the query shows each type's results; back closes the search, then goes home. */
    @Test fun searchShowsResultsPerType() {
        waitFor("Exit")
        click("Series")
        waitFor("Order by")
        rule.onNode(hasSetTextAction()).performTextInput("stub")
        waitFor("Live channels (2)")
        waitFor("Movies (1)")
        waitFor("Series (1)")
        rule.onNodeWithText("Stub News 24").assertExists()
        // Back first leaves the field, then closes the search.
        back()
        back()
        waitFor("Order by")
        gone("Live channels (2)")
        back()
        waitFor("Continue watching")
    }
}

/** The loading screen's error path on a TV: an ended plan stops the download, Retry loads once it is active. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land")
class TvRetryTest {
    init {
        Session.account = Session("http://127.0.0.1:8092", "expired", "expired", 0, 1, listOf("ts"))
        uiDispatcherFollowsMainLooper()
    }

    @get:Rule val rule = composeRule<TvActivity>()

    @Test fun failedDownloadOffersRetry() {
        rule.waitUntilAtLeastOneExists(hasText("Retry"), 20_000)
        Session.account = Session("http://127.0.0.1:8092", "demo", "demo", 0, 1, listOf("ts"))
        rule.onNode(hasText("Retry") and hasClickAction()).performClick()
        rule.waitUntilAtLeastOneExists(hasText("Exit"), 20_000)
    }
}
