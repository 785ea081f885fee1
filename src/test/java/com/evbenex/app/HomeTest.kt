/*
 * Exercises the phone home of MainActivity in Robolectric against stub servers reached through two
 * Gates. One gate holds the backend's version requests and the other holds the provider's series
 * requests until a test opens them. A rule ordered before the compose rule points BACKEND_URL at
 * the backend gate and saves a session before the activity launches; afterwards it restores the
 * property and closes both gates. Most tests call home() to open both gates and wait for "Exit",
 * while the others open the gates step by step to see the screens in between. setStubVersion and
 * Gate are also used by the account dialog test.
 */
package com.evbenex.app

import android.content.Context
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.Lifecycle
import com.sun.net.httpserver.HttpServer
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.URL
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.Session

/** The phone's home against the stand-ins (scripts/with-stubs), with a saved account. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private val backend = System.getProperty("BACKEND_URL") ?: System.getenv("BACKEND_URL") ?: "http://127.0.0.1:8091"
    /**
     * Holds every version request until open(), so the catalogue download waits; its count
     * measures how many version checks the app made.
     */
    private val backendGate = Gate(backend, "/api/app/version")
    /**
     * Holds only series requests, so the other types can load while the series wait.
     */
    private val providerGate = Gate("http://127.0.0.1:8092", "action=get_series")

    /**
     * Order 0 runs before the compose rule, so the property and the session are in place when
     * MainActivity starts.
     */
    @get:Rule(order = 0) val setUp = object : ExternalResource() {
        override fun before() {
            System.setProperty("BACKEND_URL", backendGate.url)
            login("demo")
            uiDispatcherFollowsMainLooper()
        }

        override fun after() {
            System.setProperty("BACKEND_URL", backend)
            backendGate.close()
            providerGate.close()
        }
    }
    @get:Rule(order = 1) val rule = composeRule<MainActivity>()

    private fun login(user: String) {
        Session.account = Session(providerGate.url, user, user, 0, 1, listOf("ts"))
    }
    private fun waitFor(text: String) = rule.waitUntilAtLeastOneExists(hasText(text, substring = true), 20_000)
    private fun click(text: String) = rule.onNodeWithText(text, substring = true).performClick()
    private fun tab(label: String) =
        rule.onNode(hasText(label) and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab)).performClick()
    private fun until(condition: () -> Boolean) = rule.waitUntil(20_000) { rule.waitForIdle(); condition() }
    private fun top(text: String) = rule.onNodeWithText(text).fetchSemanticsNode().positionInRoot.y
    private fun open() {
        backendGate.open()
        providerGate.open()
    }
    private fun home() {
        open()
        waitFor("Exit")
    }
    private fun prefs() = RuntimeEnvironment.getApplication().getSharedPreferences("app_update", Context.MODE_PRIVATE)
    private fun installedVersion() = prefs().getLong("catalogVersion", 0)
    /**
     * Dropping to STARTED pauses the activity and returning to RESUMED resumes it; the resume test
     * counts version requests on that step.
     */
    private fun resume() = rule.activityRule.scenario.moveToState(Lifecycle.State.STARTED).moveToState(Lifecycle.State.RESUMED)
    private fun setCatalogVersion(version: Int) = setStubVersion(backend, "catalogVersion", version)

    /** Job 4: the download screen first, then each type's progress, ending on home. */
    @Test fun catalogueDownloadsTypeByType() {
        waitFor("Download the catalogue")
        backendGate.open()
        // Home opens once the live channels are in; the series tab shows each type's progress
        // while the series wait at the provider.
        waitFor("Exit")
        tab("Series")
        waitFor("Loading the catalogue")
        for (count in listOf("8", "4", "0…")) rule.waitUntilAtLeastOneExists(hasText(count), 20_000)
        providerGate.open()
        waitFor("Byte Club")
    }

    @Test fun failedDownloadOffersRetry() {
        // The gates are still shut, so switching to "expired" before open() makes the first
        // download fail; back on "demo", Retry reaches home.
        login("expired")
        open()
        waitFor("Your plan has ended")
        rule.onAllNodesWithText("Not loaded")[0].assertExists()
        login("demo")
        click("Retry")
        waitFor("Exit")
    }

    /** Job 6: the tabs switch and a category opens its channels. */
    @Test fun tabsAndCategories() {
        home()
        tab("Movies")
        waitFor("The Stub Heist")
        tab("Series")
        waitFor("Byte Club")
        tab("Live TV")
        click("Sports")
        waitFor("Goal TV")
        rule.onNodeWithText("3 channels").assertExists()
        rule.onNodeWithText("Stub News 24", substring = true).assertDoesNotExist()
    }

    /** Job 7: the query filters the channels. */
    @Test fun searchFiltersChannels() {
        home()
        tab("Live TV")
        click("Sports")
        rule.onNode(hasSetTextAction()).performTextInput("goal")
        waitFor("“goal”")
        rule.onNodeWithText("Goal TV", substring = true).assertExists()
        rule.onNodeWithText("Stub Sports 1", substring = true).assertDoesNotExist()
    }

    /** Job 9: starring moves a category up; a favourite and a channel played (in the player) fill their tiles. */
    @Test fun starsFavouritesAndHistory() {
        home()
        tab("Live TV")
        // Presses the fourth star button; starring moves Premium Extra above News, which the test
        // checks by comparing their vertical positions.
        rule.onAllNodesWithContentDescription("Star category")[3].performClick()
        assertTrue(top("Premium Extra") < top("News"))
        rule.onNodeWithContentDescription("Unstar category").assertExists()
        click("News")
        rule.onAllNodesWithContentDescription("Add to favourites")[1].performClick()
        click("Music Box")
        // It plays in the player, whose Back returns to the list.
        rule.waitUntilAtLeastOneExists(hasText("3   Music Box"), 20_000)
        rule.onNodeWithContentDescription("Back").performClick()
        rule.onNodeWithContentDescription("Categories").performClick()
        rule.waitUntilAtLeastOneExists(hasText("Favourites") and hasText("1 channels"), 20_000)
        rule.onNode(hasText("Recently watched") and hasText("1 channels")).assertExists()
        click("Favourites")
        waitFor("World Report")
    }

    /** Job 14: the backend's data is stored; on resume only a newer catalogue is downloaded and installed. */
    @Test fun resumeInstallsOnlyANewerCatalogue() {
        home()
        until { prefs().getString("featuredMovies", null) == "201,203" && prefs().getLong("minVersionCode", 0) == 1L }
        until { unnamed.loadedCatalogVersion == 1L }
        assertEquals(1, installedVersion())
        val calls = backendGate.count.get()
        resume()
        // One resume makes exactly one version request and, with the catalogue version unchanged,
        // installs nothing new.
        until { backendGate.count.get() == calls + 1 }
        rule.onNodeWithText("Exit").assertExists()
        assertEquals(1, installedVersion())
        try {
            setCatalogVersion(2)
            resume()
            until { installedVersion() == 2L }
            waitFor("Exit")
            // The two resumes made three requests: one from the first, and two from the second,
            // which found and installed the newer catalogue.
            assertEquals(calls + 3, backendGate.count.get())
        } finally {
            setCatalogVersion(1)
        }
    }
}

/** Sets one of the backend stand-in's version limits (catalogVersion, minVersionCode). */
fun setStubVersion(backend: String, field: String, version: Int) =
    (URL("$backend/api/app/version").openConnection() as HttpURLConnection).run {
        requestMethod = "POST"
        doOutput = true
        outputStream.use { it.write("$field=$version".toByteArray()) }
        // Reading the reply sends the request, waits for it and throws on an error status; the
        // request goes straight to the backend, so no gate counts it.
        inputStream.use { it.readBytes() }
    }

/** In front of a stand-in: forwards each request, holding those whose URL has [hold] until [open]; counts them. */
class Gate(private val target: String, private val hold: String) : AutoCloseable {
    /**
     * The latch counts down only once, so open() or close() frees every held request for good.
     */
    private val latch = CountDownLatch(1)
    /**
     * Counts only requests whose URL contains hold, before they wait, so held requests are counted
     * too.
     */
    val count = AtomicInteger()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val uri = exchange.requestURI.toString()
            if (hold in uri) {
                count.incrementAndGet()
                latch.await()
            }
            val answer = (URL(target + uri).openConnection() as HttpURLConnection).apply { requestMethod = exchange.requestMethod }
            // Statuses from 400 up carry their body on the error stream, which may be null; in
            // that case an empty body is sent.
            val body = (if (answer.responseCode < 400) answer.inputStream else answer.errorStream)?.use { it.readBytes() } ?: ByteArray(0)
            // -1 tells HttpServer there is no body; otherwise the length is exact.
            exchange.sendResponseHeaders(answer.responseCode, if (body.isEmpty()) -1 else body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        // One thread per request, so a request waiting on the latch does not stall the others.
        executor = Executors.newCachedThreadPool()
        start()
    }
    val url = "http://127.0.0.1:${server.address.port}"

    fun open() = latch.countDown()

    /**
     * Frees held requests first, then stops the server without waiting.
     */
    override fun close() {
        latch.countDown()
        server.stop(0)
    }
}
