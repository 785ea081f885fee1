package unnamed

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.compose.LazyPagingItems
import com.evbenex.app.App
import com.evbenex.app.Category
import com.evbenex.app.R

/*
 * The TV home's own parts that its lambda classes draw: the home rows, the cards' contents, the
 * side list's rows, the search box's field and the per-type search results; and the lists they
 * read (watch progress from the saved positions, recently viewed, the home rows).
 */

/** An item's key in the home's lists and grids ("live:12"). */
fun itemKey(channel: CatalogueStream): String = channel.type.key + ":" + channel.id

/** A saved position: position, duration and save time (ms), and the id it was saved for. */
private class Saved(val position: Long, val duration: Long, val savedAt: Long, val id: Int) {
    val fraction get() = if (duration > 0) (position.toFloat() / duration).coerceIn(0f, 1f) else 0f
}

private fun parse(value: Any?): Saved? {
    val parts = (value as? String)?.split(',') ?: return null
    if (parts.size != 4) return null
    return Saved(parts[0].toLongOrNull() ?: return null, parts[1].toLongOrNull() ?: return null,
        parts[2].toLongOrNull() ?: return null, parts[3].toIntOrNull() ?: return null)
}

/** The latest saved position of a movie ("m:" + id) or of a series' episodes ("s:" keys saved for the series). */
private fun saved(positions: Map<*, *>, channel: CatalogueStream): Saved? = when (channel.type) {
    StreamType.VOD -> parse(positions["m:" + channel.id])
    StreamType.SERIES -> positions.entries.filter { (it.key as? String)?.startsWith("s:") == true }
        .mapNotNull { parse(it.value) }.filter { it.id == channel.id }.maxByOrNull { it.savedAt }
    else -> null
}

/** An item's watch progress, or null when nothing was saved. */
fun watchProgress(positions: Map<*, *>, channel: CatalogueStream): WatchProgress? = saved(positions, channel)?.let { WatchProgress(it.fraction) }

/** A type's items with saved progress, most recent first; live channels in their history order. */
suspend fun recentlyViewed(vm: ChannelState, positions: Map<*, *>, type: StreamType): List<Pair<*, *>> {
    if (type == StreamType.LIVE) return vm.channelsFor(App.instance, FilterMode.HISTORY).map { Pair(it, WatchProgress(0f)) }
    return vm.streamsOf(type).mapNotNull { item -> saved(positions, item)?.let { item to it } }
        .sortedByDescending { it.second.savedAt }.map { Pair(it.first, WatchProgress(it.second.fraction)) }
}

/** The home's rows (Pair of title and items): continue watching, live channels watched, the backend's featured titles. */
suspend fun homeRows(vm: ChannelState, positions: Map<*, *>, context: Context): List<Pair<*, *>> {
    val rows = ArrayList<Pair<*, *>>()
    val resume = recentlyViewed(vm, positions, StreamType.VOD) + recentlyViewed(vm, positions, StreamType.SERIES)
    if (resume.isNotEmpty()) rows.add(Pair("Continue watching", resume))
    val live = recentlyViewed(vm, positions, StreamType.LIVE)
    if (live.isNotEmpty()) rows.add(Pair("Recently watched channels", live))
    for ((title, type, media) in listOf(Triple("Featured movies", StreamType.VOD, MediaType.MOVIES), Triple("Featured series", StreamType.SERIES, MediaType.SERIES))) {
        val ids = AppDataCache.featuredByType[media].orEmpty().map { it.toString() }
        val items = vm.streamsOf(type).filter { it.id.toString() in ids }
        if (items.isNotEmpty()) rows.add(Pair(title, items.map { Pair(it, watchProgress(positions, it) ?: WatchProgress(0f)) }))
    }
    return rows
}

/** Whether a category is pinned (LivePrefs' pinned categories, starred on the other screens). */
object TvPins {
    @JvmStatic
    fun isPinned(category: Category): Boolean = FavoritesStore.starredCategories(App.instance).contains(category.id)
}

/** A focusable row or tile of the TV screens: lit while focused. */
@Composable
fun TvButton(label: String, modifier: Modifier = Modifier, selected: Boolean = false, onClick: () -> Unit) {
    val source = remember { MutableInteractionSource() }
    val focused by source.collectIsFocusedAsState()
    Text(
        label,
        modifier
            .background(if (focused) AccentColor else if (selected) RowFocusedColor else RowColor, RoundedCornerShape(6.dp))
            .clickable(source, null, onClick = onClick)
            .padding(horizontal = 14.dp, vertical = 10.dp),
        color = Color.White,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}

/**
 * The home tab: the tabs to open, the account dialog, a refresh and exit, then the rows of cards
 * (with their progress). The first tile takes the focus.
 */
@Composable
fun TvHomeRows(rows: List<Pair<*, *>>, compact: Boolean, open: (NavTab) -> Unit, account: () -> Unit, play: (CatalogueStream) -> Unit, refresh: () -> Unit, exit: () -> Unit) {
    val first = remember { FocusRequester() }
    LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(if (compact) 16.dp else 40.dp), verticalArrangement = Arrangement.spacedBy(18.dp)) {
        item {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                Image(painterResource(R.drawable.logo_mark), "StreamBox", Modifier.size(if (compact) 44.dp else 52.dp))
                for (tab in listOf(NavTab.LIVE, NavTab.MOVIES, NavTab.SERIES)) {
                    TvButton(tab.label, if (tab == NavTab.LIVE) Modifier.focusRequester(first) else Modifier) { open(tab) }
                }
                TvButton("Account", onClick = account)
                TvButton("Refresh", onClick = refresh)
                TvButton("Exit", onClick = exit)
            }
        }
        for (row in rows) {
            @Suppress("UNCHECKED_CAST")
            val items = row.second as List<Pair<*, *>>
            item {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text(row.first as String, style = MaterialTheme.typography.titleMedium, color = Color.White)
                    LazyRow(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                        items(items, { itemKey(it.first as CatalogueStream) }) { pair ->
                            val channel = pair.first as CatalogueStream
                            val width = if (channel.type == StreamType.LIVE) 220.dp else 130.dp
                            ScreenComponents.itemCard(channel, (pair.second as WatchProgress).fraction, Modifier.width(width), Modifier, compact,
                                Callback0 { play(channel) }, Composer.wrap(currentComposer), 0, 0)
                        }
                    }
                }
            }
        }
    }
    LaunchedEffect(Unit) { runCatching { first.requestFocus() } }
}

/** A poster card's content: the poster with the title under it and the part watched. */
@Composable
fun TvPosterContent(channel: CatalogueStream, progress: Float) {
    Box(Modifier.fillMaxWidth().aspectRatio(2f / 3f)) {
        ChannelScreens.ChannelCard(channel, Modifier.matchParentSize(), false, channel.posterUrl.ifBlank { channel.logoUrl })
    }
    if (progress > 0f) {
        Box(Modifier.semantics { progressBarRangeInfo = ProgressBarRangeInfo(progress, 0f..1f) }) { ChannelScreens.ProgressBar(progress) }
    }
    Text(channel.name, Modifier.padding(8.dp), color = LocalContentColor.current, fontSize = 13.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
}

/** A live card's content: the logo, the name and what is on now with its progress. */
@Composable
fun TvLiveCardContent(channel: CatalogueStream, nowPlaying: Programme?) {
    Row(Modifier.padding(8.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(10.dp)) {
        ChannelScreens.ChannelCard(channel, Modifier.size(56.dp), false, channel.logoUrl, 6f)
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(channel.name, color = LocalContentColor.current, fontSize = 14.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
            if (nowPlaying != null) {
                Text(nowPlaying.title, color = SecondaryTextColor, fontSize = 12.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
                ChannelScreens.ProgressBar(ChannelScreens.getProgress(nowPlaying))
            }
        }
    }
}

/** A tab's label in the top bar. */
@Composable
fun TvTabLabel(label: String) {
    Text(label, Modifier.padding(horizontal = 14.dp, vertical = 8.dp), color = LocalContentColor.current, fontSize = 15.sp)
}

/**
 * The search box's text field, focused by a click on the box: editing while it has the focus; the
 * placeholder names what is searched.
 */
@Composable
fun TvSearchInput(query: String, onQueryChange: (String) -> Unit, placeholder: String, focus: FocusRequesterRef, editing: MutableState<Any?>, focusManager: FocusManager) {
    BasicTextField(
        value = query,
        onValueChange = onQueryChange,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 10.dp).focusRequester(focus.requester)
            .onFocusChanged { editing.value = it.isFocused },
        textStyle = TextStyle(color = Color.White, fontSize = 15.sp),
        singleLine = true,
        cursorBrush = SolidColor(AccentColor),
        decorationBox = { field ->
            Box {
                if (query.isEmpty()) Text(placeholder, color = MutedTextColor, fontSize = 15.sp)
                field()
            }
        },
    )
}

/** The search results: one row a type with its count, the cards drawn by [card] (key, item). */
@Composable
fun TvSearchResults(sections: List<Pair<*, *>>, card: ComposableContent) {
    LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(20.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        for (section in sections) {
            val type = section.first as StreamType
            @Suppress("UNCHECKED_CAST")
            val items = section.second as LazyPagingItems<CatalogueStream>
            item(type.key) {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text(type.title + " (" + items.itemCount + ")", style = MaterialTheme.typography.titleMedium, color = Color.White)
                    if (items.itemCount == 0) {
                        Text("No results", color = MutedTextColor)
                    } else {
                        LazyRow(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                            items(items.itemCount) { index ->
                                val channel = items[index]
                                if (channel != null) {
                                    Box(Modifier.width(if (type == StreamType.LIVE) 220.dp else 130.dp)) {
                                        card.invoke(itemKey(channel), channel, currentComposer, 0)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * The modifier of the item with [key]: the selected item's takes the focus back once when the
 * home comes back from the page it opened.
 */
@Composable
fun rememberReturnFocus(returning: MutableState<Any?>, selected: MutableState<Any?>, key: String?): Modifier {
    if (key == null || key != selected.value) return Modifier
    val requester = remember { FocusRequester() }
    LaunchedEffect(Unit) {
        if (returning.value == true) {
            returning.value = false
            runCatching { requester.requestFocus() }
        }
    }
    return Modifier.focusRequester(requester)
}

/** The side list's rows (see SideListContent). */
fun tvCategoryItems(
    scope: LazyListScope, vm: ChannelState, pinned: List<Category>, others: List<Category>, recentCount: Int, recentShown: Boolean,
    toggleRecent: () -> Unit, hideRecent: () -> Unit, refresh: () -> Unit, focusTop: () -> Unit, listFocus: FocusRequesterRef, selection: MutableState<Any?>,
) {
    val selectedId = if (recentShown) null else vm.selectedCategory()?.id
    val upToBar = Modifier.onPreviewKeyEvent {
        if (it.type == KeyEventType.KeyDown && it.key == Key.DirectionUp) { focusTop(); true } else false
    }
    scope.item("recent") {
        TvCategoryRow("Recently Viewed", recentCount, recentShown, false, upToBar) { toggleRecent() }
    }
    scope.item("all") {
        TvCategoryRow("All", vm.channelCount.intValue, !recentShown && selectedId == null, false,
            if (selectedId == null) Modifier.focusRequester(listFocus.requester) else Modifier) {
            selection.value = null
            vm.selectCategory(null)
            hideRecent()
        }
    }
    for (category in pinned + others) {
        scope.item(category.id ?: category.name) {
            val chosen = !recentShown && selectedId != null && selectedId == category.id
            TvCategoryRow(category.name ?: "", vm.categoryCounts()[category.id] ?: 0, chosen, category in pinned,
                if (chosen) Modifier.focusRequester(listFocus.requester) else Modifier) {
                selection.value = category.id
                vm.selectCategory(category)
                hideRecent()
            }
        }
    }
    if (pinned.isEmpty() && others.isEmpty()) {
        scope.item("refresh") { TvButton("Refresh catalogue", Modifier.fillMaxWidth(), onClick = refresh) }
    }
}

/** A side list row: name and count; pinned rows are starred. */
@Composable
fun TvCategoryRow(name: String, count: Int, selected: Boolean, pinned: Boolean, modifier: Modifier, onClick: () -> Unit) {
    val source = remember { MutableInteractionSource() }
    val focused by source.collectIsFocusedAsState()
    Row(
        modifier.fillMaxWidth()
            .background(if (focused) AccentColor else if (selected) RowFocusedColor else Color.Transparent, RoundedCornerShape(4.dp))
            .clickable(source, null, onClick = onClick)
            .padding(start = 14.dp, end = 6.dp, top = 8.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(if (pinned) "★ $name" else name, Modifier.weight(1f), color = Color.White, fontSize = 14.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
        Text("($count)", color = SecondaryTextColor, fontSize = 12.sp)
    }
}
