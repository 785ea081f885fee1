/*
 * Drives the app's first start with no saved account. The phone test reads the pairing code off
 * the screen, approves it with a POST to the backend's activate endpoint, and waits for the
 * signed-in home. The leanback test checks that MainActivity finishes at once and hands the start
 * over to TvActivity, which then shows the pairing screen.
 */
package com.evbenex.app

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import okhttp3.FormBody
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.Session

/** The start on a phone and on a leanback device, and pairing through the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * Kotlin runs this before the rule's initializer below, so the activity the rule launches
     * never sees an account left by an earlier test and opens on pairing.
     */
    init { Session.account = null }

    @get:Rule val rule = composeRule<MainActivity>()

    private fun waitForText(text: String, substring: Boolean = true) =
        rule.waitUntil(20_000) { rule.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun phonePairsThroughTheActivationPageAndGoesHome() {
        waitForText("enter the code")
        // The code is taken as the first text node after the one containing "enter the code":
        // dropWhile discards everything before that prompt, so index 0 is the prompt itself and
        // index 1 is the code. Reordering the screen's texts changes which node is picked.
        val code = rule.onAllNodesWithText("", substring = true).fetchSemanticsNodes()
            .mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }
            .dropWhile { !it.contains("enter the code") }[1]
        assertEquals(6, code.length)
        val approve = Request.Builder().url("http://127.0.0.1:8091/activate")
            .post(FormBody.Builder().add("code", code).build()).build()
        Session.httpClient.newCall(approve).execute().use { assertTrue(it.isSuccessful) }
        // The approval signs in with the account's one active service and goes home.
        waitForText("Download the catalogue")
        assertEquals("demo", Session.account?.username)
    }

    @Test
    fun leanbackHandsOverToTvActivity() {
        shadowOf(rule.activity.packageManager).setSystemFeature("android.software.leanback", true)
        // Only create() is needed, because the hand-over is already decided in onCreate; the
        // shadow records the started intent instead of launching it, so the next line can read it.
        val main = Robolectric.buildActivity(MainActivity::class.java).create().get()
        val next: Intent = shadowOf(main).nextStartedActivity
        assertTrue(main.isFinishing)
        assertEquals(TvActivity::class.java.name, next.component?.className)
        ActivityScenario.launch<TvActivity>(next).use {
            rule.waitUntil(20_000) { rule.onAllNodesWithText("Pair this device").fetchSemanticsNodes().size == 2 }
        }
    }
}
