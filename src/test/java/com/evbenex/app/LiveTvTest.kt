package com.evbenex.app

import android.graphics.SurfaceTexture
import android.media.MediaCodecInfo
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isFocused
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.pressKey
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.printToString
import androidx.media3.ui.PlayerView
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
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
import org.robolectric.shadows.ShadowMediaCodec
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import unnamed.CatalogueStream
import unnamed.ChannelUi
import unnamed.FilterKey
import unnamed.Callback2
import unnamed.ChannelInfoOverlay
import unnamed.ComposableSlot
import unnamed.Composer
import unnamed.GuideRepository
import unnamed.PlaybackState
import unnamed.GuideUi
import unnamed.Session
import unnamed.StreamType

/**
 * The live TV screen against the stand-ins (scripts/with-stubs), on a TV-sized screen: reached
 * from home's live tab on a leanback device, or hosted in MainActivity with a stand-in player
 * destination that shows the route it was given.
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television")
class LiveTvTest {
    @get:Rule val rule = emptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<App>()

    private val started = ArrayList<ActivityController<*>>()

    /** Started activities end with the test (one left open stalls paged lists in later tests). */
    @After fun close() = started.forEach { runCatching { it.pause().stop().destroy() } }

    private fun <A : ComponentActivity> launch(controller: ActivityController<A>) = controller.setup().also { started += it }

    @Before fun login() {
        Session.account = Session("http://127.0.0.1:8092", "demo", "demo", 0, 1, listOf("ts"))
        MediaCodecs.install()
        uiDispatcherFollowsMainLooper()
    }


    /** The display's surface for the preview's player (Robolectric's SurfaceView has none). */
    private fun surface(activity: ComponentActivity) {
        fun find(view: View): PlayerView? = view as? PlayerView ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        rule.waitUntil(20_000) { find(activity.window.decorView)?.player != null }
        find(activity.window.decorView)!!.player!!.setVideoSurface(Surface(SurfaceTexture(0)))
    }

    /** The live screen hosted in MainActivity, Watch opening the stream as the TV home does, to a stand-in player. */
    private fun host(): ActivityController<MainActivity> {
        val main = launch(Robolectric.buildActivity(MainActivity::class.java))
        main.get().setContent {
            val nav = rememberNavController()
            NavHost(nav, HomeRoute) {
                composable<HomeRoute> {
                    val play = remember(nav) { Callback2 { channel, key -> nav.openStream(channel as CatalogueStream, key as FilterKey) } }
                    ChannelUi.ChannelsScreen(viewModel(), false, play, Composer.wrap(currentComposer), 0)
                }
                composable<PlayerRoute> { with(it.toRoute<PlayerRoute>()) { Text("Player ${if (live) "LIVE" else "VOD"} $id $title $channelIds") } }
            }
        }
        return main
    }

    private fun waitFor(text: String, gone: Boolean = false) = try {
        rule.waitUntil(30_000) { rule.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isEmpty() == gone }
    } catch (e: Throwable) {
        println(rule.onRoot().printToString())
        throw e
    }
    private fun node(text: String) = rule.onNode(hasText(text)).also { rule.waitUntil(30_000) { rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() } }
    private fun click(text: String) = node(text).performSemanticsAction(SemanticsActions.OnClick)
    private fun focus(text: String) = node(text).performSemanticsAction(SemanticsActions.RequestFocus)

    /** Jobs 8 and 5: home's live tab on a TV, categories and channels, now/next and the up-next list. */
    @Test fun liveTabListsChannelsWithTheirGuide() {
        shadowOf(app.packageManager).setSystemFeature("android.software.leanback", true)
        val main = launch(Robolectric.buildActivity(MainActivity::class.java)).get()
        val tv = launch(Robolectric.buildActivity(TvActivity::class.java, shadowOf(main).nextStartedActivity)).get()
        waitFor("Exit")
        rule.onNode(hasText("Live TV") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        waitFor("All channels")
        listOf("News", "Sports", "Stub News 24", "Extra One").forEach { waitFor(it) }
        click("Sports")
        waitFor("min left")
        waitFor("Stub News 24", gone = true)
        waitFor("Goal TV")
        val next = runBlocking(Dispatchers.IO) { GuideRepository.upcoming("sports1.stub", 2) }
        waitFor(next[0].title)
        // Left from a channel goes back to its category.
        rule.onRoot().performKeyInput { pressKey(Key.DirectionLeft) }
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("Sports") and isFocused()).fetchSemanticsNodes().isNotEmpty() }
        waitFor("→ all")
        // The up-next list expands with the focus and collapses on back.
        focus(GuideUi.formatTime(next[1].start))
        waitFor("→ all", gone = true)
        tv.onBackPressedDispatcher.onBackPressed()
        waitFor("→ all")
        click("News")
        waitFor("Music Box")
        focus("Music Box")
        waitFor("No guide for this channel.")
    }

    /** Job 9 and Watch: favourites and history listed, a starred category, all kept across a restart. */
    @Test fun favouritesHistoryStarsAndWatch() {
        runBlocking(Dispatchers.IO) { CatalogueSync.refresh(StreamType.LIVE, app.cacheDir) {} }
        var main = host()
        waitFor("All channels")
        click("Favourites")
        waitFor("No favourites yet.")
        click("History")
        waitFor("Nothing watched yet on this device.")
        click("Sports")
        focus("Goal TV")
        click("Add to Favorite")
        waitFor("Remove Favorite")
        node("Sports").performSemanticsAction(SemanticsActions.OnLongClick)
        waitFor("★")
        click("Favourites")
        waitFor("Stub Sports 1", gone = true)
        waitFor("Goal TV")
        click("Watch")
        waitFor("Player LIVE 105 Goal TV [105]")
        main.get().onBackPressedDispatcher.onBackPressed()
        click("History")
        waitFor("Goal TV")
        // A restart keeps the favourite and the star.
        main.pause().stop().destroy()
        started -= main
        main = host()
        waitFor("★")
        click("Sports")
        focus("Goal TV")
        waitFor("Remove Favorite")
    }

    /** The muted preview: first frame for a stream that plays, "No preview" for one that fails. */
    @Test fun previewPlaysOrSaysNoPreview() {
        // The HLS live streams go on, so the surface may come late.
        Session.account = Session("http://127.0.0.1:8092", "demo", "demo", 0, 1, listOf("m3u8"))
        runBlocking(Dispatchers.IO) { CatalogueSync.refresh(StreamType.LIVE, app.cacheDir) {} }
        val main = host().get()
        waitFor("All channels")
        click("Sports")
        waitFor("Watch")
        // The logo covers the preview until its first frame.
        rule.waitUntil(10_000) { rule.onAllNodesWithContentDescription("Stub Sports 1", useUnmergedTree = true).fetchSemanticsNodes().size == 2 }
        surface(main)
        rule.waitUntil(20_000) { rule.onAllNodesWithContentDescription("Stub Sports 1", useUnmergedTree = true).fetchSemanticsNodes().size == 1 }
        focus("Broken Channel")
        waitFor("No preview for this channel")
        // The player's banner (ChannelInfoOverlay) reads the same guide.
        val guide = runBlocking(Dispatchers.IO) { GuideRepository.upcoming("sports1.stub", 2) }
        val banner = ChannelInfoOverlay(true, ComposableSlot { Unit }, PlaybackState(listOf(104)).apply { index.intValue = 3 }, "Stub Sports 1", guide, true)
        main.setContent { banner.invoke(null, Composer.wrap(currentComposer), 0) }
        waitFor("4   Stub Sports 1")
        waitFor("Now: ${guide[0].title}  ·  Next: ${guide[1].title} at ${GuideUi.formatTime(guide[1].start)}")
    }
}
