package unnamed

import androidx.compose.runtime.IntState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import com.evbenex.app.App
import com.evbenex.app.CatalogueSync
import com.evbenex.app.Category
import java.io.File
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * The home's view model: the local catalogue per stream type and its download (a blocking load
 * with per-type progress, or a background refresh), the current tab, the search query, the
 * selected category with the counts, and the channel lists the screens show. Its members are
 * called under several names: ChannelScreens.kt's readable ones, PhoneHomeBody's and the TV
 * home's (obfuscated); each alias is the same object.
 */
class ChannelState : ViewModel() {
    private val dao get() = CatalogueSync.catalogue.dao()

    private val streams = mutableStateOf<Map<StreamType, List<Channel2>>>(emptyMap())
    private val categoryLists = mutableStateOf<Map<StreamType, List<Category>>>(emptyMap())
    private val installed = mutableStateOf(false)
    private val loading = mutableStateOf<Set<StreamType>>(emptySet())
    private val tab = mutableStateOf(NavTab.HOME)
    private val queryText = mutableStateOf("")
    private val selected = mutableStateOf<Category?>(null)
    private var job: Job? = null

    private val typeState = mutableStateOf<StreamType?>(null)
    private val countsState = mutableStateOf<Map<StreamType, Int>>(emptyMap())
    private val statusState = mutableStateOf<String?>(null)
    private val updatedState = mutableStateOf(0L)
    private val updatingState = mutableStateOf(false)
    private val messageState = mutableStateOf<String?>(null)

    /** The type being downloaded (activeStep, u). */
    @JvmField val loadingType: xh2<StreamType?> = stateRef(typeState)
    /** Streams imported so far of that type (activeStepProgress, v). */
    @JvmField val loadedCount: uh2 = intStateRef(mutableIntStateOf(0))
    /** Streams imported per finished type (stepProgress, w). */
    @JvmField val loadedCounts: xh2<Map<StreamType, Int>> = stateRef(countsState)
    /** Why the blocking load stopped, or null (pauseReason, y). */
    @JvmField val loadingStatus: xh2<String?> = stateRef(statusState)
    /** When the catalogue was last imported, in ms (s). */
    @JvmField val lastUpdated: xh2<Long> = stateRef(updatedState)
    /** A background refresh is running (q). */
    @JvmField val updating: xh2<Boolean> = stateRef(updatingState)
    /** Why the background refresh failed, or null (r). */
    @JvmField val statusMessage: xh2<String?> = stateRef(messageState)
    /** The current type's streams (n). */
    @JvmField val items: xh2<List<Channel2>> = stateRef(derivedStateOf { shown(selectedType()) })

    private val countState = derivedStateOf { list(selectedType(), null, queryText.value).size }
    /** How many streams of the current type match the query (p). */
    @JvmField val channelCount: IntState = object : IntState {
        override val intValue get() = countState.value
    }
    private val countsByCategory = derivedStateOf {
        shown(selectedType()).groupingBy { it.key }.eachCount()
    }

    /** The current type's streams in the selected category that match the query (z). */
    @JvmField val channels: Flow<PagingData<Channel2>> =
        snapshotFlow { list(selectedType(), selected.value?.id, queryText.value) }.map { PagingData.from(it) }

    /** Each type's streams matching the query (A). */
    @JvmField val searchResults: Map<StreamType, Flow<PagingData<Channel2>>> = StreamType.entries.associateWith { type ->
        snapshotFlow { list(type, null, queryText.value) }.map { PagingData.from(it) }
    }

    init {
        installed.value = runBlocking(Dispatchers.IO) { dao.validUntil(StreamType.LIVE.name) } != null
        viewModelScope.launch { reload() }
        // The backend's featured titles and version limits (AppDataLoader kinds 0 and 1).
        for (kind in 0..1) {
            viewModelScope.launch(Dispatchers.IO) { callJava(AppDataLoader(App.instance, null, kind.toByte()), this) }
        }
    }

    private fun list(type: StreamType, categoryId: String?, query: String): List<Channel2> {
        val text = query.trim()
        return order.value.sort(shown(type).filter {
            (categoryId == null || it.key == categoryId) && (text.isEmpty() || it.name.contains(text, ignoreCase = true))
        })
    }

    /** Reads the stored catalogue. */
    private suspend fun reload() {
        val (stored, categories, updated) = withContext(Dispatchers.IO) {
            Triple(
                StreamType.entries.associateWith { dao.streams(it) },
                StreamType.entries.associateWith { dao.categories(it) },
                dao.validUntil(StreamType.LIVE.name),
            )
        }
        streams.value = stored
        categoryLists.value = categories
        updatedState.value = updated ?: 0L
        if (updated != null) installed.value = true
    }

    /**
     * Downloads [types] from the provider one after another. A blocking load keeps the types
     * still to do in [loadingTypes] (the screens wait on LIVE) and stops at a failure with its
     * message in [loadingStatus]; a background one sets [updating] and [statusMessage].
     */
    private fun start(dir: File, types: Collection<StreamType>, blocking: Boolean, onDone: () -> Unit = {}): Job {
        job?.takeIf { it.isActive }?.let { return it }
        return viewModelScope.launch {
            if (blocking) {
                loading.value = types.toSet()
                statusState.value = null
            } else {
                updatingState.value = true
                messageState.value = null
            }
            try {
                for (type in types) {
                    typeState.value = type
                    loadedCount.intValue = 0
                    withContext(Dispatchers.IO) { CatalogueSync.refresh(type, dir) { loadedCount.intValue = it } }
                    countsState.value = countsState.value + (type to loadedCount.intValue)
                    reload()
                    if (blocking) loading.value = loading.value - type
                }
                onDone()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                val message = e.message ?: "Couldn't download the catalogue."
                if (blocking) statusState.value = message else messageState.value = message
            } finally {
                typeState.value = null
                updatingState.value = false
            }
        }.also { job = it }
    }

    /**
     * Loads the catalogue after an update was installed, showing the per-type progress; once all
     * of it is in, [version] is kept as the loaded catalogue's (see isCatalogUpdateAvailable).
     */
    suspend fun loadCatalog(cacheDir: File, version: Long) {
        start(cacheDir, StreamType.entries, true) { loadedCatalogVersion = version }.join()
    }

    /** Downloads again the types a failed load left. */
    fun retry(cacheDir: File) {
        start(cacheDir, loading.value.ifEmpty { StreamType.entries.toSet() }.sorted(), true)
    }

    /** Refreshes the whole catalogue in the background. */
    fun refresh(cacheDir: File) {
        start(cacheDir, StreamType.entries, false)
    }

    fun needsDownload() = !installed.value && loading.value.isEmpty()
    fun loadingTypes(): Set<StreamType> = loading.value

    fun screen(): NavTab = tab.value
    fun selectTab(screen: NavTab) {
        tab.value = screen
        selected.value = null
        queryText.value = ""
    }
    fun goHome() = selectTab(NavTab.HOME)

    /** The search is the home's menu: open while there is a query. */
    fun isMenuOpen() = queryText.value.isNotEmpty()
    fun closeMenu() {
        queryText.value = ""
    }

    fun query(): String = queryText.value
    fun onQueryChange(query: String) {
        queryText.value = query
    }

    /** The stream type the current tab shows (HOME shows live). */
    fun selectedType(): StreamType = tab.value.type
    /** The on-demand section the current tab shows (ContentLambda's top bar). */
    fun mediaType(): MediaType = if (selectedType() == StreamType.SERIES) MediaType.SERIES else MediaType.MOVIES
    fun streamsOf(type: StreamType): List<Channel2> = shown(type)
    fun categories(): List<Category> = categoryLists.value[selectedType()].orEmpty().filter { FeatureFlags.isEnabled() || !it.isAdult }

    /** A type's streams, less the adult ones while the account dialog's adult-content switch is off. */
    private fun shown(type: StreamType): List<Channel2> =
        streams.value[type].orEmpty().let { all -> if (FeatureFlags.isEnabled()) all else all.filter { !it.starred } }
    fun categoryCounts(): Map<String, Int> = countsByCategory.value
    fun selectedCategory(): Category? = selected.value
    fun selectCategory(category: Category?) {
        selected.value = category
    }

    /** The live channels of a filter: all, or the favourites or history in their stored order. */
    suspend fun channelsFor(context: android.content.Context, filter: FilterMode): List<Channel2> {
        val live = shown(StreamType.LIVE)
        val ids = when (filter) {
            FilterMode.ALL -> return live
            FilterMode.FAVORITES -> withContext(Dispatchers.IO) { FavoritesStore.favourites(context) }
            FilterMode.HISTORY -> withContext(Dispatchers.IO) { FavoritesStore.history(context) }
        }
        val byId = live.associateBy { it.id }
        return ids.mapNotNull { byId[it] }
    }

    // PhoneHomeBody's names.
    @JvmField val activeStep = loadingType
    @JvmField val activeStepProgress = loadedCount
    @JvmField val stepProgress = loadedCounts
    @JvmField val pauseReason = loadingStatus
    fun getScreen() = screen()
    fun getPendingSteps() = loadingTypes()
    fun getSelectedStep() = selectedType()
    fun getQuery() = query()

    // The live screen's names (ChannelUi, SearchCardLambda).
    /** The current type's categories (ChannelUi sorts them with the starred ones first). */
    fun channels(): ArrayList<Category> = ArrayList(categories())
    @JvmField val channelPages = channels
    fun category() = selectedCategory()
    fun searchQuery() = query()
    fun currentQuery() = query()

    /** The TV grid's order ("Order by"), cycled by its button. */
    private val order = mutableStateOf(GridOrder.DEFAULT)
    fun cycleSort() {
        order.value = order.value.next()
    }

    // The TV home's names.
    @JvmField val u = loadingType
    @JvmField val v = loadedCount
    @JvmField val w = loadedCounts
    @JvmField val y = loadingStatus
    @JvmField val s = lastUpdated
    @JvmField val q = updating
    @JvmField val r = statusMessage
    @JvmField val n = items
    @JvmField val p = channelCount
    @JvmField val z = channels
    @JvmField val A = searchResults.mapValues { flowRef(it.value) }
    fun j() = needsDownload()
    fun m() = loadingTypes()
    fun k() = isMenuOpen()
    fun q() = screen()
    fun n() = query()
    fun o() = selectedType()
    fun p() = selectedCategory()
    fun u() = ArrayList(categories())
    fun i() = categoryCounts()
    fun l() = order.value
}
