/*
 * Builds the channel browsing screens in Jetpack Compose: a top-level screen that waits for
 * catalog download and loading before showing the main scaffold, a category browser that switches
 * between category groups and a channel list, and the rows, cards, search field and rating
 * overlays they share. RefreshCatalog checks for a newer catalog each time the lifecycle reaches
 * RESUMED, going through shouldRefreshCatalog, which downloads, installs and reloads the catalog
 * into ChannelState. Favourites, history and starred categories are read from FavoritesStore as
 * plain calls and re-read when local version counters are bumped after each write. Movie posters
 * are resolved by fetchMovieTitle and memoised in the shared cache map, and guide entries come
 * from queryChannels.
 */
package unnamed

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.compose.collectAsLazyPagingItems
import coil3.compose.AsyncImage
import com.evbenex.app.Category
import com.evbenex.app.MovieDetails
import com.evbenex.app.R
import java.io.File
import java.text.DateFormat
import java.util.Date
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds no state besides cache: each composable keeps its UI state in remember, rememberSaveable
 * or the ChannelState passed in, so one instance serves every screen and recomposition.
 */
object ChannelScreens {
    /** An info row (ComposableLambdaImpl kind 0, which nothing builds): the name, clickable. */
    @JvmStatic
    fun InfoRow(number: Int, name: String, normalizedName: String, modifier: Modifier, onClick: Callback0, composer: Composer, changed: Int) =
        composer.runIn { androidx.compose.material3.Text(name, modifier.clickable { onClick() }) }


    // Movie poster URLs by channel id; a blank value means the lookup found nothing.
    val cache = ConcurrentHashMap<Int, String>()

    // ── Ana ekran ─────────────────────────────────────────────────────────────

    @Composable
    fun PhoneHomeScreen(
        onOpen: (CatalogueStream, FilterKey) -> Unit,
        onAccount: () -> Unit,
        onRestart: () -> Unit,
        onLeave: () -> Unit,
        state: ChannelState = viewModel(),
    ) {
        // Gates the main UI in three steps: the download screen, then the loading screen while
        // live channels load, then the scaffold with bottom navigation and main content.
        val context = LocalContext.current
        // Remembered per onOpen so the lambda keeps the same identity across recompositions; it
        // plays one channel with a FilterKey that names only that channel's id.
        val playChannel = remember(onOpen) {
            { channel: CatalogueStream -> onOpen(channel, FilterKey(channelIds = listOf(channel.id))) }
        }
        val cacheDir = context.cacheDir
        // Called before the early returns, so the resume-time refresh check stays active whichever
        // of the three screens below is shown.
        RefreshCatalog(state, cacheDir, onRestart)
        // While a download is required nothing else is composed. The second action runs the
        // refresh check itself and calls onRestart only when no update was installed; the third
        // action calls onRestart directly.
        if (state.needsDownload()) {
            CatalogDownloadScreen(
                false,
                { if (!shouldRefreshCatalog(context, state, cacheDir)) onRestart() },
                onRestart,
            )
            return
        }
        // Only the live type blocks the main UI; other types may still be loading while the
        // scaffold is shown. Progress comes from the state's loading type, counts and status, and
        // retry reloads from cacheDir.
        if (state.loadingTypes().contains(StreamType.LIVE)) {
            CatalogLoadingScreen(
                false,
                state.loadingType.value,
                state.loadedCount.intValue,
                state.loadedCounts.value,
                state.loadingTypes(),
                state.loadingStatus.value,
                { state.retry(cacheDir) },
            )
            return
        }
        // Read once, when this point is first composed rather than on each recomposition, so
        // positions saved later are not seen until the screen leaves and re-enters composition.
        val positions = remember { readPlaybackPositions(context) }
        // Saveable, so an open catalog info dialog survives configuration changes and recreation.
        val showInfo = rememberSaveable { mutableStateOf(false) }
        // The two handlers never apply together: back first closes an open menu and otherwise
        // returns to HOME. On HOME with the menu closed neither is enabled, and back passes to
        // outer handlers.
        BackHandler(state.isMenuOpen()) { state.closeMenu() }
        BackHandler(!state.isMenuOpen() && state.screen() != NavTab.HOME) { state.goHome() }
        // The transparent container lets whatever is drawn behind this screen show through; the
        // scaffold's padding is handed to MainContent so the bottom bar does not cover content.
        Scaffold(
            bottomBar = { MainNavigationBar(state) },
            containerColor = Color.Transparent,
            content = { padding ->
                MainContent(state, showInfo, onLeave, positions, cacheDir, onOpen, playChannel, padding)
            },
        )
        // The dialog's refresh action reloads through state.refresh. Its account action closes the
        // dialog before calling onAccount, and the dismiss action only closes it.
        if (showInfo.value) {
            CatalogDialog(
                false,
                state.lastUpdated.value,
                { state.refresh(cacheDir) },
                {
                    showInfo.value = false
                    onAccount()
                },
                onRestart,
                { showInfo.value = false },
            )
        }
    }

    // ── Kanal satırı ──────────────────────────────────────────────────────────

    @Composable
    fun ChannelCard(
        channel: CatalogueStream,
        modifier: Modifier,
        selected: Boolean = true,
        label: String? = channel.logoUrl,
        size: Float = 14f,
        number: Int? = null,
    ) {
        // Live channels show logos, so they get size dp of inset padding and Fit scaling; other
        // types fill the box with Crop, as posters do.
        val isLive = channel.type == StreamType.LIVE
        // Set once the image has loaded; hides the placeholder icon and name.
        val loaded = remember(label) { mutableStateOf(false) }

        // The gradient is the backdrop while the image loads and around fitted logos. The
        // placeholder icon and name are stacked under the image and drop out once loaded becomes
        // true.
        Box(
            modifier = modifier.background(Brush.linearGradient(listOf(CardGradientStart, CardGradientEnd))),
            contentAlignment = Alignment.Center,
        ) {
            // number is used as a drawable resource id for the placeholder icon, tinted with the
            // muted colour at half opacity.
            if (number != null && !loaded.value) {
                Image(
                    painter = painterResource(number),
                    contentDescription = null,
                    modifier = Modifier.size(36.dp),
                    colorFilter = ColorFilter.tint(MutedTextColor.copy(alpha = 0.5f)),
                )
            }
            // With the default selected = true the channel name stands in for the missing image;
            // callers that pass false get only the gradient and the optional icon.
            if (selected && !loaded.value) {
                BasicText(
                    text = channel.name,
                    modifier = Modifier.padding(10.dp),
                    style = TextStyle(
                        color = SecondaryTextColor,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center,
                    ),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 4,
                )
            }
            // A null or blank label is passed as a null model rather than a blank string. Because
            // loaded is keyed on label, a new label brings the placeholders back until its own
            // image succeeds.
            AsyncImage(
                model = label?.takeIf { it.isNotBlank() },
                contentDescription = null,
                modifier = Modifier.matchParentSize().then(if (isLive) Modifier.padding(size.dp) else Modifier),
                onSuccess = { loaded.value = true },
                alignment = Alignment.Center,
                contentScale = if (isLive) ContentScale.Fit else ContentScale.Crop,
            )
        }
    }

    /**
     * Shows a poster tile. The image starts as the channel's own non-blank posterUrl, is then
     * replaced by fetchMovieTitle's result, and falls back to logoUrl when that result is null.
     * The producer runs again when the channel changes.
     */
    @Composable
    fun ChannelInfo(channel: CatalogueStream, modifier: Modifier, selected: Boolean) {
        val cover = produceState(channel.posterUrl.takeIf { it.isNotBlank() }, channel) {
            value = fetchMovieTitle(channel)
        }
        Box(modifier = modifier) {
            // selected = false turns off the card's name placeholder, because the name is drawn
            // over the scrim below.
            ChannelCard(channel, Modifier.matchParentSize(), false, cover.value ?: channel.logoUrl)
            // A scrim from transparent at 45% of the height to 85% black at the bottom keeps the
            // white title readable over bright posters.
            Box(
                Modifier
                    .matchParentSize()
                    .background(
                        Brush.verticalGradient(
                            0.45f to Color.Transparent,
                            1f to Color.Black.copy(alpha = 0.85f),
                        )
                    )
            )
            // Drawn after the scrim so the badge sits on top, in the top-start corner; it draws
            // nothing for ratings of zero or less.
            RatingStars(channel.rating)
            // selected only enlarges the title, from 13sp to 15sp.
            BasicText(
                text = channel.name,
                modifier = Modifier.align(Alignment.BottomStart).padding(horizontal = 12.dp, vertical = 10.dp),
                style = TextStyle(
                    color = Color.White,
                    fontSize = if (selected) 15.sp else 13.sp,
                    fontWeight = FontWeight.SemiBold,
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
        }
    }

    /**
     * A numbered channel row with logo, name, the current guide entry with its progress, and a
     * heart toggle. Gaining focus calls onClick, clicking the row calls onLongClick, and tapping
     * the heart calls onFocus. The callers pass favourite toggling through onFocus and bump count
     * after each toggle.
     */
    @Composable
    fun TopChannelRow(
        channel: CatalogueStream,
        index: Int,
        count: Int,
        onClick: () -> Unit,
        onLongClick: () -> Unit,
        onFocus: () -> Unit,
        onBlur: () -> Unit = {},
        selected: Boolean = true,
    ) {
        val context = LocalContext.current
        val focused = remember { mutableStateOf(false) }
        val focusRequester = remember { FocusRequester() }
        // Re-read from the store whenever the caller bumps count.
        val isFavourite = remember(count, channel.id) { FavoritesStore.isFavourite(context, channel.id) }

        // Order matters: clip comes before background and border so both follow the rounded
        // corners, and padding comes last so the whole padded area is clickable and highlighted.
        // The preview key handler returns false, so every key event goes on to normal handling.
        val rowModifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(3.dp))
            .background(if (focused.value) RowFocusedColor else RowColor)
            .border(
                if (focused.value) 1.5.dp else 0.dp,
                if (focused.value) AccentColor else Color.Transparent,
                RoundedCornerShape(3.dp),
            )
            .focusRequester(focusRequester)
            .onPreviewKeyEvent { false }
            .onFocusChanged {
                // focused drives the highlight colour and the 1.5dp accent border. On gaining
                // focus the row also reports itself through onClick, which the lists use to record
                // the selected channel.
                focused.value = it.isFocused
                if (it.isFocused) onClick()
            }
            .clickable(onClick = onLongClick)
            .padding(horizontal = 12.dp, vertical = 8.dp)

        Box(modifier = rowModifier) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The shown position is one-based: index 0 displays as 1.
                BasicText(
                    text = (index + 1).toString(),
                    style = TextStyle(color = SecondaryTextColor, fontSize = 12.sp),
                )
                // A small 34 by 28 dp black frame; size = 2f gives a live logo only a 2dp inset
                // instead of the default 14dp.
                Box(
                    modifier = Modifier.size(34.dp, 28.dp).clip(RoundedCornerShape(2.dp)).background(Color.Black),
                    contentAlignment = Alignment.Center,
                ) {
                    ChannelCard(channel, Modifier.fillMaxSize(), false, size = 2f)
                }
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(3.dp),
                ) {
                    BasicText(
                        text = channel.name,
                        style = TextStyle(color = Color.White, fontSize = 14.sp),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    // Asks the guide for one upcoming entry by epgChannelId. The list starts
                    // empty, so the title and progress appear only after the lookup completes, and
                    // stay hidden when it returns nothing.
                    val programme = queryChannels(channel.epgChannelId, 1).firstOrNull()
                    if (programme != null) {
                        BasicText(
                            text = programme.title,
                            style = TextStyle(color = SecondaryTextColor, fontSize = 12.sp),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                        // The fraction comes from getProgress and is already clamped to 0..1.
                        ProgressBar(getProgress(programme))
                    }
                }
                // Only the heart toggles favourites. Its colour and accessibility label come from
                // isFavourite, which is re-read only when count or the channel id changes, so
                // callers must bump count after each toggle.
                Image(
                    painter = painterResource(R.drawable.ic_heart),
                    contentDescription = if (isFavourite) "Remove from favourites" else "Add to favourites",
                    modifier = Modifier.size(18.dp).clickable(onClick = onFocus),
                    colorFilter = ColorFilter.tint(
                        if (isFavourite) FavouriteColor else Color.White.copy(alpha = 0.5f)
                    ),
                )
            }
        }
    }

    // ── İlerleme çubuğu ───────────────────────────────────────────────────────

    @Composable
    fun ProgressBar(progress: Float) {
        // The track and the fill share the same height; the fill's width is the progress fraction
        // of the track, so 0.25 fills a quarter of it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(3.dp)
                .clip(RoundedCornerShape(2.dp))
                .background(CardGradientStart)
        ) {
            Box(modifier = Modifier.fillMaxHeight().fillMaxWidth(progress).background(AccentColor))
        }
    }

    /**
     * A top bar with the logo mark and, on every screen except HOME, a search field that takes the
     * remaining width and writes straight into state through onQueryChange.
     */
    @Composable
    fun HeaderBar(state: ChannelState, onBack: () -> Unit, onMenu: () -> Unit) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(painterResource(R.drawable.logo_mark), "Nova TV", Modifier.size(40.dp))
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.End),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (state.screen() != NavTab.HOME) {
                    SearchBar(
                        query = state.query(),
                        onQueryChange = state::onQueryChange,
                        count = state.channelCount.intValue,
                        modifier = Modifier.weight(1f),
                    )
                }
            }
        }
    }

    /**
     * A single-line field whose focus is tracked locally to choose the placeholder and the back
     * behaviour. Reading isImeVisible needs the experimental layout opt-in.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun SearchBar(query: String, onQueryChange: (String) -> Unit, count: Int, modifier: Modifier) {
        val focusManager = LocalFocusManager.current
        val focused = remember { mutableStateOf(false) }
        // While the field is focused, back is consumed here and only clears focus.
        BackHandler(focused.value) { focusManager.clearFocus() }
        val imeVisible = WindowInsets.isImeVisible
        // Runs again whenever keyboard visibility changes. If the keyboard was hidden while the
        // field still had focus, focus is dropped so the placeholder can return and the back
        // handler above turns off.
        LaunchedEffect(imeVisible) {
            if (!imeVisible && focused.value) focusManager.clearFocus()
        }
        BasicTextField(
            value = query,
            onValueChange = onQueryChange,
            modifier = modifier.onFocusChanged { focused.value = it.isFocused },
            textStyle = TextStyle(color = InputTextColor, fontSize = 14.sp),
            singleLine = true,
            cursorBrush = SolidColor(AccentColor),
            decorationBox = { innerTextField ->
                Box(contentAlignment = Alignment.CenterStart) {
                    // The placeholder shows the channel count only when the field is empty and
                    // unfocused, grouped by the default locale, so 12345 becomes "12,345
                    // channels".
                    if (query.isEmpty() && !focused.value) {
                        BasicText(
                            text = String.format("%,d channels", count),
                            style = TextStyle(color = MutedTextColor, fontSize = 14.sp),
                        )
                    }
                    // innerTextField must be called for the editable text to appear; it is drawn
                    // over the placeholder in the same box.
                    innerTextField()
                }
            },
        )
    }

    // ── Yenileme mantığı ──────────────────────────────────────────────────────

    suspend fun shouldRefreshCatalog(
        context: Context,
        state: ChannelState,
        cacheDir: File,
    ): Boolean {
        // Returns false with no side effects when no update is reported. Otherwise download and
        // then install run on the IO dispatcher, each awaited before the next, and the catalog is
        // reloaded into state.
        if (!isCatalogUpdateAvailable(context)) return false
        withContext(Dispatchers.IO) { downloadCatalog(context) }
        withContext(Dispatchers.IO) { installCatalog(context) }
        // catalogVersion is read after the install, so it reflects whatever the install stored; 0
        // is used when the key is absent.
        val prefs = context.getSharedPreferences("app_update", Context.MODE_PRIVATE)
        val currentVersion = prefs.getLong("catalogVersion", 0L)
        state.loadCatalog(cacheDir, currentVersion)
        // true tells callers that a new catalog is now loaded in state.
        return true
    }

    /**
     * Runs the update check each time the lifecycle reaches RESUMED. repeatOnLifecycle cancels a
     * running check when the lifecycle drops below RESUMED and starts a fresh one on the next
     * resume. onDone fires only when a refresh actually happened.
     */
    @Composable
    fun RefreshCatalog(
        state: ChannelState,
        cacheDir: File,
        onDone: () -> Unit,
    ) {
        val lifecycle = LocalLifecycleOwner.current.lifecycle
        val context = LocalContext.current
        // Keyed on state and lifecycle, so a different ChannelState or owner restarts the loop;
        // context and cacheDir are captured when the effect launches.
        LaunchedEffect(state, lifecycle) {
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                if (shouldRefreshCatalog(context, state, cacheDir)) onDone()
            }
        }
    }

    /**
     * Uses the short time style of the device's default locale and time zone, so the same instant
     * may print as 2:05 PM or as 14:05.
     */
    fun formatTime(ms: Long): String =
        DateFormat.getTimeInstance(DateFormat.SHORT).format(Date(ms))

    /**
     * Returns the elapsed fraction of the entry's span, clamped to 0..1. With start 1000, end 5000
     * and now 2000 it is 1000 / 4000 = 0.25; before start it gives 0, and after end it gives 1.
     */
    fun getProgress(entry: GuideEntry): Float {
        val now = System.currentTimeMillis()
        return ((now - entry.start).toFloat() / (entry.end - entry.start)).coerceIn(0f, 1f)
    }

    /**
     * A two-level browser. With an empty query and showChannels false it shows CategoryGroups;
     * otherwise it shows a header and a channel list for the chosen filter, category or query.
     * Starred categories, favourites and the filtered list are re-read through version counters
     * bumped after each FavoritesStore write, since these reads are plain calls and not observed
     * state.
     */
    @Composable
    fun CategoryList(state: ChannelState, onBack: (CatalogueStream, FilterKey) -> Unit) {
        val context = LocalContext.current
        val starVersion = remember { mutableIntStateOf(0) }
        // Re-read only when starVersion changes; every star toggle below increments it.
        val starred = remember(starVersion.intValue) { FavoritesStore.starredCategories(context) }
        // sortedWith is stable and true sorts above false here, so starred categories come first
        // and each group keeps the order of state.categories().
        val categories = state.categories().sortedWith(compareByDescending { starred.contains(it.id) })
        // selectedChannel is set on focus and by selectChannel. It is not saveable, whereas
        // selectedId is.
        val selectedChannel = remember { mutableStateOf<CatalogueStream?>(null) }
        val filter = rememberSaveable { mutableStateOf(FilterMode.ALL) }
        val selectedId = rememberSaveable { mutableStateOf<Int?>(null) }
        val favoritesVersion = remember { mutableIntStateOf(0) }
        val filteredChannels = remember { mutableStateOf(emptyList<CatalogueStream>()) }

        // Recomputes the non-ALL list when the filter changes, when a favourite toggle bumps
        // favoritesVersion, or when isOnline() returns a different value. A key change cancels the
        // running load before starting the next one.
        LaunchedEffect(filter.value, favoritesVersion.intValue, isOnline()) {
            filteredChannels.value = state.channelsFor(context, filter.value)
        }

        val showChannels = rememberSaveable { mutableStateOf(false) }
        // A non-blank query forces the channel list whatever showChannels holds, so search results
        // appear even from the category screen.
        val queryBlank = state.query().isBlank()
        // Back leaves the channel list only while browsing, not while searching. It resets the
        // filter and clears the category, so returning shows the plain groups.
        BackHandler(showChannels.value && queryBlank) {
            showChannels.value = false
            filter.value = FilterMode.ALL
            state.selectCategory(null)
        }

        if (!showChannels.value && queryBlank) {
            // favouriteCount follows favoritesVersion, but historyCount is remembered with no key
            // and keeps its first reading while this branch stays composed.
            val favouriteCount = remember(favoritesVersion.intValue) { FavoritesStore.favourites(context).size }
            val historyCount = remember { FavoritesStore.history(context).size }
            // onSelect opens the list for a filter or a category. onSelectAll toggles a category's
            // star and bumps starVersion, so the sort and grouping refresh.
            CategoryGroups(
                state,
                categories,
                starred,
                favouriteCount,
                historyCount,
                onSelect = { newFilter, category ->
                    filter.value = newFilter
                    state.selectCategory(category)
                    showChannels.value = true
                },
                onSelectAll = { category ->
                    FavoritesStore.toggleStarredCategory(context, category.id)
                    starVersion.intValue++
                },
            )
            // Returning here keeps the channel list and its paging collection out of composition.
            return
        }

        Column(
            modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            val category = state.selectedCategory()
            // Picks the header count: the filtered list size for favourites or history, the
            // category's count in a category (0 if missing), and otherwise the total. In a
            // category with id 7 and counts {7: 42}, size is 42.
            val size = if (filter.value != FilterMode.ALL) {
                filteredChannels.value.size
            } else if (category != null) {
                state.categoryCounts()[category.id] ?: 0
            } else {
                state.channelCount.intValue
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The back arrow repeats the BackHandler's reset. It is hidden while searching,
                // because then the query, not showChannels, keeps the list open.
                if (queryBlank) {
                    Box(
                        modifier = Modifier
                            .size(38.dp)
                            .clip(CircleShape)
                            .clickable {
                                showChannels.value = false
                                filter.value = FilterMode.ALL
                                state.selectCategory(null)
                            },
                        contentAlignment = Alignment.Center,
                    ) {
                        Icon(
                            Icons.AutoMirrored.Filled.ArrowBack,
                            "Categories",
                            Modifier.size(20.dp),
                            tint = Color.White,
                        )
                    }
                }
                Column(modifier = Modifier.weight(1f)) {
                    // Precedence runs query, then favourites, then history, then category name,
                    // then "All channels". A query of "  news " is shown trimmed, inside curly
                    // quotes.
                    val title = if (!queryBlank) {
                        "\u201c" + state.query().trim() + "\u201d"
                    } else if (filter.value == FilterMode.FAVORITES) {
                        "Favourites"
                    } else if (filter.value == FilterMode.HISTORY) {
                        "Recently watched"
                    } else if (category != null) {
                        category.name ?: "All channels"
                    } else {
                        "All channels"
                    }
                    BasicText(
                        text = title,
                        style = TextStyle(color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Bold),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    // Singular only for exactly 1; otherwise the count is grouped, so 0 gives "0
                    // channels" and 1500 gives "1,500 channels".
                    BasicText(
                        text = if (size == 1) "1 channel" else String.format("%,d channels", size),
                        style = TextStyle(color = SecondaryTextColor, fontSize = 12.sp),
                    )
                }
                // Starring is offered only while browsing a category's full list with no query; it
                // shares starVersion with the groups screen.
                if (category != null && filter.value == FilterMode.ALL && queryBlank) {
                    StarButton(starred.contains(category.id)) {
                        FavoritesStore.toggleStarredCategory(context, category.id)
                        starVersion.intValue++
                    }
                }
            }
            if (filter.value == FilterMode.ALL) {
                // ALL uses the paged channels from state, and rows are numbered by paging
                // position.
                val channels = state.channels.collectAsLazyPagingItems()
                LazyColumn(
                    contentPadding = PaddingValues(bottom = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(3.dp),
                ) {
                    // Null items are pages not yet loaded and get no row. Reading channels[index]
                    // also lets paging know which items are needed.
                    items(channels.itemCount) { index ->
                        val channel = channels[index]
                        if (channel != null) {
                            TopChannelRow(
                                channel = channel,
                                index = index,
                                count = favoritesVersion.intValue,
                                onClick = { selectedChannel.value = channel },
                                onLongClick = {
                                    selectChannel(
                                        state, onBack, channel, selectedChannel, selectedId,
                                        filter, filteredChannels, context,
                                    )
                                },
                                onFocus = {
                                    FavoritesStore.toggleFavourite(context, channel.id)
                                    favoritesVersion.intValue++
                                },
                            )
                        }
                    }
                }
            } else if (filteredChannels.value.isEmpty()) {
                // Only non-ALL filters reach this branch: favourites get the heart hint, and any
                // other filter gets the history text.
                BasicText(
                    text = if (filter.value == FilterMode.FAVORITES) {
                        "No favourites yet \u2014 the heart on a channel adds it here."
                    } else {
                        "Nothing watched yet on this device."
                    },
                    modifier = Modifier.padding(top = 8.dp),
                    style = TextStyle(color = MutedTextColor, fontSize = 13.sp),
                )
            } else {
                // Non-ALL lists come from filteredChannels as a plain list, so every row is
                // present and numbering follows list order.
                LazyColumn(
                    contentPadding = PaddingValues(bottom = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(3.dp),
                ) {
                    itemsIndexed(filteredChannels.value) { index, channel ->
                        TopChannelRow(
                            channel = channel,
                            index = index,
                            count = favoritesVersion.intValue,
                            onClick = { selectedChannel.value = channel },
                            onLongClick = {
                                selectChannel(
                                    state, onBack, channel, selectedChannel, selectedId,
                                    filter, filteredChannels, context,
                                )
                            },
                            onFocus = {
                                FavoritesStore.toggleFavourite(context, channel.id)
                                favoritesVersion.intValue++
                            },
                        )
                    }
                }
            }
        }
    }

    /**
     * A row click calls onLongClick and the star calls onClick. CategoryGroups passes opening the
     * category as the first and the star toggle as the second. The star has its own clickable
     * inside the row.
     */
    @Composable
    fun CategoryItem(
        name: String,
        count: Int,
        selected: Boolean,
        onClick: () -> Unit,
        onLongClick: () -> Unit,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(3.dp))
                .background(RowColor)
                .clickable(onClick = onLongClick)
                .padding(start = 16.dp, end = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            BasicText(
                text = name,
                modifier = Modifier.weight(1f),
                style = TextStyle(color = Color.White, fontSize = 14.sp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // The count is printed with locale grouping, so 2500 shows as 2,500.
            BasicText(
                text = String.format("%,d", count),
                style = TextStyle(color = SecondaryTextColor, fontSize = 13.sp),
            )
            StarButton(selected, onClick)
            Icon(
                Icons.AutoMirrored.Filled.KeyboardArrowRight,
                null,
                Modifier.size(22.dp),
                tint = MutedTextColor,
            )
        }
    }

    /**
     * A small bold caption in the muted colour with wide letter spacing, used above the category
     * list.
     */
    @Composable
    fun SectionHeader(title: String) {
        BasicText(
            text = title,
            modifier = Modifier.padding(start = 4.dp, top = 12.dp, bottom = 2.dp),
            style = TextStyle(
                color = MutedTextColor,
                fontSize = 11.sp,
                fontWeight = FontWeight.Bold,
                letterSpacing = 1.6.sp,
            ),
        )
    }

    /**
     * A tile with a tinted icon, a one-line title and a subtitle. The caller's modifier comes
     * first in the chain, so a weight it passes applies before clipping and click handling.
     */
    @Composable
    fun MenuTile(icon: Int, title: String, subtitle: String, modifier: Modifier, onClick: () -> Unit) {
        Column(
            modifier = modifier
                .clip(RoundedCornerShape(6.dp))
                .background(TileColor)
                .border(1.dp, Color.White.copy(alpha = 0.06f), RoundedCornerShape(6.dp))
                .clickable(onClick = onClick)
                .padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Image(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.size(26.dp),
                colorFilter = ColorFilter.tint(TileIconColor),
            )
            Column {
                BasicText(
                    text = title,
                    style = TextStyle(color = Color.White, fontSize = 14.sp),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                BasicText(
                    text = subtitle,
                    style = TextStyle(color = SecondaryTextColor, fontSize = 12.sp),
                )
            }
        }
    }

    /**
     * Handles activation of a channel row: it records the channel as selected and in history, then
     * hands the channel and a FilterKey describing the surrounding list to onBack.
     */
    fun selectChannel(
        state: ChannelState,
        onBack: (CatalogueStream, FilterKey) -> Unit,
        channel: CatalogueStream,
        selectedChannel: MutableState<CatalogueStream?>,
        selectedId: MutableState<Int?>,
        filter: MutableState<FilterMode>,
        list: MutableState<List<CatalogueStream>>,
        context: Context,
    ) {
        selectedChannel.value = channel
        selectedId.value = channel.id
        // History is written before onBack is called, so a history list read afterwards already
        // includes this channel.
        FavoritesStore.addToHistory(context, channel.id)

        // With ALL the key describes the list by category id and trimmed query. With favourites or
        // history it holds the current channel ids in display order, for example [12, 5, 31].
        val filterKey = if (filter.value == FilterMode.ALL) {
            FilterKey(categoryId = state.selectedCategory()?.id, query = state.query().trim())
        } else {
            FilterKey(channelIds = list.value.map { ch -> ch.id })
        }
        onBack(channel, filterKey)
    }

    /**
     * Resolves the image URL for a channel. Non-movie channels use their own posterUrl; movies are
     * looked up by id through MovieRepository and memoised in cache. A blank result is returned as
     * null.
     */
    suspend fun fetchMovieTitle(n1: CatalogueStream): String? {
        val a = cache
        if (n1.type != StreamType.MOVIES) return n1.posterUrl.takeIf { it.isNotBlank() }
        // A cached blank string is a remembered miss and returns null without another lookup. Two
        // concurrent misses for the same id may both fetch, and the later write wins.
        a[n1.id]?.let { return it.takeIf { s -> s.isNotBlank() } }
        return try {
            // The lookup runs on the IO dispatcher, so the calling coroutine, here produceState's,
            // does not block the main thread.
            val details: MovieDetails = withContext(Dispatchers.IO) { MovieRepository.details(n1.id) }
            val title = details.posterUrl
            // Stored even when blank so the miss is remembered; failures caught below are not
            // cached and are tried again on the next call.
            a[n1.id] = title
            title.takeIf { it.isNotBlank() }
        } catch (e: CancellationException) {
            throw e
        } catch (_: Exception) {
            null
        }
    }

    /**
     * count is shown on the Favourites tile and total on the Recently watched tile; selectedIds
     * holds the starred category ids.
     */
    @Composable
    fun CategoryGroups(
        state: ChannelState,
        categories: List<Category>,
        selectedIds: Set<Any?>,
        count: Int,
        total: Int,
        onSelect: (FilterMode, Category?) -> Unit,
        onSelectAll: (Category) -> Unit,
    ) {
        // Splits the categories into starred and the rest, keeping input order in each, so starred
        // ones are listed first even if the input is unsorted.
        val selected = ArrayList<Category>()
        val rest = ArrayList<Category>()
        for (c in categories) {
            if (selectedIds.contains(c.id)) {
                selected.add(c)
            } else {
                rest.add(c)
            }
        }
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(16.dp, 4.dp, 16.dp, 16.dp),
            verticalArrangement = Arrangement.spacedBy(3.dp),
        ) {
            // Both tiles open a filtered list with no category.
            item {
                Row(horizontalArrangement = Arrangement.spacedBy(3.dp)) {
                    MenuTile(
                        R.drawable.ic_heart,
                        "Favourites",
                        String.format("%,d channels", count),
                        Modifier.weight(1f),
                    ) { onSelect(FilterMode.FAVORITES, null) }
                    MenuTile(
                        R.drawable.ic_heart,
                        "Recently watched",
                        String.format("%,d channels", total),
                        Modifier.weight(1f),
                    ) { onSelect(FilterMode.HISTORY, null) }
                }
            }
            item { SectionHeader("Categories") }
            // Starred rows pass selected = true to show a lit star. The star toggles through
            // onSelectAll, and the row opens the category with FilterMode.ALL. A null name
            // shows as empty text and a missing count as 0.
            items(selected) { category ->
                CategoryItem(
                    category.name ?: "",
                    state.categoryCounts()[category.id] ?: 0,
                    true,
                    { onSelectAll(category) },
                    { onSelect(FilterMode.ALL, category) },
                )
            }
            // Unstarred rows are handled the same way, with a dim star.
            items(rest) { category ->
                CategoryItem(
                    category.name ?: "",
                    state.categoryCounts()[category.id] ?: 0,
                    false,
                    { onSelectAll(category) },
                    { onSelect(FilterMode.ALL, category) },
                )
            }
        }
    }

    /**
     * A poster grid of the paged channels. It fits as many columns as it can at 104dp minimum
     * width, and each tile is 2:3. Focus on a tile calls onSelectAll and a click calls onSelect.
     */
    @Composable
    fun CategoryTabs(state: ChannelState, onSelect: (CatalogueStream) -> Unit, onSelectAll: (CatalogueStream) -> Unit) {
        val channels = state.channels.collectAsLazyPagingItems()
        LazyVerticalGrid(
            columns = GridCells.Adaptive(104.dp),
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(16.dp, 0.dp, 16.dp, 24.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            items(channels.itemCount) { index ->
                val channel = channels[index]
                // Null paging placeholders leave the cell empty.
                if (channel != null) {
                    ChannelInfo(
                        channel,
                        Modifier
                            .aspectRatio(2f / 3f)
                            .onFocusChanged { if (it.isFocused) onSelectAll(channel) }
                            .clickable { onSelect(channel) },
                        false,
                    )
                }
            }
        }
    }

    /**
     * An extension on BoxScope, so the badge can align itself to the top-start corner of the
     * enclosing Box.
     */
    @Composable
    fun BoxScope.RatingStars(rating: Double) {
        if (rating <= 0.0) return
        // The shown value is rating times two with one decimal, so 3.6 prints as "★ 7.2", using
        // the default locale's decimal separator.
        BasicText(
            text = String.format("★ %.1f", rating * 2),
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(6.dp)
                .background(Color.Black.copy(alpha = 0.65f), RoundedCornerShape(6.dp))
                .padding(horizontal = 6.dp, vertical = 2.dp),
            style = TextStyle(color = RatingColor, fontSize = 11.sp, fontWeight = FontWeight.Bold),
        )
    }

    /**
     * A bottom bar whose accent fill covers the rating as a fraction of the width, so 0.7 fills
     * 70%; zero or less draws nothing.
     */
    @Composable
    fun BoxScope.RatingBar(rating: Float) {
        if (rating <= 0f) return
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .height(4.dp)
                .background(Color.Black.copy(alpha = 0.55f))
        ) {
            Box(modifier = Modifier.fillMaxHeight().fillMaxWidth(rating).background(AccentColor))
        }
    }

    /**
     * A 40dp circular touch target around a 22dp star. The label and tint switch with starred, and
     * the star is dim white when not starred.
     */
    @Composable
    fun StarButton(starred: Boolean, onClick: () -> Unit) {
        Box(
            modifier = Modifier.size(40.dp).clip(CircleShape).clickable(onClick = onClick),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                Icons.Filled.Star,
                if (starred) "Unstar category" else "Star category",
                Modifier.size(22.dp),
                tint = if (starred) FavouriteColor else Color.White.copy(alpha = 0.22f),
            )
        }
    }

    /**
     * A composable, not a suspend function: it starts a produceState that asks
     * GuideRepository.upcoming for count entries for the id in query, and returns the current
     * value, which is empty until loading finishes. A change in query or count restarts the load.
     */
    @Composable
    fun queryChannels(query: String, count: Int): List<GuideEntry> =
        produceState(emptyList<GuideEntry>(), query, count) {
            value = GuideRepository.upcoming(query, count)
        }.value

    // ── Java çağrıları ────────────────────────────────────────────────────────

    /** HeaderBar, as PhoneHomeBody calls it. */
    @JvmStatic
    fun Header(state: ChannelState, onBack: Callback0, onMenu: Callback0, composer: Composer, changed: Int) =
        composer.runIn { HeaderBar(state, { onBack() }, { onMenu() }) }

    /** CategoryTabs, as PhoneHomeBody calls it: a click opens the poster, [lookup] is not read. */
    @JvmStatic
    fun OverviewList(state: ChannelState, lookup: Callback1, onOpen: Callback1, composer: Composer, changed: Int) =
        composer.runIn { CategoryTabs(state, { onOpen(it) }, {}) }

    /** CategoryList, as PhoneHomeBody calls it. */
    @JvmStatic
    fun DetailPage(state: ChannelState, onBack: Callback2, composer: Composer, changed: Int) =
        composer.runIn { CategoryList(state) { channel, key -> onBack(channel, key) } }
}
