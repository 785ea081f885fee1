package unnamed

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import com.evbenex.app.Category
import com.evbenex.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import androidx.compose.runtime.internal.ComposableLambda

/*
 * The live screen's tag-switched lambda classes (ChannelUi): effects (Java suspend lambdas taking the
 * scope and a continuation), key and focus handlers, list contents, actions and restart blocks,
 * each with the tags the screen uses.
 */

/** The category column's fixed rows, before the categories. */
private const val ALL_ROW = 0
private const val FAVORITES_ROW = 1
private const val HISTORY_ROW = 2
private const val FIRST_CATEGORY_ROW = 3

@Suppress("UNCHECKED_CAST")
private fun <T> MutableState<*>.set(value: T) {
    (this as MutableState<T>).value = value
}

private fun mode(state: MutableState<*>) = state.value as? FilterMode ?: FilterMode.ALL

/** rememberSaveable's initial values: tag 1 the filter (all channels), tag 2 the saved category (none). */
class InitialValueFactory(@JvmField val tag: Byte) : () -> Any? {
    override fun invoke(): Any? = mutableStateOf(if (tag.toInt() == 1) FilterMode.ALL else null)
}

/** Categories with the starred ones (ids) first, each group in the provider's order. */
class FavoriteFirstComparator(@JvmField val ids: Set<*>, @JvmField val tag: Byte) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int =
        (if ((a as Category).id in ids) 0 else 1) - (if ((b as Category).id in ids) 0 else 1)
}

/**
 * The screen's start: restores the saved category once the categories are there, then (unless the
 * screen sits inside home, [goHome]) moves the focus to the active category.
 */
class ScrollToSelectionEffect(
    private val goHome: Boolean, private val category: MutableState<*>, private val scope: CoroutineScope, private val state: ChannelState,
    private val categories: List<*>, private val categoryState: LazyListState, private val listFocus: FocusRequester,
    private val filterMode: MutableState<*>, completion: Any?,
) : (Any?, Any?) -> Any? {
    override fun invoke(receiver: Any?, continuation: Any?): Any? = startJava(continuation) {
        if (!goHome) FocusCategoryTask(scope, state, categories, categoryState, listFocus, filterMode, 0.toByte()).execute()
        val saved = category.value as String?
        if (saved != null && state.selectedCategory()?.id != saved) {
            state.selectCategory(snapshotFlow { state.categories().firstOrNull { it.id == saved } }.filterNotNull().first())
        }
        Unit
    }
}

/** Moves the focus to the active row of the category column (FocusCategoryTask's coroutine). */
class FocusCategoryCoroutine(
    private val state: ChannelState, private val categories: List<*>, private val listState: LazyListState,
    private val requester: FocusRequester, private val active: MutableState<*>, completion: Any?,
) : (Any?, Any?) -> Any? {
    override fun invoke(receiver: Any?, continuation: Any?): Any? = startJava(continuation) {
        val index = when (mode(active)) {
            FilterMode.FAVORITES -> FAVORITES_ROW
            FilterMode.HISTORY -> HISTORY_ROW
            FilterMode.ALL -> state.selectedCategory()?.let { selected -> categories.indexOfFirst { (it as Category).id == selected.id } }
                ?.takeIf { it >= 0 }?.plus(FIRST_CATEGORY_ROW) ?: ALL_ROW
        }
        listState.scrollToItem(index)
        // The row is composed by the list's next layout.
        for (frame in 0 until 10) {
            withFrameNanos {}
            if (runCatching { requester.requestFocus() }.isSuccess) break
        }
        Unit
    }
}

/** Loads the favourites or the history for the filtered list (tag 1); all channels page through the state instead. */
class FilterLoadEffect(
    private val state: ChannelState, private val context: Context, private val filterMode: MutableState<*>,
    private val filtered: MutableState<*>, completion: Any?, @JvmField val tag: Byte,
) : (Any?, Any?) -> Any? {
    override fun invoke(receiver: Any?, continuation: Any?): Any? = startJava(continuation) {
        val mode = mode(filterMode)
        filtered.set<List<CatalogueStream>>(if (mode == FilterMode.ALL) emptyList() else state.channelsFor(context, mode))
        Unit
    }
}

/**
 * Keeps the saved category (restored once, then following the state's) and brings the channel
 * waiting for the focus into the list's view, so that its card can take it.
 */
class ChannelsSyncEffect(
    private val context: Context, private val category: MutableState<*>, private val items: PagedItems, private val channelState: LazyListState,
    private val filteredState: LazyListState, private val filterMode: MutableState<*>, private val state: ChannelState,
    private val filtered: MutableState<*>, private val pending: MutableState<*>, completion: Any?,
) : (Any?, Any?) -> Any? {
    override fun invoke(receiver: Any?, continuation: Any?): Any? = startJava(continuation) {
        coroutineScope {
            launch { snapshotFlow { state.selectedCategory()?.id }.collect { category.set(it) } }
            snapshotFlow { pending.value }.collect { channel ->
                if (channel != null) {
                    val all = mode(filterMode) == FilterMode.ALL
                    val index = if (all) items.items.itemSnapshotList.indexOf(channel as CatalogueStream) else (filtered.value as List<*>).indexOf(channel)
                    if (index >= 0) (if (all) channelState else filteredState).scrollToItem(index)
                }
            }
        }
        Unit
    }
}

/** A new category, query or filter: both lists go back to the top, and the filter is kept as the last one. */
class FilterChangeEffect(
    private val state: ChannelState, private val channelState: LazyListState, private val filteredState: LazyListState,
    private val filterMode: MutableState<*>, private val lastFilter: MutableState<*>, completion: Any?,
) : (Any?, Any?) -> Any? {
    override fun invoke(receiver: Any?, continuation: Any?): Any? = startJava(continuation) {
        val key = FilterKey(state.selectedCategory()?.id, state.query(), mode(filterMode))
        if (key != lastFilter.value) {
            lastFilter.set(key)
            channelState.requestScrollToItem(0)
            filteredState.requestScrollToItem(0)
        }
        Unit
    }
}

/**
 * After a pick in the category column (tag 9, on each bump of the revision), the first channel of
 * the new list waits for the focus.
 */
class SelectionEffect(
    private val revision: MutableIntState, private val filterMode: MutableState<*>, private val items: PagedItems,
    private val filtered: MutableState<*>, private val pending: MutableState<*>, completion: Any?, @JvmField val tag: Byte,
) : (Any?, Any?) -> Any? {
    override fun invoke(receiver: Any?, continuation: Any?): Any? = startJava(continuation) {
        if (revision.intValue != 0) {
            // The lists take the new filter a moment later: the first channel once the list has settled.
            val first = snapshotFlow {
                if (mode(filterMode) == FilterMode.ALL) items.items.itemSnapshotList.firstOrNull() else (filtered.value as List<*>).firstOrNull()
            }.debounce(300).filterNotNull().first()
            pending.set(first)
        }
        Unit
    }
}

/**
 * Tag 16: the up-next list goes back to its top when it collapses. Tag 17: runs the action waiting
 * in the state, once.
 */
class StateEffect private constructor(
    @JvmField val tag: Byte, private val listState: LazyListState?, private val expanded: MutableState<*>?, private val action: MutableState<*>?,
    private val player: PlayerStateEffect? = null,
) : ComposableFunction2 {
    constructor(listState: LazyListState, expanded: MutableState<*>, completion: Any?, tag: Byte) : this(tag, listState, expanded, null)
    constructor(tag: Byte, completion: Any?, action: MutableState<*>) : this(tag, null, null, action)

    /** PlayerScreens' forms: tag 20 hides the controls, tag 21 ends the reconnect state (PlayerStateEffect). */
    constructor(first: Any?, second: Any?, third: Any?, completion: Any?, tag: Byte) : this(tag, null, null, null, PlayerStateEffect(first, second, third, tag))

    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, continuation: Any?): Any? = startJava(continuation) {
        if (player != null) {
            player.run()
        } else if (tag.toInt() == 16) {
            if (expanded!!.value != true) listState!!.scrollToItem(0)
        } else {
            val pending = action!!.value as (() -> Any?)?
            if (pending != null) {
                action.set(null)
                pending()
            }
        }
        Unit
    }
}

/** The preview starts after the focus rests on the channel a moment (tag 3). */
class PreviewCheckEffect(private val playable: MutableState<*>, completion: Any?, @JvmField val tag: Byte) : (Any?, Any?) -> Any? {
    override fun invoke(receiver: Any?, continuation: Any?): Any? = startJava(continuation) {
        if (playable.value != true) {
            delay(600)
            playable.set(true)
        }
        Unit
    }
}

/** The preview's first frame and failure, from the player's events while it is in the composition (tag 18). */
class PlayerListener(private val player: ExoPlayer?, private val firstFrame: State<*>, private val failed: State<*>, @JvmField val tag: Byte) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        val player = player ?: return object : DisposableEffectResult {
            override fun dispose() {}
        }
        val listener = object : Player.Listener {
            override fun onRenderedFirstFrame() = (firstFrame as MutableState<*>).set(true)
            override fun onPlayerError(error: PlaybackException) = (failed as MutableState<*>).set(true)
        }
        player.addListener(listener)
        return object : DisposableEffectResult {
            override fun dispose() = player.removeListener(listener)
        }
    }
}

/** Binds the preview's player to its view, muted, playing only while the screen is resumed (tag 4). */
class PlayerViewUpdate(private val player: ExoPlayer?, private val resumed: Boolean, @JvmField val tag: Byte) : (Any?) -> Any? {
    override fun invoke(view: Any?): Any? {
        (view as PlayerView).player = player
        player?.volume = 0f
        player?.playWhenReady = resumed
        return Unit
    }
}

/** Tag 6 makes the preview's view, tag 7 unbinds it for reuse, tag 8 is the up-next list's focus properties (none). */
class StaticCallbacks(@JvmField val tag: Byte) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (tag.toInt()) {
        6 -> PlayerView(arg as Context).apply {
            useController = false
            resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
        }
        7 -> {
            (arg as PlayerView).player = null
            Unit
        }
        else -> Unit
    }
}

/** Keeps a focus flag: tags 9 and 10 whether focus is inside (the pane, the up-next list), 11 and 12 whether it is on the item. */
class FocusStateSetter(private val state: MutableState<*>, @JvmField val tag: Byte) : (Any?) -> Any? {
    override fun invoke(focus: Any?): Any? {
        val focusState = focus as FocusState
        state.set(if (tag.toInt() <= 10) focusState.hasFocus else focusState.isFocused)
        return Unit
    }
}

/** A row's focus flag, and [onFocused] when it takes the focus (tags 1 and 2). */
class FocusChangeHandler(private val onFocused: (() -> Any?)?, private val focused: MutableState<*>, @JvmField val tag: Byte) : (Any?) -> Any? {
    override fun invoke(focus: Any?): Any? {
        val isFocused = (focus as FocusState).isFocused
        focused.set(isFocused)
        if (isFocused) onFocused?.invoke()
        return Unit
    }
}

/** Where the focus goes from a button or a card: left (tag 9, Watch to the channel) or right (tag 10, a card to the favourite button). */
class FocusPropertiesSetter(private val requester: FocusRequester?, @JvmField val tag: Byte) : (Any?) -> Any? {
    override fun invoke(properties: Any?): Any? {
        val focusProperties = properties as FocusProperties
        if (requester != null) {
            if (tag.toInt() == 9) focusProperties.left = requester else focusProperties.right = requester
        }
        return Unit
    }
}

/** Moves the focus to the requester (tag 3: back from the up-next list to the channel, which collapses it). */
class FocusAction(private val requester: FocusRequester, @JvmField val tag: Byte) : () -> Any? {
    override fun invoke(): Any? {
        runCatching { requester.requestFocus() }
        return Unit
    }
}

/** A channel card's keys (tag 15): left runs [onKey] (to the active category), right runs [onAltKey] where there is one. */
class KeyHandler private constructor(private val onKey: (() -> Any?)?, private val onAltKey: (() -> Any?)?, @JvmField val tag: Byte, private val player: PlayerKeys?) : Action {
    constructor(onKey: (() -> Any?)?, onAltKey: (() -> Any?)?, tag: Byte) : this(onKey, onAltKey, tag, null)

    /** The live player's keys (PlayerKeys). */
    constructor(tvLive: Boolean, player: androidx.media3.exoplayer.ExoPlayer, channels: MutableValue, digitMode: MutableValue, openPanel: MutableValue,
                typedNumber: MutableValue, channelSwitchTick: TrackIndex) :
        this(null, null, 0, PlayerKeys(tvLive, player, channels, digitMode, openPanel, typedNumber, channelSwitchTick))

    override fun invoke(event: Any?): Any? {
        if (player != null) return player.handle(event as KeyEvent)
        val key = event as KeyEvent
        val action = when (key.key) {
            Key.DirectionLeft -> onKey
            Key.DirectionRight -> onAltKey
            else -> null
        } ?: return false
        if (key.type == KeyEventType.KeyDown) action()
        return true
    }
}

/** The category column's Back: away from the top it scrolls back up to the first row and takes the focus there. */
class ListKeyHandler(private val scope: CoroutineScope, private val listState: LazyListState, private val requester: FocusRequester) : (Any?) -> Any? {
    override fun invoke(event: Any?): Any? {
        val key = event as KeyEvent
        if (key.key != Key.Back || listState.firstVisibleItemIndex == 0) return false
        if (key.type == KeyEventType.KeyUp) {
            scope.launch {
                listState.scrollToItem(0)
                withFrameNanos {}
                runCatching { requester.requestFocus() }
            }
        }
        return true
    }
}

/**
 * The category column: all channels, favourites and history, then the categories with their
 * counts (starred ones marked; holding OK stars or unstars one). The active row answers to
 * [listFocus], the first to [categoryFocus]. A pick sets the filter and category, then asks for
 * the first channel of the new list.
 */
class CategoryListContent(
    private val categories: List<*>, private val listFocus: FocusRequester, private val categoryFocus: FocusRequester,
    private val filterMode: MutableState<*>, private val pendingAction: MutableState<*>, private val revision: MutableIntState,
    private val state: ChannelState, private val starred: Set<*>, private val context: Context, private val starredRevision: MutableIntState,
) : (Any?) -> Any? {
    private fun pick(mode: FilterMode, category: Category?): () -> Unit = {
        filterMode.set(mode)
        state.selectCategory(category)
        pendingAction.set({ revision.intValue++ })
    }

    override fun invoke(scope: Any?): Any? {
        val list = scope as LazyListScope
        list.item("all") {
            val active = mode(filterMode) == FilterMode.ALL && state.selectedCategory() == null
            row("All channels", state.channelCount.intValue, active, Modifier.focusRequester(categoryFocus), R.drawable.ic_public, false, null,
                pick(FilterMode.ALL, null))
        }
        list.item("favorites") {
            row("Favourites", null, mode(filterMode) == FilterMode.FAVORITES, Modifier, R.drawable.ic_heart, false, null, pick(FilterMode.FAVORITES, null))
        }
        list.item("history") {
            row("History", null, mode(filterMode) == FilterMode.HISTORY, Modifier, R.drawable.ic_guide, false, null, pick(FilterMode.HISTORY, null))
        }
        list.items(categories.size, { (categories[it] as Category).id ?: it }) { index ->
            val category = categories[index] as Category
            val active = mode(filterMode) == FilterMode.ALL && state.selectedCategory()?.id == category.id
            row(category.name ?: "", state.categoryCounts()[category.id], active, Modifier, null, category.id in starred, {
                LivePrefs.togglePinnedCategory(context, category.id)
                starredRevision.intValue++
            }, pick(FilterMode.ALL, category))
        }
        return Unit
    }

    @androidx.compose.runtime.Composable
    private fun row(label: String, count: Int?, active: Boolean, modifier: Modifier, icon: Int?, starred: Boolean, onLongClick: (() -> Unit)?, onClick: () -> Unit) {
        ChannelUi.ChannelListItem(label, count, active, if (active) modifier.focusRequester(listFocus) else modifier, icon, starred, null, false,
            onLongClick, null, onClick, Composer.wrap(currentComposer), 0, 0)
    }
}

/**
 * One channel card of the list (the screen's row content, called with the index and the channel):
 * focus selects the channel, OK watches it, holding OK toggles the favourite, left goes to the
 * active category and right into the up-next list.
 */
class ChannelRowsContent(
    private val guide: List<*>, private val upNextFocus: FocusRequester, private val favoriteFocus: FocusRequester, private val watchFocus: FocusRequester,
    private val scope: CoroutineScope, private val filterMode: MutableState<*>, private val state: ChannelState, private val categories: List<*>,
    private val categoryState: LazyListState, private val category: MutableState<*>, private val context: Context,
    private val goBack: Function2<*, *, *>, private val selected: MutableState<*>, private val revision: MutableIntState,
    private val pending: MutableState<*>, private val listFocus: FocusRequester, private val filtered: MutableState<*>,
) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(index: Any?, channel: Any?, composer: Any?, changed: Any?): Any? {
        val item = channel as CatalogueStream
        val isSelected = selected.value == item
        val toUpNext: (() -> Any?)? = if (isSelected && guide.size > 1) ({ runCatching { upNextFocus.requestFocus() } }) else null
        ChannelUi.ChannelDetailCard(item, (index as Int) + 1, isSelected, revision.intValue, pending.value == item, { pending.set(null) },
            { selected.set(item) }, WatchAction(item, context, goBack, selected, category, state, filterMode, filtered, 1),
            FavoriteToggle(item, context, revision, 1), FocusCategoryTask(scope, state, categories, categoryState, listFocus, filterMode, 0.toByte()),
            toUpNext, favoriteFocus, if (isSelected) watchFocus else null, composer as Composer, 0)
        return Unit
    }
}

/** The up-next programmes (tag 9): start time and title, the first answering to [upNextFocus]; OK watches the channel. */
class UpNextItems(
    private val upcoming: List<*>, private val upNextFocus: FocusRequester, private val watchFocus: FocusRequester, private val onWatch: () -> Any?,
    @JvmField val tag: Byte,
) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        (scope as LazyListScope).itemsIndexed(upcoming) { index, programme ->
            programme as Programme
            ChannelUi.TitleSubtitleRow(GuideUi.formatTime(programme.start), programme.title, index == upcoming.lastIndex,
                if (index == 0) Modifier.focusRequester(upNextFocus) else Modifier, onWatch, Composer.wrap(currentComposer), 0)
        }
        return Unit
    }
}

/** The paged channels (tag 11) or the filtered ones (tag 12), each through the screen's row content. */
@Suppress("UNCHECKED_CAST")
fun liveChannelRows(scope: LazyListScope, items: Any?, rows: ComposableLambda) {
    if (items is PagedItems) {
        scope.items(items.items.itemCount) { index ->
            val channel = items.items[index]
            if (channel != null) rows.invoke(index, channel, currentComposer, 0)
        }
    } else {
        val list = (items as State<*>).value as List<CatalogueStream>
        scope.items(list.size) { index -> rows.invoke(index, list[index], currentComposer, 0) }
    }
}

/** Watch (tag 1): selects the channel, records it in the history and opens the player with the list it was picked from. */
class WatchAction(
    private val channel: CatalogueStream, private val context: Context, private val goBack: Function2<*, *, *>, private val selected: MutableState<*>,
    private val category: MutableState<*>, private val state: ChannelState, private val filterMode: MutableState<*>,
    private val filtered: MutableState<*>, @JvmField val tag: Byte,
) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        selected.set(channel)
        LivePrefs.addToHistory(context, channel.id)
        (goBack as (Any?, Any?) -> Any?)(channel, ChannelUi.buildQuery(state, filterMode, filtered))
        return Unit
    }
}

/** Add / Remove favourite (tag 1): toggles it in the preferences and bumps the revision the labels and lists read. */
class FavoriteToggle(private val channel: CatalogueStream, private val context: Context, private val revision: MutableIntState, @JvmField val tag: Byte) : () -> Any? {
    override fun invoke(): Any? {
        LivePrefs.toggleFavorite(context, channel.id)
        revision.intValue++
        return Unit
    }
}

/** Plays a channel picked in LiveStatusContent: history, then the content callback with the list's filter. */
class LiveStatusAction(private val context: Context, private val channel: CatalogueStream, private val content: ComposableFunction2, private val state: ChannelState) :
    ComposableSlot {
    override fun invoke(): Any? {
        LivePrefs.addToHistory(context, channel.id)
        content(channel, FilterKey(state.selectedCategory()?.id, state.query().trim()))
        return Unit
    }
}

// Restart blocks: each calls its composable again with the arguments it was given.

private fun restart(changed: Int) = ComposeUtils.updateChangedFlags(changed or 1)

class DetailPaneRestart(
    private val channel: CatalogueStream, private val guide: List<*>, private val favoritesVersion: Int, private val upNextFocus: FocusRequester,
    private val watchFocus: FocusRequester, private val favoriteFocus: FocusRequester, private val onWatch: Function0<*>,
    private val onToggleFavorite: Function0<*>, private val modifier: Modifier, private val changed: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, unused: Any?): Any? {
        ChannelUi.DetailPaneBlock(channel, guide, favoritesVersion, upNextFocus, watchFocus, favoriteFocus, onWatch, onToggleFavorite, modifier,
            composer as Composer, restart(changed))
        return Unit
    }
}

/** Tag 3: LivePreview. */
class RestartWithChannelFlag(private val channel: CatalogueStream, private val flag: Boolean, private val changed: Int, @JvmField val tag: Byte) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, unused: Any?): Any? {
        ChannelUi.LivePreview(channel, flag, composer as Composer, restart(changed))
        return Unit
    }
}

/** Tag 14: ActionButton. */
class RestartWithTextAction(private val label: String, private val modifier: Modifier, private val onClick: Function0<*>, private val changed: Int, @JvmField val tag: Byte) :
    (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, unused: Any?): Any? {
        ChannelUi.ActionButton(label, modifier, onClick, composer as Composer, restart(changed))
        return Unit
    }
}

/** Tag 12: UpNextHeader. */
class RestartWithFlags(private val changed: Int, @JvmField val tag: Byte) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, unused: Any?): Any? {
        ChannelUi.UpNextHeader(composer as Composer, restart(changed))
        return Unit
    }
}

class ChannelListItemRestart(
    private val label: String, private val count: Int?, private val selected: Boolean, private val modifier: Modifier?, private val icon: Int?,
    private val favorite: Boolean, private val expanded: Boolean?, private val indented: Boolean, private val onLongClick: Function0<*>?,
    private val onFocused: Function0<*>?, private val onClick: Function0<*>, private val changed: Int, private val defaults: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, unused: Any?): Any? {
        ChannelUi.ChannelListItem(label, count, selected, modifier, icon, favorite, expanded, indented, onLongClick, onFocused, onClick,
            composer as Composer, restart(changed), defaults)
        return Unit
    }
}

class TitleSubtitleRowRestart(
    private val title: String, private val subtitle: String, private val selected: Boolean, private val modifier: Modifier,
    private val onClick: Function0<*>, private val changed: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, unused: Any?): Any? {
        ChannelUi.TitleSubtitleRow(title, subtitle, selected, modifier, onClick, composer as Composer, restart(changed))
        return Unit
    }
}

class ChannelDetailCardRestart(
    private val channel: CatalogueStream, private val position: Int, private val selected: Boolean, private val favoritesVersion: Int,
    private val requestFocus: Boolean, private val onFocusRequested: Function0<*>?, private val onFocused: Function0<*>?,
    private val onClick: Function0<*>?, private val onLongClick: Function0<*>?, private val onKeyAction: Function0<*>?,
    private val onAltKeyAction: Function0<*>?, private val neighbourFocus: FocusRequester?, private val itemFocus: FocusRequester?,
    private val changed: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, unused: Any?): Any? {
        ChannelUi.ChannelDetailCard(channel, position, selected, favoritesVersion, requestFocus, onFocusRequested, onFocused, onClick, onLongClick,
            onKeyAction, onAltKeyAction, neighbourFocus, itemFocus, composer as Composer, restart(changed))
        return Unit
    }
}

class ScreenRestart(private val state: ChannelState, private val goHome: Boolean, private val goBack: Function2<*, *, *>, private val changed: Int) :
    (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, unused: Any?): Any? {
        ChannelUi.ChannelsScreen(state, goHome, goBack, composer as Composer, restart(changed))
        return Unit
    }
}
