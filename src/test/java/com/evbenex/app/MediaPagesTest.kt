package com.evbenex.app

import androidx.activity.compose.setContent
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.Session
import unnamed.StreamType

/** The movie and series pages against the provider stand-in, opened from the phone home's poster grid. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp")
class MediaPagesTest {
    @get:Rule val rule = emptyComposeRule()
    private val app = RuntimeEnvironment.getApplication()
    private val played = ArrayList<PlayerRoute>()
    private var scenario: ActivityScenario<MainActivity>? = null

    /** An activity left open stalls the paging grids of the next test. */
    @After fun close() {
        scenario?.close()
        System.clearProperty("BACKEND_URL")
    }

    /** A paired phone with the catalogue stored, some saved progress, at home. */
    private fun home(vararg progress: Pair<String, String>): ActivityScenario<MainActivity> {
        uiDispatcherFollowsMainLooper()
        Session.account = Session("http://127.0.0.1:8092", "demo", "demo", 0, 1, listOf("ts"))
        runBlocking(Dispatchers.IO) { StreamType.entries.forEach { CatalogueSync.refresh(it, app.cacheDir) {} } }
        // No backend: other tests change the stand-in's catalogue version, and an update would start home over.
        System.setProperty("BACKEND_URL", "http://127.0.0.1:1")
        app.getSharedPreferences("progress", 0).edit().apply { progress.forEach { putString(it.first, it.second) } }.commit()
        return ActivityScenario.launch(MainActivity::class.java).also { scenario = it }
    }

    private fun waitFor(text: String, substring: Boolean = false) =
        rule.waitUntil(20_000) { rule.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }
    private fun see(vararg texts: String) = texts.forEach { waitFor(it) }
    private fun shown(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    private fun click(text: String) {
        waitFor(text)
        rule.onAllNodesWithText(text)[0].performClick()
        rule.waitForIdle()
    }
    /** The navigation bar's tab, then a poster of its grid. */
    private fun open(tab: String, poster: String) {
        waitFor(tab)
        rule.onAllNodesWithText(tab).let { it[it.fetchSemanticsNodes().size - 1] }.performClick()
        click(poster)
    }
    private fun now() = System.currentTimeMillis()

    @Test fun moviePageShowsDetailsPlayAndResume() {
        val scenario = home("m:203" to "1800000,5940000,${now()},203")
        open("Movies", "The Stub Heist")
        see("FILM", "The Stub Heist", "2021", "★ 7.4", "1h 42m", "Action", "Thriller", "A crew plans one last job on a test server.",
            "STARRING", "Ada Byte, Max Loop", "DIRECTED BY", "Lin Test", "▶  Play")
        assertFalse(shown("↺  Start over"))
        // Saved progress: Resume with the time left, and Start over.
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        click("Null Pointer Wedding")
        see("★ 8.0", "▶  Resume", "↺  Start over", "1h 9m left")
        // Wide (a TV): Resume and Start over go to the player route of the movie.
        scenario.onActivity { it.setContent { MovieDestination(true, MovieRoute(203, "Null Pointer Wedding", null), { route -> played += route }) {} } }
        click("▶  Resume")
        click("↺  Start over")
        assertEquals(listOf(false, true), played.map { it.startOver })
        assertEquals(PlayerRoute(StreamType.VOD, 203, "Null Pointer Wedding"), played[0])
    }

    @Test fun seriesPageShowsSeasonsEpisodesAndContinues() {
        val scenario = home("s:3011" to "600000,1500000,${now() - 60_000},3011", "s:3022" to "600000,1500000,${now()},3022", "s:3012" to "garbage")
        open("Series", "Stub Street")
        // The latest progress picks the episode to continue, and its season.
        see("SERIES", "2020", "★ 8.2", "2 seasons", "Drama", "▶  Resume  S2 · E2", "↺  Start over", "Block Party  ·  15m left",
            "Episodes", "Season 1", "Season 2", "1. Back Again", "2. Block Party", "3. Moving Out", "26m  ·  1 Sep 2021")
        click("Season 1")
        see("1. Moving In", "2. The Fence", "The first box is unpacked.")
        assertFalse(shown("1. Back Again"))
        // Wide: the season browser; an episode and the play buttons go to the player route.
        scenario.onActivity { it.setContent { SeriesDestination(true, SeriesRoute(301, "Stub Street", null), { route -> played += route }) {} } }
        click("↺  Start over")
        click("☰  Seasons")
        see("Season  1", "Season  2", "Back Again", "Moving Out")
        click("Season  1")
        click("The Fence")
        assertEquals(listOf(3022 to true, 3012 to false), played.map { it.id to it.startOver })
        assertEquals("Stub Street · The Fence", played[1].title)
    }

    @Test fun detailsThatFailLeaveTheTitleOrShowTheError() {
        val scenario = home()
        open("Movies", "Missing Details")
        see("FILM", "Missing Details", "▶  Play")
        assertFalse(shown("STARRING") || shown("2020"))
        scenario.onActivity { it.setContent { SeriesDestination(false, SeriesRoute(399, "Gone", null), {}) {} } }
        waitFor("Expected start of the object", substring = true)
        assertFalse(shown("Loading episodes…"))
    }
}
