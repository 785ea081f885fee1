package com.evbenex.app

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ApplicationProvider
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.Session

/** The live TV screen, started on a leanback device against the stand-ins (scripts/with-stubs). */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television")
class LiveTvTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<App>()

    @Before fun tv() {
        Session.account = Session("http://127.0.0.1:8092", "demo", "demo", 0, 1, listOf("ts"))
        shadowOf(app.packageManager).setSystemFeature("android.software.leanback", true)
    }

    private fun start() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Robolectric.buildActivity(TvActivity::class.java, shadowOf(main).nextStartedActivity).setup()
    }

    private fun waitFor(text: String) = try { rule.waitUntilAtLeastOneExists(hasText(text, substring = true), 30_000) } catch (e: Throwable) { dump(); throw e }
    private fun node(text: String) = rule.onNode(hasText(text))
    private fun dump() = println(rule.onRoot().printToString())

    @Test fun explore() {
        start()
        waitFor("Live TV")
        dump()
        rule.onNode(hasText("Live TV") and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab)).performSemanticsAction(SemanticsActions.OnClick)
        waitFor("All channels")
        node("Sports").performSemanticsAction(SemanticsActions.OnClick)
        waitFor("min left")
        Thread.sleep(3000); rule.waitForIdle()
        dump()
    }
}
