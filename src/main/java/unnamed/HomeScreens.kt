/*
 * Composables for the home flow: the first catalogue download, its per-type loading progress, the
 * phone's bottom bar, the home tab, the grid header, category chips and search results, plus a
 * shared colour palette. Most read and change a ChannelState through calls such as selectTab and
 * selectCategory. MainContent and CatalogDialog wrap Kotlin lambdas in Callback types and pass an
 * explicit Composer, so that PhoneHomeBody and TvHomeSections.accountDialog can be driven from
 * here.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.evbenex.app.R
import java.io.File
import java.text.DateFormat
import java.util.Date
import kotlinx.coroutines.launch

/*
 * The home's screens that ChannelScreens.PhoneHomeScreen calls, and the colours it names.
 */

val AccentColor = Color(0xFF3D8BFF)
/**
 * Of this palette, only AccentColor, SecondaryTextColor, RowColor and TileColor are used by the
 * composables below; the rest are read by other screens.
 */
val MutedTextColor = Color(0xFF7A8494)
val SecondaryTextColor = Color(0xFFA9B1BD)
val RowColor = Color(0xFF161B22)
val RowFocusedColor = Color(0xFF1F2A38)
val CardGradientStart = Color(0xFF1E2633)
val CardGradientEnd = Color(0xFF10141B)
val FavouriteColor = Color(0xFFFF4D6D)
val InputTextColor = Color.White
val TileColor = Color(0xFF1A2029)
val TileIconColor = Color(0xFF3D8BFF)
val RatingColor = Color(0xFFFFC940)

/** What a stream type's download is called on the loading screen. */
val StreamType.title: String
    get() = when (this) {
        // The when is an exhaustive expression over StreamType, so a new type fails to compile
        // until it is given a title here.
        StreamType.LIVE -> "Live channels"
        StreamType.VOD -> "Movies"
        StreamType.SERIES -> "Series"
    }

/**
 * Shown while no catalogue is stored: [download] fetches it (it may suspend), [onRestart] starts
 * the app's root over.
 */
@Composable
fun CatalogDownloadScreen(isTv: Boolean, download: suspend () -> Unit, onRestart: () -> Unit) {
    // This scope is tied to the composition, so a running download is cancelled when the screen
    // leaves it.
    val scope = rememberCoroutineScope()
    // While busy is true the button is disabled and reads "Checking…", which blocks a second
    // download from starting.
    var busy by remember { mutableStateOf(false) }
    Column(
        Modifier.fillMaxSize().padding(if (isTv) 48.dp else 24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(painterResource(R.drawable.logo_mark), null, Modifier.size(64.dp))
        Text("Download the catalogue", style = MaterialTheme.typography.headlineSmall)
        Text("Channels, movies and series are stored on this device. It takes a moment the first time.",
            color = SecondaryTextColor)
        // busy is set before launch, so the button disables on the next recomposition even if
        // download suspends at once.
        Button(onClick = {
            busy = true
            scope.launch {
                try {
                    download()
                } finally {
                    // The finally block clears busy whether download returns, throws or is
                    // cancelled; an exception still reaches the scope afterwards.
                    busy = false
                }
            }
        }, enabled = !busy) { Text(if (busy) "Checking…" else "Download") }
        // Start over does not look at busy, so it stays usable during a download.
        TextButton(onClick = onRestart) { Text("Start over") }
    }
}

/**
 * The catalogue's download, type by type: each finished type with its count, the one under way
 * with its running count, the ones still to come; a failure shows [status] and a retry.
 */
@Composable
fun CatalogLoadingScreen(
    isTv: Boolean,
    type: StreamType?,
    count: Int,
    counts: Map<StreamType, Int>,
    pending: Set<StreamType>,
    status: String?,
    retry: () -> Unit,
) {
    Column(
        Modifier.fillMaxSize().padding(if (isTv) 48.dp else 24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text("Loading the catalogue", style = MaterialTheme.typography.headlineSmall)
        // Types are listed in StreamType's declaration order, not in download order.
        for (each in StreamType.entries) {
            // The branch order decides the label: the type under way wins, pending types show "Not
            // loaded" once a failure status exists and "Waiting" otherwise, and any other type
            // counts as finished, showing its stored count or 0. For example, type VOD, count
            // 12345, pending {SERIES} and counts {LIVE: 800} give "800", "12,345…" and "Waiting"
            // in an English locale.
            val line = when {
                each == type -> String.format("%,d…", count)
                each in pending -> if (status != null) "Not loaded" else "Waiting"
                else -> String.format("%,d", counts[each] ?: 0)
            }
            // The fixed width keeps names and counts aligned in one column across rows.
            Row(Modifier.width(280.dp), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(each.title)
                Text(line, color = SecondaryTextColor)
            }
        }
        // A non-null status means the download failed: the error text and Retry replace the
        // progress bar.
        if (status != null) {
            Text(status, color = MaterialTheme.colorScheme.error)
            Button(onClick = retry) { Text("Retry") }
        } else {
            // With no progress value, the bar is indeterminate.
            LinearProgressIndicator(Modifier.width(280.dp))
        }
    }
}

/** The phone's bottom bar: one item a tab. */
@Composable
fun MainNavigationBar(state: ChannelState) {
    NavigationBar {
        for (tab in NavTab.entries) {
            // An item is selected when state.screen() equals its tab; a tap goes through
            // state.selectTab rather than changing anything here.
            NavigationBarItem(
                selected = state.screen() == tab,
                onClick = { state.selectTab(tab) },
                icon = {
                    when (tab) {
                        // Home uses a Material icon; the other tabs use drawables sized to 24dp to
                        // match it.
                        NavTab.HOME -> Icon(Icons.Filled.Home, null)
                        NavTab.LIVE -> Icon(painterResource(R.drawable.ic_public), null, Modifier.size(24.dp))
                        NavTab.MOVIES -> Icon(painterResource(R.drawable.tile_movies), null, Modifier.size(24.dp))
                        NavTab.SERIES -> Icon(painterResource(R.drawable.tile_series), null, Modifier.size(24.dp))
                    }
                },
                label = { Text(tab.label) },
            )
        }
    }
}

/** The Scaffold's content: PhoneHomeBody. */
@Composable
fun MainContent(
    state: ChannelState,
    showInfo: MutableState<Boolean>,
    onLeave: () -> Unit,
    positions: Map<*, *>,
    cacheDir: File,
    onOpen: (CatalogueStream, FilterKey) -> Unit,
    playChannel: (CatalogueStream) -> Unit,
    padding: PaddingValues,
) {
    // The body and its Callback wrappers are rebuilt only when one of these keys changes; padding
    // is not a key because it is passed at each call.
    val body = remember(state, showInfo, onLeave, positions, cacheDir, onOpen, playChannel) {
        // The casts throw ClassCastException if the body passes anything other than a
        // CatalogueStream or FilterKey.
        PhoneHomeBody(state, showInfo, Callback0 { onLeave() }, positions, cacheDir,
            Callback2 { channel, key -> onOpen(channel as CatalogueStream, key as FilterKey) }, Callback1 { playChannel(it as CatalogueStream) })
    }
    // Because padding is passed here rather than captured, a padding change reaches the body
    // without recreating it.
    body.invoke(padding, Composer(currentComposer), 0)
}

/**
 * The account dialog (ContentSections.showAccountDialog through TvHomeSections.accountDialog): plan and expiry, live format,
 * adult content, the catalogue's refresh, help, the update prompt and sign-out ([onRestart] after it).
 */
@Composable
fun CatalogDialog(
    isTv: Boolean,
    lastUpdated: Long,
    refresh: () -> Unit,
    onAccount: () -> Unit,
    onRestart: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Each lambda is wrapped in Callback0 so the dialog can call it through invoke; the dialog
    // draws into the current composer.
    TvHomeSections.accountDialog(isTv, lastUpdated, Callback0 { refresh() }, Callback0 { onAccount() }, Callback0 { onRestart() }, Callback0 { onDismiss() }, Composer(currentComposer), 0)
}

/** The home tab: the types to open, what was watched lately, the catalogue and exit. */
@Composable
fun HomePage(items: List<CatalogueStream>, open: (NavTab) -> Unit, exit: () -> Unit, showInfo: () -> Unit, play: (CatalogueStream) -> Unit, refresh: () -> Unit) {
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // There is one tile for each tab except HOME, and weight(1f) gives all three equal
            // width.
            for (tab in listOf(NavTab.LIVE, NavTab.MOVIES, NavTab.SERIES)) {
                ChannelScreens.MenuTile(
                    when (tab) {
                        NavTab.LIVE -> R.drawable.ic_public
                        // The else branch covers only SERIES, because HOME is not in the list.
                        NavTab.MOVIES -> R.drawable.tile_movies
                        else -> R.drawable.tile_series
                    },
                    tab.label, "Open", Modifier.weight(1f),
                ) { open(tab) }
            }
        }
        // The "Watched lately" row is left out when there is nothing to show.
        if (items.isNotEmpty()) {
            Text("Watched lately", color = SecondaryTextColor)
            LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // A tap on a tile plays that channel directly, skipping its category.
                items(items) { channel ->
                    Text(channel.name, Modifier.background(TileColor, RoundedCornerShape(6.dp)).clickable { play(channel) }.padding(12.dp))
                }
            }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            TextButton(onClick = showInfo) { Text("Catalogue") }
            TextButton(onClick = refresh) { Text("Refresh") }
            TextButton(onClick = exit) { Text("Exit") }
        }
    }
}

/** Above the movie and series grids: the category, its count, and the recently-viewed switch. */
@Composable
fun GridHeader(state: ChannelState, recentCount: Int, recent: Boolean, toggle: () -> Unit) {
    // With a category selected, the total is its entry in categoryCounts looked up by id, or 0 if
    // absent; with none selected, it is the overall channelCount.
    val category = state.selectedCategory()
    val total = if (category != null) state.categoryCounts()[category.id] ?: 0 else state.channelCount.intValue
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        // The else branch parses as category?.name ?: "All", so "All" shows when no category is
        // chosen or its name is null.
        Text(if (recent) "Recently viewed" else category?.name ?: "All", Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
        Text(String.format("%,d", if (recent) recentCount else total), color = SecondaryTextColor)
        // The label names what a tap switches to, with the recent count shown before switching.
        TextButton(onClick = toggle) { Text(if (recent) "All" else "Recently viewed ($recentCount)") }
    }
}

/** The type's categories as chips, the selected one lit; "All" clears the choice. */
@Composable
fun CategoryChips(state: ChannelState, recentCount: Int?) {
    // A non-null recentCount means the recent view is on, and then no chips are drawn.
    if (recentCount != null) return
    val selected = state.selectedCategory()
    LazyRow(contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        // "All" is lit when nothing is selected, and tapping it clears the selection.
        item { Chip("All", selected == null) { state.selectCategory(null) } }
        // Chips match the selection by id, not by object, and a null name shows as an empty chip.
        items(state.categories()) { category ->
            Chip(category.name ?: "", selected?.id == category.id) { state.selectCategory(category) }
        }
    }
}

@Composable
private fun Chip(label: String, lit: Boolean, onClick: () -> Unit) {
    // Padding comes after clickable, so the whole padded chip takes taps.
    Text(label, Modifier.background(if (lit) AccentColor else RowColor, RoundedCornerShape(16.dp)).clickable(onClick = onClick)
        .padding(horizontal = 12.dp, vertical = 6.dp), color = Color.White)
}

/** Search results of the current type: the live list, or the poster grid. */
@Composable
fun SearchResults(state: ChannelState, play: (CatalogueStream, FilterKey) -> Unit) {
    // Live results use the list, which gets play as it stands. Other types use the poster grid,
    // where play receives a FilterKey holding only the chosen item's id.
    if (state.selectedType() == StreamType.LIVE) {
        ChannelScreens.CategoryList(state, play)
    } else {
        ChannelScreens.CategoryTabs(state, { play(it, FilterKey(channelIds = listOf(it.id))) }, {})
    }
}
