/*
 * Checks the TV home's account dialog in Robolectric on a 960×720 landscape screen. The
 * constructor saves a pairing, a session whose provider is reached through an always-open Gate,
 * the adult-content and live-format settings and a raised minimum version, all before the compose
 * rule launches TvActivity. tearDown lowers the version again and closes the gate. Each test waits
 * for home's "Exit", opens the dialog and checks its texts and the state each choice leaves
 * behind.
 */
package com.evbenex.app

import android.content.Context
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.performClick
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.AppUtils
import unnamed.AccountSettingsPrefs
import unnamed.LivePrefs
import unnamed.PairingInfo
import unnamed.Session

/** Job 13: the account dialog opened from the TV home, against the stand-ins with a saved pairing and account. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h720dp-land")
class AccountDialogTest {
    private val backend = System.getProperty("BACKEND_URL") ?: System.getenv("BACKEND_URL") ?: "http://127.0.0.1:8091"
    /**
     * Opened at once, so nothing is ever held; its count only tells how many live-category
     * requests the app made.
     */
    private val provider = Gate("http://127.0.0.1:8092", "action=get_live_categories").apply { open() }

    init {
        AppUtils.pairingInfo = PairingInfo("device-token", 1, "Demo Plan", false)
        Session.account = Session(provider.url, "demo", "demo", 0, 1, listOf("ts", "m3u8"))
        // Starting with adult content shown lets the test check that the dialog's toggle hides it.
        AccountSettingsPrefs.setAdultContentShown(RuntimeEnvironment.getApplication(), true)
        LivePrefs.preferredFormat = LivePrefs.DEFAULT
        // Home reads the backend's version limits when it starts; restored once they are stored.
        setMinVersion(5)
        uiDispatcherFollowsMainLooper()
    }

    @get:Rule val rule = composeRule<TvActivity>()

    @After fun tearDown() {
        // Lowered again so later tests do not start with an update demanded.
        setMinVersion(1)
        provider.close()
    }

    private fun waitFor(text: String) = rule.waitUntilAtLeastOneExists(hasText(text, substring = true), 20_000)
    private fun gone(text: String) = rule.waitUntil(20_000) { rule.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isEmpty() }
    /**
     * Needs the exact text and a click action, so plain labels are skipped; clickInDialog also
     * needs a dialog ancestor, because home has its own Refresh button.
     */
    private fun click(text: String) = rule.onNode(hasText(text) and hasClickAction()).performClick()
    private fun clickInDialog(text: String) = rule.onNode(hasText(text) and hasClickAction() and hasAnyAncestor(isDialog())).performClick()
    private fun until(condition: () -> Boolean) = rule.waitUntil(20_000) { rule.waitForIdle(); condition() }
    private fun prefs(name: String) = RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE)
    private fun setMinVersion(version: Int) = setStubVersion(backend, "minVersionCode", version)

    /**
     * Plan and expiry, the update prompt (the stand-in's minimum version raised before home starts),
     * the live format kept, adult content hidden, the catalogue refreshed; then sign-out to pairing.
     */
    @Test fun accountDialog() {
        waitFor("Exit")
        try {
            // The update prompt needs home to have stored the raised version first; the finally
            // lowers it at once, even when this wait times out.
            until { prefs("app_update").getLong("minVersionCode", 0) == 5L }
        } finally {
            setMinVersion(1)
        }
        // Home's start fetched the live categories once; the dialog's Refresh must make it twice.
        until { provider.count.get() == 1 }
        click("Account")
        waitFor("Demo Plan")
        waitFor("No expiry")
        clickInDialog("Update app")
        waitFor("Update required")
        click("Close")
        gone("Update required")
        waitFor("Fastest start for this server")
        clickInDialog("TS")
        waitFor("Always TS")
        assertEquals("ts", LivePrefs.preferredFormat)
        assertEquals("ts", prefs("settings").getString("liveFormat", null))
        rule.onNode(hasText("Adult content") and hasClickAction()).performClick()
        waitFor("Hidden from lists, search and Live TV")
        assertFalse(AccountSettingsPrefs.isAdultContentShown())
        // Refresh closes the dialog, which shows as its plan text going away, and fetches the
        // categories again.
        clickInDialog("Refresh")
        gone("Demo Plan")
        until { provider.count.get() == 2 }
        click("Live TV")
        waitFor("Sports")
        // Both adult categories (one by its name, one by the provider's flag) are hidden.
        rule.onNode(hasText("Adult XXX", substring = true)).assertDoesNotExist()
        rule.onNode(hasText("Premium Extra", substring = true)).assertDoesNotExist()
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        click("Account")
        clickInDialog("Sign out")
        waitFor("Sign out of Nova Play on this TV?")
        // Two clickable "Sign out" nodes exist at this point; the second in the list confirms.
        rule.onAllNodes(hasText("Sign out") and hasClickAction())[1].performClick()
        waitFor("Pair this device")
        assertNull(Session.account)
        assertNull(AppUtils.pairingInfo)
        // Signing out must clear the session, the pairing and every key in the account
        // preferences.
        assertEquals(0, prefs("account").all.size)
    }

    /** A trial is offered the upgrade: on a TV its page shows as a code to scan, Close returns. */
    @Test fun trialOffersUpgrade() {
        waitFor("Exit")
        setMinVersion(1)
        AppUtils.pairingInfo = PairingInfo("device-token", 2, "Free Trial", true)
        // Expiry in seconds, three days and one minute ahead; the extra minute keeps more than
        // three whole days left while the test runs, which the test expects to read as "3 days
        // left".
        Session.account = Session(provider.url, "demo", "demo", System.currentTimeMillis() / 1000 + 3 * 86400 + 60, 1, listOf("ts"))
        click("Account")
        waitFor("Free trial")
        waitFor("3 days left")
        clickInDialog("Upgrade")
        waitFor("Upgrade to premium")
        rule.waitUntilAtLeastOneExists(hasContentDescription("https://streaming.example/account"), 20_000)
        clickInDialog("Close")
        gone("Upgrade to premium")
        waitFor("Free trial")
    }
}
