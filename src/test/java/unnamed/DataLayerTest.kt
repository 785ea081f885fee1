/*
 * Checks the data layer against the provider and backend servers: catalogue downloads through
 * CatalogueSync, the messages for failed or refused lines, the programme guide and how long it
 * stays fresh, detail loaders, preference-backed favourites and history, and the app data loader.
 * Tests sign in by assigning Session.account through login, run suspend calls on the IO dispatcher
 * through io, and use failure to turn an expected IOException into its message so the text users
 * would see can be compared.
 */
package unnamed

import android.app.QueuedWork
import androidx.compose.runtime.mutableStateOf
import com.evbenex.app.CatalogueSync
import com.evbenex.app.MovieDetails
import com.evbenex.app.SeriesInfo
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The data layer against the provider and backend stand-ins (scripts/with-stubs). */
@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so every use asks CatalogueSync.catalogue for its dao again instead of keeping one
     * from construction.
     */
    private val dao get() = CatalogueSync.catalogue.dao()

    private fun <T> io(block: suspend CoroutineScope.() -> T) = runBlocking(Dispatchers.IO, block)
    private fun login(user: String, server: String = "http://127.0.0.1:8092") {
        Session.account = Session(server, user, user, 0, 1, listOf("ts"))
    }
    /**
     * Appends every progress value the download reports to [progress], so one list passed across
     * several types records the whole sequence.
     */
    private fun refresh(type: StreamType, progress: MutableList<Int> = ArrayList()) = io { CatalogueSync.refresh(type, app.cacheDir) { progress += it } }
    private fun failure(block: suspend CoroutineScope.() -> Unit) = assertThrows(IOException::class.java) { io(block) }.message

    @Test fun refreshImportsEachTypeWithAdultFlagsAndProgress() {
        login("demo")
        val progress = ArrayList<Int>()
        StreamType.entries.forEach { refresh(it, progress) }
        // One value per type in StreamType order; here they equal the item counts checked below: 8
        // live channels, 4 movies, 2 series.
        assertEquals(listOf(8, 4, 2), progress)
        assertEquals(listOf(false, false, true, true), io { dao.categories(StreamType.LIVE) }.map { it.isAdult })
        assertEquals(setOf(107, 108), io { dao.streams(StreamType.LIVE) }.filter { it.starred }.map { it.id }.toSet())
        assertEquals(listOf(201, 202, 203, 204), io { dao.streams(StreamType.VOD) }.map { it.id })
        assertEquals(listOf("Stub Street", "Byte Club"), io { dao.streams(StreamType.SERIES) }.map { it.name })
        assertEquals(102, io { CatalogueSync.loadStreamById(102) }?.id)
        io { CatalogueSync.clear(StreamType.SERIES) }
        assertEquals(0, io { dao.streams(StreamType.SERIES) }.size)
        // A failed download leaves the catalogue as it was.
        login("demo", "http://127.0.0.1:1")
        failure { CatalogueSync.refresh(StreamType.LIVE, app.cacheDir) {} }
        assertEquals(8, io { dao.streams(StreamType.LIVE) }.size)
    }

    @Test fun expiredOrInactiveLineGivesItsMessage() {
        login("expired")
        assertEquals("Your plan has ended. Renew it at iptvportal.example/panel to keep watching.",
            failure { CatalogueSync.refresh(StreamType.LIVE, app.cacheDir) {} })
        login("disabled")
        assertTrue(failure { CatalogueSync.refresh(StreamType.VOD, app.cacheDir) {} }!!.startsWith("Your line isn't active"))
    }

    @Test fun guideGivesNowAndNextAndStaysFreshForADay() {
        login("demo")
        var runs = 0
        // ensureFresh runs its block only while the GUIDE record is stale; the first call
        // downloads and marks it fresh, so the second call skips its block and runs stays 1.
        repeat(2) { io { CatalogueSync.ensureFresh("GUIDE") { runs++; CatalogueSync.refreshGuide(app.cacheDir) } } }
        assertEquals(1, runs)
        val now = System.currentTimeMillis()
        val guide = io { GuideRepository.upcoming("stubnews.stub", 3) }
        assertTrue(guide[0].start <= now && now < guide[0].end && guide[0].title.isNotEmpty())
        // Each programme ends exactly when the next begins, so the three entries cover time
        // without gaps.
        assertEquals(listOf(guide[0].end, guide[1].end), listOf(guide[1].start, guide[2].start))
        // A failed guide download (retried once) keeps the stored guide.
        login("expired")
        assertTrue(failure { CatalogueSync.refreshGuide(app.cacheDir) }!!.startsWith("Couldn't download the list"))
        assertEquals(guide, io { GuideRepository.upcoming("stubnews.stub", 3) })
        // invalidate marks GUIDE stale, so the next ensureFresh runs its block again and runs
        // becomes 2.
        io { CatalogueSync.invalidate("GUIDE"); CatalogueSync.ensureFresh("GUIDE") { runs++ } }
        assertEquals(2, runs)
    }

    @Test fun movieAndSeriesDetailsLoad() {
        login("demo")
        // Four nullable states from one list: three receive results, and error is handed to the
        // series loader for its failure message.
        val (movie, broken, series, error) = List(4) { mutableStateOf<Any?>(null) }
        io {
            // Each DetailsLoader is invoked as a suspend function with the current scope and
            // writes its result into the state it was given, which the assertions read afterwards.
            DetailsLoader(201, movie, null)(this)
            DetailsLoader(204, broken, null)(this)
            DetailsLoader(301, series, error, null)(this)
        }
        assertEquals(listOf("Lin Test", "Ada Byte, Max Loop", "Action, Thriller"), (movie.value as MovieDetails).let { listOf(it.credits, it.overview, it.genre) })
        assertEquals(6120L, (movie.value as MovieDetails).durationSeconds)
        // Movie 204 leaves an empty MovieDetails() in its state, not null, so the screen still
        // gets an object.
        assertEquals(MovieDetails(), broken.value)
        assertEquals(listOf("1", "2"), (series.value as SeriesInfo).episodes.keys.toList())
        assertEquals("Lin Test", (series.value as SeriesInfo).info.director)
        // An unknown series id puts a String into error instead of throwing out of the loader.
        io { DetailsLoader(999, series, error, null)(this) }
        assertTrue(error.value is String)
    }

    @Test fun favouritesHistoryAndStarredCategoriesSurviveANewProcess() {
        LivePrefs.toggleFavorite(app, 101)
        FavoritesStore.addToHistory(app, 102)
        FavoritesStore.addToHistory(app, 101)
        FavoritesStore.toggleStarredCategory(app, "2")
        // Waits for pending asynchronous preference writes, so the files are complete before the
        // cache is dropped and they are read again.
        QueuedWork.waitToFinish()
        // A new process reads the preference files again.
        Class.forName("android.app.ContextImpl").getDeclaredField("sSharedPrefsCache").apply { isAccessible = true }.set(null, null)
        assertEquals(listOf(101), FavoritesStore.favourites(app))
        assertTrue(FavoritesStore.isFavourite(app, 101))
        // History puts the most recent first: 101 was added after 102.
        assertEquals(listOf(101, 102), FavoritesStore.history(app))
        assertEquals(setOf("2"), FavoritesStore.starredCategories(app))
        // The live screen's favourite categories are the starred ones.
        assertEquals(setOf("2"), LivePrefs.favoriteIds(app))
    }

    @Suppress("UNCHECKED_CAST")
    @Test fun featuredTitlesVersionLimitsAndStoredChannels() {
        login("demo")
        refresh(StreamType.LIVE)
        // Runs AppDataLoader with selectors 0, 1 and 2, each as a suspend block; the cast to that
        // block type is the unchecked one the method suppresses, and selector 2 is the one that
        // yields LoadedChannels.
        val loaded = io { (0..2).map { withContext(Dispatchers.IO, AppDataLoader(app, null, it.toByte()) as suspend CoroutineScope.() -> Any?) } }
        val prefs = app.getSharedPreferences("app_update", 0)
        assertEquals(listOf("201,203", "301"), listOf(prefs.getString("featuredMovies", null), prefs.getString("featuredSeries", null)))
        // -1 is the default here, so these asserts also prove each key was written by the loader.
        assertEquals(listOf(1L, 0L, 1L), listOf("minVersionCode", "forceVersionCode", "catalogVersion").map { prefs.getLong(it, -1) })
        assertEquals(listOf(201, 203), AppDataCache.featuredByType[MediaType.MOVIES])
        val channels = loaded[2] as LoadedChannels
        assertEquals((101..108).toList(), channels.channels.map { it.id })
        // index maps a channel id to its place in the list: 108 is the eighth of 101..108, so its
        // position is 7.
        assertEquals(7, channels.index[108])
    }
}
