package com.evbenex.app

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ApplicationProvider
import okhttp3.FormBody
import okhttp3.Request
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.Session

/**
 * The start command's host (not a test of its own): launches MainActivity as the launcher does,
 * on a phone or with -Dapp.tv=true on a leanback device, lets it run for -Dapp.wait seconds
 * (default 5) and prints the screen's text tree. With -Dapp.pair=true it approves the pairing
 * code on the screen at the backend stand-in's activation page, as a person would. Robolectric's
 * media codecs play the stand-in's streams.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @get:Rule val rule = emptyComposeRule()

    @Test
    fun start() {
        val tv = System.getProperty("app.tv") == "true"
        MediaCodecs.install()
        shadowOf(ApplicationProvider.getApplicationContext<App>().packageManager)
            .setSystemFeature("android.software.leanback", tv)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(main).nextStartedActivity?.let { Robolectric.buildActivity(TvActivity::class.java, it).setup() }
        val end = System.currentTimeMillis() + (System.getProperty("app.wait") ?: "5").toLong() * 1000
        var pair = System.getProperty("app.pair") == "true"
        while (System.currentTimeMillis() < end) {
            Thread.sleep(200)
            rule.mainClock.advanceTimeBy(200)
            rule.waitForIdle()
            val texts = rule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text)).fetchSemanticsNodes()
                .map { it.config[SemanticsProperties.Text].joinToString() }
            val code = texts.dropWhile { !it.contains("enter the code") }.getOrNull(1)
            if (pair && code != null) {
                val form = FormBody.Builder().add("code", code).build()
                Session.httpClient.newCall(Request.Builder().url("https://catalog.example/activate").post(form).build()).execute().close()
                pair = false
            }
        }
        println(rule.onRoot().printToString())
    }
}
