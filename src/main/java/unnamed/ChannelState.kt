package unnamed

import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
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
 * selected category with the counts, and the channel lists the screens show.
 */
class ChannelState : ViewModel() {
    private val dao get() = CatalogueSync.catalogue.dao()

    private val streams = mutableStateOf<Map<StreamType, List<CatalogueStream>>>(emptyMap())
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

    /** The type being downloaded. */
    @JvmField val loadingType: State<StreamType?> = typeState
    /** Streams imported so far of that type. */
    @JvmField val loadedCount: MutableIntState = mutableIntStateOf(0)
    /** Streams imported per finished type. */
    @JvmField val loadedCounts: State<Map<StreamType, Int>> = countsState
    /** Why the blocking load stopped, or null. */
    @JvmField val loadingStatus: State<String?> = statusState
    /** When the catalogue was last imported, in ms. */
    @JvmField val lastUpdated: State<Long> = updatedState
    /** A background refresh is running. */
    @JvmField val updating: State<Boolean> = updatingState
    /** Why the background refresh failed, or null. */
    @JvmField val statusMessage: State<String?> = messageState
    /** The current type's streams. */
    @JvmField val items: State<List<CatalogueStream>> = derivedStateOf { shown(selectedType()) }

    private val countState = derivedStateOf { list(selectedType(), null, queryText.value).size }
    /** How many streams of the current type match the query. */
    @JvmField val channelCount: IntState = object : IntState {
        override val intValue get() = countState.value
    }
    private val countsByCategory = derivedStateOf {
        shown(selectedType()).groupingBy { it.key }.eachCount()
    }

    /** The current type's streams in the selected category that match the query. */
    @JvmField val channels: Flow<PagingData<CatalogueStream>> =
        snapshotFlow { list(selectedType(), selected.value?.id, queryText.value) }.map { PagingData.from(it) }

    /** Each type's streams matching the query. */
    @JvmField val searchResults: Map<StreamType, Flow<PagingData<CatalogueStream>>> = StreamType.entries.associateWith { type ->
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

    private fun list(type: StreamType, categoryId: String?, query: String): List<CatalogueStream> {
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
    fun streamsOf(type: StreamType): List<CatalogueStream> = shown(type)
    fun categories(): List<Category> = categoryLists.value[selectedType()].orEmpty().filter { AccountSettingsPrefs.isAdultContentShown() || !it.isAdult }

    /** A type's streams, less the adult ones while the account dialog's adult-content switch is off. */
    private fun shown(type: StreamType): List<CatalogueStream> =
        streams.value[type].orEmpty().let { all -> if (AccountSettingsPrefs.isAdultContentShown()) all else all.filter { !it.starred } }
    fun categoryCounts(): Map<String, Int> = countsByCategory.value
    fun selectedCategory(): Category? = selected.value
    fun selectCategory(category: Category?) {
        selected.value = category
    }

    /** The live channels of a filter: all, or the favourites or history in their stored order. */
    suspend fun channelsFor(context: android.content.Context, filter: FilterMode): List<CatalogueStream> {
        val live = shown(StreamType.LIVE)
        val ids = when (filter) {
            FilterMode.ALL -> return live
            FilterMode.FAVORITES -> withContext(Dispatchers.IO) { FavoritesStore.favourites(context) }
            FilterMode.HISTORY -> withContext(Dispatchers.IO) { FavoritesStore.history(context) }
        }
        val byId = live.associateBy { it.id }
        return ids.mapNotNull { byId[it] }
    }

    /** The current type's categories as a new list (ChannelUi sorts them with the starred ones first). */
    fun categoriesCopy(): ArrayList<Category> = ArrayList(categories())

    /** The TV grid's order ("Order by"), cycled by its button. */
    private val order = mutableStateOf(GridOrder.DEFAULT)
    fun cycleSort() {
        order.value = order.value.next()
    }

    // The TV home's forms of the count and the search results.
    @JvmField val channelCountRef = channelCount
    @JvmField val searchResultRefs = searchResults.mapValues { flowRef(it.value) }
    fun gridOrder() = order.value
}
