package com.evbenex.app

import android.content.Context
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.pressKey
import androidx.compose.ui.test.printToString
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.Session

/** The TV home (TvActivity) against the stand-ins, with a saved account. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land")
class TvHomeTest {
    init {
        Session.account = Session("http://127.0.0.1:8092", "demo", "demo", 0, 1, listOf("ts"))
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("progress", Context.MODE_PRIVATE).edit().putString("m:203", "60000,120000,1700000000000,203").commit()
    }

    @get:Rule val rule = createAndroidComposeRule<TvActivity>()

    private fun waitFor(text: String) = rule.waitUntilAtLeastOneExists(hasText(text, substring = true), 20_000)
    private fun click(text: String) = rule.onNode(hasText(text) and hasClickAction()).performClick()
    private fun key(key: Key) = rule.onRoot().performKeyInput { pressKey(key) }
    private fun dump() = println(rule.onRoot().printToString())

    @Test fun homeShows() {
        waitFor("Exit")
        waitFor("Continue watching")
        dump()
        click("Movies")
        waitFor("Order by")
        dump()
        rule.onNode(hasSetTextAction()).performTextInput("stub")
        waitFor("Series (")
        dump()
    }
}
