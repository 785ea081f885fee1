package com.evbenex.app

import android.graphics.SurfaceTexture
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.printToString
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import unnamed.GuideRepository
import unnamed.PlayerHolder
import unnamed.PlayerImpl
import unnamed.Session
import unnamed.StreamType

/**
 * Job 12 (and 5 in the guide panel): the player against the stand-ins (scripts/with-stubs), reached
 * from the TV's live screen and from the phone's movie and series pages.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television")
class PlayerTest {
    @get:Rule val rule = emptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<App>()
    private lateinit var tv: ComponentActivity
    private val activities = ArrayList<ActivityController<*>>()

    /** An activity left open stalls the paging lists of the next test. */
    @After fun close() = activities.reversed().forEach { it.pause().stop().destroy() }

    @Before fun start() {
        Session.account = Session("http://127.0.0.1:8092", "demo", "demo", 0, 1, listOf("ts"))
        MediaCodecs.install()
        uiDispatcherFollowsMainLooper()
    }

    /** The TV's live screen, on the Sports category. */
    private fun liveScreen() {
        shadowOf(app.packageManager).setSystemFeature("android.software.leanback", true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { activities += it }.get()
        tv = Robolectric.buildActivity(TvActivity::class.java, shadowOf(main).nextStartedActivity).setup().also { activities += it }.get()
        waitFor("Exit")
        click("Live TV")
        waitFor("All channels")
        // The first category's channels show once the list has settled.
        waitFor("Stub News 24")
        click("Sports")
    }

    private fun waitFor(text: String, gone: Boolean = false, ms: Long = 30_000) = try {
        rule.waitUntil(ms) { rule.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isEmpty() == gone }
    } catch (e: Throwable) {
        println(rule.onRoot().printToString())
        PlayerHolder.player?.playerError?.printStackTrace(System.out)
        if (::tv.isInitialized) view(tv.window.decorView)?.player?.playerError?.printStackTrace(System.out)
        throw e
    }
    private fun click(text: String) = rule.onNode(hasText(text)).performSemanticsAction(SemanticsActions.OnClick)

    private fun watch(channel: String) {
        waitFor(channel)
        rule.onNode(hasText(channel) and SemanticsMatcher.keyIsDefined(SemanticsActions.RequestFocus)).performSemanticsAction(SemanticsActions.RequestFocus)
        click("Watch")
    }

    /** The player's view once it shows a player, (not the live screen's preview), given the display surface Robolectric's SurfaceView lacks. */
    private fun view(view: View): PlayerView? = view as? PlayerView ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { view(g.getChildAt(it)) } }

    private fun player(): Player {
        fun find(v: View) = view(v)
        rule.waitUntil(20_000) { find(tv.window.decorView)?.player is PlayerImpl }
        return find(tv.window.decorView)!!.player!!.also { it.setVideoSurface(Surface(SurfaceTexture(0))) }
    }

    private fun key(code: Int, hold: Boolean = false) {
        val down = SystemClock.uptimeMillis()
        tv.dispatchKeyEvent(KeyEvent(down, down, KeyEvent.ACTION_DOWN, code, 0))
        if (hold) tv.dispatchKeyEvent(KeyEvent(down, down + 600, KeyEvent.ACTION_DOWN, code, 1))
        tv.dispatchKeyEvent(KeyEvent(down, down + 700, KeyEvent.ACTION_UP, code, 0))
        rule.waitForIdle()
    }

    /** Runs the looper, so the player's clock, until [done] or [ms] of real time. */
    private fun runClock(ms: Long = 20_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + ms
        while (!done() && System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    private fun ready(player: Player) {
        runClock { player.playbackState == Player.STATE_READY }
        assertEquals("${player.playerError} ${player.currentTracks.groups.size}", Player.STATE_READY, player.playbackState)
    }

    /** The phone's home with the catalogue stored, on a tab of the navigation bar, then a poster of its grid. */
    private fun phonePoster(name: String, poster: String) {
        runBlocking(Dispatchers.IO) { StreamType.entries.forEach { CatalogueSync.refresh(it, app.cacheDir) {} } }
        app.getSharedPreferences("app_update", 0).edit().putLong("catalogVersion", Long.MAX_VALUE).commit()
        tv = Robolectric.buildActivity(MainActivity::class.java).setup().also { activities += it }.get()
        val tab = hasText(name) and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab)
        rule.waitUntil(30_000) { rule.onAllNodes(tab).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(tab).performSemanticsAction(SemanticsActions.OnClick)
        waitFor(poster)
        rule.onAllNodes(hasText(poster))[0].performSemanticsAction(SemanticsActions.OnClick)
    }

    private fun now(guideId: String) = runBlocking(Dispatchers.IO) { GuideRepository.upcoming(guideId, 2) }[0].title

    @Test fun liveChannelPlaysChangesChannelAndOpensItsPanels() {
        liveScreen()
        watch("Stub Sports 1")
        ready(player())
        waitFor(now("sports1.stub"))
        // Up goes to the next channel of the list, and the banner shows its guide.
        key(KeyEvent.KEYCODE_DPAD_UP)
        waitFor("Goal TV")
        waitFor(now("goaltv.stub"))
        // A typed number tunes that channel of the list.
        key(KeyEvent.KEYCODE_1)
        waitFor(now("sports1.stub"))
        // Left: the channel list; right: the guide; a held OK: subtitles and sound. Back closes each.
        key(KeyEvent.KEYCODE_DPAD_LEFT)
        waitFor("3 channels")
        key(KeyEvent.KEYCODE_BACK)
        waitFor("3 channels", gone = true)
        key(KeyEvent.KEYCODE_DPAD_RIGHT)
        waitFor("Later")
        key(KeyEvent.KEYCODE_BACK)
        waitFor("Later", gone = true)
        key(KeyEvent.KEYCODE_DPAD_CENTER, hold = true)
        waitFor("Closed captions (CC)")
        // The stand-in's stream has two sound tracks, so the panel lists them.
        waitFor("English")
        waitFor("Français")
        key(KeyEvent.KEYCODE_BACK)
        waitFor("Closed captions (CC)", gone = true)
    }

    /** A stream the stand-in refuses: retried, then its error with Retry, which tries again. */
    @Test fun refusedStreamShowsItsErrorAndRetries() {
        liveScreen()
        watch("Broken Channel")
        waitFor("Reconnecting")
        waitFor("This title is no longer available on the server.", ms = 60_000)
        waitFor("Can't play this video")
        click("Retry")
        waitFor("Can't play this video", gone = true)
        waitFor("Reconnecting")
    }

    /** An episode played to its end offers the next one of its series, which Play starts. */
    @Test @Config(qualifiers = "w1280dp-h800dp")
    fun episodeEndOffersTheNext() {
        phonePoster("Series", "Stub Street")
        waitFor("Season 1")
        click("Season 1")
        waitFor("2. The Fence")
        click("2. The Fence")
        val player = player()
        ready(player)
        player.seekTo(player.duration - 2_000)
        // Its last two seconds play out as the clock runs; the card names the next episode, which plays when its countdown ends.
        runClock(30_000) { rule.onAllNodes(hasText("Up next")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(hasText("Stub Street · Back Again")).assertExists()
        rule.onNode(hasText("Play  ·  ", substring = true)).assertExists()
        waitFor("Up next", gone = true)
        waitFor("Stub Street · Back Again")
    }

    /** Plays what the page opened to 15 s, past the first 10 s and before the last two minutes of its 140 s, so the player keeps it; then leaves. */
    private fun playAndLeave() {
        val player = player()
        ready(player)
        player.seekTo(15_000)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // Back first hides the controls, then leaves the player.
        repeat(2) { if (view(tv.window.decorView) != null) tv.onBackPressedDispatcher.onBackPressed().also { rule.waitForIdle() } }
    }

    /** A movie played for a while and left: its page offers Resume with the time left, and Start over. */
    @Test @Config(qualifiers = "w1280dp-h800dp")
    fun moviePlayedAndLeftOffersResume() {
        phonePoster("Movies", "The Stub Heist")
        waitFor("▶  Play")
        click("▶  Play")
        playAndLeave()
        waitFor("▶  Resume")
        waitFor("↺  Start over")
        waitFor("2m left")
    }

    /** An episode played for a while and left: its series is recently viewed on the series tab. */
    @Test @Config(qualifiers = "w1280dp-h800dp")
    fun episodePlayedAndLeftIsRecentlyViewed() {
        phonePoster("Series", "Stub Street")
        waitFor("▶  Play  S1 · E1")
        click("▶  Play  S1 · E1")
        playAndLeave()
        waitFor("Resume  S1 · E1")
        tv.onBackPressedDispatcher.onBackPressed()
        waitFor("Recently viewed (1)")
        click("Recently viewed (1)")
        waitFor("Stub Street")
    }
}
