package unnamed

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.paging.compose.LazyPagingItems
import com.evbenex.app.App
import java.io.File

/*
 * The TV home's merged lambda classes (ScreenComponents), each a `when` over the tags its call
 * sites use. Restart lambdas call their composable again with the caller's flags marked "same".
 */

private fun restart(changed: Int) = ComposeUtils.updateChangedFlags(changed or 1)

private fun wrapComposer(composer: Any?): Composer = Composer.wrap(composer)

// ── Restart and content lambdas ─────────────────────────────────────────────

/** MainScreen's restart (tags 0, 1, 3) and, built without a tag, ScreenWithViewModel's content. */
class MainScreenContent(
    private val onOpenItem: Callback2, private val onAccount: Callback0, private val onRestart: Callback0, private val onLeave: Callback0, private val vm: ChannelState,
    private val z: Boolean, private val changed: Int, private val tag: Byte,
) : (Any?, Any?) -> Any? {
    constructor(onOpenItem: Callback2, onAccount: Callback0, onRestart: Callback0, onLeave: Callback0, vm: ChannelState, z: Boolean) : this(onOpenItem, onAccount, onRestart, onLeave, vm, z, 0, -1)

    override fun invoke(composer: Any?, changed: Any?): Any? {
        val c = wrapComposer(composer)
        if (tag < 0) {
            if (((changed as Int) and 3) == 2 && c.real.skipping) c.skipToGroupEnd() else ScreenComponents.MainScreen(onOpenItem, onAccount, onRestart, onLeave, vm, z, c, 0)
        } else {
            ScreenComponents.MainScreen(onOpenItem, onAccount, onRestart, onLeave, vm, z, c, restart(this.changed))
        }
        return Unit
    }
}

/** ScreenWithViewModel's restart. */
class ScreenWithViewModelRestart(
    private val onOpenItem: Callback2, private val onAccount: Callback0, private val onRestart: Callback0, private val onLeave: Callback0, private val vm: ChannelState?,
    private val z: Boolean, private val changed: Int, private val defaults: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        ScreenComponents.ScreenWithViewModel(onOpenItem, onAccount, onRestart, onLeave, vm, z, wrapComposer(composer), restart(this.changed), defaults)
        return Unit
    }
}

/** categoryList's restart. */
class CategoryListRestart(
    private val vm: ChannelState, private val recentCount: Int, private val recentShown: Boolean, private val toggleRecent: Callback0, private val hideRecent: Callback0,
    private val refresh: Callback0, private val focusTop: Callback0, private val modifier: Modifier, private val changed: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        ScreenComponents.categoryList(vm, recentCount, recentShown, toggleRecent, hideRecent, refresh, focusTop, modifier, wrapComposer(composer), restart(this.changed))
        return Unit
    }
}

/** categoryHeader's (tag 9) and searchResults' (tag 8) restarts. */
class HeaderOrResultsRestart private constructor(private val tag: Byte, private val changed: Int, private val vm: ChannelState, private val recentCount: Int?, private val cardContent: ComposableContent?) :
    (Any?, Any?) -> Any? {
    constructor(tag: Byte, changed: Int, vm: ChannelState, recentCount: Int?) : this(tag, changed, vm, recentCount, null)
    constructor(vm: ChannelState, cardContent: ComposableContent, changed: Int, tag: Byte) : this(tag, changed, vm, null, cardContent)

    override fun invoke(composer: Any?, changed: Any?): Any? {
        if (tag.toInt() == 8) {
            ScreenComponents.searchResults(vm, cardContent, wrapComposer(composer), restart(this.changed))
        } else {
            ScreenComponents.categoryHeader(vm, recentCount, wrapComposer(composer), restart(this.changed))
        }
        return Unit
    }
}

/** topBar's restart. */
class TopBarRestart(
    private val vm: ChannelState, private val tabFocus: Map<*, *>, private val focus: FocusRequesterRef, private val selectTab: Callback1, private val z: Boolean,
    private val changed: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        ScreenComponents.topBar(vm, tabFocus, focus, selectTab, z, wrapComposer(composer), restart(this.changed))
        return Unit
    }
}

/** itemCard's restarts (tags 0 to 2). */
class ItemCardRestart(
    private val channel: CatalogueStream, private val progress: Float, private val imageMod: Modifier, private val titleMod: Modifier, private val z: Boolean,
    private val onClick: Callback0, private val changed: Int, private val defaults: Int, private val tag: Byte,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        ScreenComponents.itemCard(channel, progress, imageMod, titleMod, z, onClick, wrapComposer(composer), restart(this.changed), defaults)
        return Unit
    }
}

/** searchField's restart. */
class SearchFieldRestart(
    private val query: String, private val onQueryChange: Callback1, private val title: String, private val modifier: Modifier, private val z: Boolean,
    private val focus: FocusRequesterRef, private val searching: Boolean, private val changed: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        ScreenComponents.searchField(query, onQueryChange, title, modifier, z, focus, searching, wrapComposer(composer), restart(this.changed))
        return Unit
    }
}

/** Tag 12: BackTopBar's restart. Tag 1: the search results, one section a type. */
class BackBarOrResultsContent private constructor(private val a: Any?, private val b: Any?, private val c: Any?, private val changed: Int, private val tag: Byte, unused: Unit) :
    (Any?, Any?) -> Any? {
    constructor(label: String, icon: IconImage, onClick: Callback0, changed: Int, tag: Byte) : this(label, icon, onClick, changed, tag, Unit)
    constructor(sections: List<*>, art: ComposableContent, vm: ChannelState, tag: Byte) : this(sections, art, vm, 0, tag, Unit)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val comp = wrapComposer(composer)
        if (tag.toInt() == 12) {
            ScreenComponents.BackTopBar(a as String, b as IconImage, c as Callback0, comp, restart(this.changed))
        } else if (((changed as Int) and 3) == 2 && comp.real.skipping) {
            comp.skipToGroupEnd()
        } else {
            comp.runIn { TvSearchResults(a as List<Pair<*, *>>, b as ComposableContent) }
        }
        return Unit
    }
}

/** The card for an item with a key and its progress list: WatchProgressCard (the grid's posters). */
class GridItemCardContent(context: ReturnFocusOrLiveCard, selected: MutableState<*>, content: Callback2) : Callback5 by WatchProgressCard(context, selected, content)

/**
 * A card for an item and its key, its progress read from the saved positions ([positions]): the
 * grid's items and the search results (tag -1), and the unused recent card (RecentCardContent).
 */
class ProgressCardContent(
    private val positions: Map<*, *>, private val openDetails: ReturnFocusOrLiveCard, private val selected: MutableState<*>, private val context: Context?,
    private val content: Callback2,
) : (Any?, Any?, Any?, Any?) -> Any? {
    private val card = WatchProgressCard(openDetails, selected, content)

    override fun invoke(key: Any?, item: Any?, composer: Any?, changed: Any?): Any? {
        val channel = item as CatalogueStream
        val progress = watchProgress(positions, channel)
        card.invoke(key, channel, if (progress != null) listOf(Pair(channel, progress)) else emptyList<Any?>(), composer, changed)
        return Unit
    }
}

/** The same card as [ProgressCardContent] (built by MainScreen and not shown). */
class RecentCardContent(positions: Map<*, *>, openDetails: ReturnFocusOrLiveCard, selected: MutableState<*>, content: Callback2, tag: Byte) :
    (Any?, Any?, Any?, Any?) -> Any? by ProgressCardContent(positions, openDetails, selected, null, content)

/**
 * Tag 4 (openDetails): the modifier for the item with a key, which takes focus back when the
 * home returns from the page it opened. Tag 5: a live card's content (channel, now playing).
 */
class ReturnFocusOrLiveCard(private val a: Any?, private val b: Any?, private val tag: Byte) : Callback3, ItemModifierResolver {
    override fun resolve(key: String?, composer: Composer, changed: Int) = invoke(key, composer, changed) as Modifier

    @Suppress("UNCHECKED_CAST")
    override fun invoke(a: Any?, b: Any?, c: Any?): Any? = when (tag.toInt()) {
        4 -> wrapComposer(b).runIn { rememberReturnFocus(this.a as MutableState<Any?>, this.b as MutableState<Any?>, a as String?) }
        else -> {
            val comp = wrapComposer(b)
            if (((c as Int) and 17) == 16 && comp.real.skipping) comp.skipToGroupEnd() else comp.runIn { TvLiveCardContent(this.a as CatalogueStream, this.b as Programme?) }
            Unit
        }
    }
}

/** A poster card's content (tags 0 and 1): poster, title and watch progress. */
class PosterCardContent(private val channel: CatalogueStream, private val progress: Float, private val tag: Byte) : Callback3 {
    override fun invoke(a: Any?, b: Any?, c: Any?): Any? {
        val comp = wrapComposer(b)
        if (((c as Int) and 17) == 16 && comp.real.skipping) comp.skipToGroupEnd() else comp.runIn { TvPosterContent(channel, progress) }
        return Unit
    }
}

/** A tab's label (tag 1). */
class TabLabelContent(private val tab: NavTab, private val z: Boolean, private val tag: Byte) : Callback3 {
    override fun invoke(a: Any?, b: Any?, c: Any?): Any? {
        val comp = wrapComposer(b)
        if (((c as Int) and 17) == 16 && comp.real.skipping) comp.skipToGroupEnd() else comp.runIn { TvTabLabel(tab.label) }
        return Unit
    }
}

/** The search box's field: the query, its placeholder, editing while the field has focus. */
class SearchInputContent(
    private val focusManager: FocusManager, private val fieldFocus: FocusRequesterRef, private val query: String, private val onQueryChange: Callback1,
    private val editing: MutableState<Any?>, private val searching: Boolean, private val title: String, private val highlighted: Boolean,
) : Callback3 {
    override fun invoke(a: Any?, b: Any?, c: Any?): Any? {
        wrapComposer(b).runIn { TvSearchInput(query, { onQueryChange(it) }, title, fieldFocus, editing, focusManager) }
        return Unit
    }
}

// ── Grid and list contents ──────────────────────────────────────────────────

/** Tag 6: the grid's cells, the recently viewed items (with progress) or the paged items. */
class GridCellsContent(
    private val items: LazyPagingItems<CatalogueStream>, private val showRecent: MutableState<*>, private val recent: androidx.compose.runtime.State<*>,
    private val posterContent: ComposableContent, private val itemContent: ComposableContent, private val tag: Byte,
) : Callback1 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        val scope = gridScope(p1)
        if (showRecent.value == true) {
            val pairs = recent.value as List<Pair<*, *>>
            scope.items(pairs.size, { itemKey(pairs[it].first as CatalogueStream) }) { index ->
                val channel = pairs[index].first as CatalogueStream
                posterContent.invoke(itemKey(channel), channel, pairs, currentComposer, 0)
            }
        } else {
            val paged = items
            scope.items(paged.itemCount) { index ->
                val channel = paged[index]
                if (channel != null) itemContent.invoke(itemKey(channel), channel, currentComposer, 0)
            }
        }
        return Unit
    }
}

/**
 * The side list: recently viewed, All, the pinned categories and the others, each with its
 * count; choosing one selects it (and leaves the recent list); up from the top goes to the bar.
 */
class SideListContent(
    private val others: List<*>, private val pinned: List<*>, private val vm: ChannelState, private val refresh: Callback0, private val focusTop: Callback0,
    private val recentCount: Int, private val recentShown: Boolean, private val toggleRecent: Callback0, private val listFocus: FocusRequesterRef,
    private val hideRecent: Callback0, private val selection: MutableState<Any?>,
) : Callback1 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        tvCategoryItems(
            p1 as LazyListScope, vm, pinned as List<com.evbenex.app.Category>, others as List<com.evbenex.app.Category>, recentCount, recentShown,
            { toggleRecent() }, { hideRecent() }, { refresh() }, { focusTop() }, listFocus, selection,
        )
        return Unit
    }
}

// ── Actions ─────────────────────────────────────────────────────────────────

/** Tag 1: the catalogue download; starts over when no update was installed. */
class CatalogDownloadAction(private val context: Context, private val vm: ChannelState, private val cacheDir: File, private val onRestart: Callback0, completion: Any?, tag: Byte) :
    Callback1 {
    override fun invoke(p1: Any?): Any? = startJava(p1) {
        if (!ChannelScreens.shouldRefreshCatalog(context, vm, cacheDir)) onRestart()
        Unit
    }
}

/** Tags 4 and 6 download again what a failed load left; 5 and 7 refresh the catalogue. */
class CatalogueReloadAction(private val vm: ChannelState, private val cacheDir: File, private val tag: Byte) : Callback0 {
    override fun invoke(): Any? {
        if (tag.toInt() == 4 || tag.toInt() == 6) vm.retry(cacheDir) else vm.refresh(cacheDir)
        return Unit
    }
}

/**
 * The view model's actions: 5 refreshes the catalogue, 6 goes home, 7 is the side list's
 * selection (the selected category's id), 8 and 9 change the order, 10 clears the search.
 */
class HomeViewModelAction(private val vm: ChannelState, private val tag: Byte) : Callback0 {
    override fun invoke(): Any? = when (tag.toInt()) {
        5 -> vm.refresh(App.instance.cacheDir)
        6 -> vm.goHome()
        7 -> mutableStateOf<Any?>(vm.selectedCategory()?.id)
        8, 9 -> vm.cycleSort()
        else -> vm.closeMenu()
    }
}

/** Tags 2 and 3: open a tab. */
class SelectTabAction(private val vm: ChannelState, private val tag: Byte) : Callback1 {
    override fun invoke(p1: Any?): Any? {
        vm.selectTab(p1 as NavTab)
        return Unit
    }
}

/** Tag 1: the recently viewed switch flips. */
class ToggleRecentAction(private val vm: ChannelState, private val showRecent: MutableState<Any?>, private val tag: Byte) : Callback0 {
    override fun invoke(): Any? {
        showRecent.value = showRecent.value != true
        return Unit
    }
}

/** Tag 3: play or open an item. */
class PlayItemAction(private val content: Callback2, private val tag: Byte) : Callback1 {
    override fun invoke(p1: Any?): Any? = content(p1, FilterKey(channelIds = listOf((p1 as CatalogueStream).id)))
}

/** Tag 2: leave the app. */
class FinishActivityAction(private val activity: Activity?, private val tag: Byte) : Callback0 {
    override fun invoke(): Any? {
        activity?.finish()
        return Unit
    }
}

/** Tag 3: the dialog's account action closes it first. */
class CloseDialogAction(private val action: Callback0, private val dialog: MutableState<Any?>, private val tag: Byte) : Callback0 {
    override fun invoke(): Any? {
        dialog.value = false
        return action()
    }
}

/** Tag 26 opens the dialog; 27 leaves the recently viewed list and 28 closes the dialog. */
class BooleanFlagAction(private val state: MutableState<Any?>, private val tag: Byte) : Callback0 {
    override fun invoke(): Any? {
        state.value = tag.toInt() == 26
        return Unit
    }
}

/** Tag 2: back while searching closes the search and focuses the content. */
class CloseSearchAction(private val vm: ChannelState, private val focus: FocusRequesterRef, private val tag: Byte) : Callback0 {
    override fun invoke(): Any? {
        vm.closeMenu()
        focus.request()
        return Unit
    }
}

/** Tags 0 and 1: entering the tabs focuses the current tab. */
class CurrentTabFocusEnter(private val tabFocus: Map<*, *>, private val vm: ChannelState, private val tag: Byte) : Callback1 {
    override fun invoke(p1: Any?): Any? {
        (p1 as FocusProperties).onEnter = {
            (tabFocus[vm.screen()] as? FocusRequesterRef)?.request()
        }
        return Unit
    }
}

/** Requests a focus: the top bar (tag 0), the search box (1), its field (2). */
class RequestFocusAction(private val focus: FocusRequesterRef, private val tag: Byte) : Callback0 {
    override fun invoke(): Any? {
        focus.request()
        return Unit
    }
}

/** Tags 0 and 1: a tab is chosen. */
class ChooseTabAction(private val select: Callback1, private val tab: NavTab, private val tag: Byte) : Callback0 {
    override fun invoke(): Any? = select(tab)
}

/** Tag 0: down from a tab moves the focus to the content. */
class TabDownKeyHandler(private val focusManager: FocusManager, private val tag: Byte) : Callback1 {
    override fun invoke(p1: Any?): Any? {
        val event = p1 as KeyEvent
        if (event.type == KeyEventType.KeyDown && event.key == Key.DirectionDown) {
            return focusManager.moveFocus(FocusDirection.Down)
        }
        return false
    }
}

/** Tags 2 and 3: a focus flag follows the focus. */
class FocusFlagUpdater(private val focused: MutableState<Any?>, private val tag: Byte) : Callback1 {
    override fun invoke(p1: Any?): Any? {
        focused.value = (p1 as FocusState).isFocused
        return Unit
    }
}

/** The side list's entry: the focus goes to the selected row when it is shown. */
class SideListFocusEnter(private val scope: RememberedCoroutineScope, private val state: LazyListState, private val focus: FocusRequesterRef) : Callback1 {
    override fun invoke(p1: Any?): Any? {
        (p1 as FocusProperties).onEnter = {
            focus.request()
        }
        return Unit
    }
}

/** Tag 7: a tap runs the latest click action (pointer input). */
class LatestClickTapHandler(private val latest: MutableState<Any?>, private val tag: Byte) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures { (latest.value as Callback0)() }
    }
}

/** Saveable initial states: 27 and 28 off (recently viewed, dialog), 29 no selected item. */
class InitialFlagState(private val tag: Byte) : Callback0 {
    override fun invoke(): Any? = mutableStateOf<Any?>(if (tag.toInt() == 29) null else false)
}

/** Tag 0: pointer input is off unless provided. */
class PointerDisabledDefault(private val tag: Byte) : Callback0 {
    override fun invoke(): Any? = false
}

/** A bound reference to a function (`vm::onQueryChange`, tag 7). */
class QueryChangeReference(arity: Int, @JvmField val receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, private val tag: Byte) :
    FunctionRef(arity, owner, name, signature, flags), Callback1 {
    override fun invoke(p1: Any?): Any? {
        (receiver as ChannelState).onQueryChange(p1 as String)
        return Unit
    }

    override fun equals(other: Any?) = other is QueryChangeReference && other.receiver === receiver && other.name == name
    override fun hashCode() = System.identityHashCode(receiver) * 31 + name.hashCode()
}

// ── Effects and producers (suspend bodies: scope, continuation) ─────────────

/**
 * The side list takes the focus when the type changes, unless pointer input is on (3 values), and
 * the search box's IME effect: the keyboard closing ends the editing (4 values).
 */
class FocusOrImeEffect private constructor(private val flag: Boolean, private val focus: FocusRequesterRef, private val editing: MutableState<Any?>?, private val ime: Boolean) :
    Callback2 {
    constructor(pointerEnabled: Boolean, focus: FocusRequesterRef, completion: Any?) : this(pointerEnabled, focus, null, false)
    constructor(imeVisible: Boolean, focus: FocusRequesterRef, editing: MutableState<Any?>?, completion: Any?) : this(imeVisible, focus, editing, true)

    override fun invoke(a: Any?, b: Any?): Any? = startJava(b) {
        if (ime) {
            if (!flag && editing?.value == true) {
                editing.value = false
                focus.request()
            }
        } else if (!flag) {
            focus.request()
        }
        Unit
    }
}

/** Tag 2: the current type's items with saved progress, most recent first (Pair of item and WatchProgress). */
class RecentItemsProducer(private val vm: ChannelState, private val positions: Map<*, *>, completion: Any?, private val tag: Byte) : Callback2 {
    override fun invoke(a: Any?, b: Any?): Any? = startJava(b) {
        produceScope<Any?>(a).value = recentlyViewed(vm, positions, vm.selectedType())
        Unit
    }
}

/** Tag 8: the home's rows (HomeRowList), again as the catalogue's types come in. */
class HomeRowsProducer(private val vm: ChannelState, private val positions: Map<*, *>, private val context: Context, completion: Any?, private val tag: Byte) : Callback2 {
    override fun invoke(a: Any?, b: Any?): Any? = startJava(b) {
        val scope = produceScope<Any?>(a)
        snapshotFlow { StreamType.entries.map { vm.streamsOf(it) } }.collect { scope.value = HomeRowList(homeRows(vm, positions, context)) }
        Unit
    }
}

/** Tag 9: a new type, category or recent choice scrolls the grid back to the top. */
class GridScrollReset(
    private val vm: ChannelState, private val grid: LazyGridState, private val showRecent: MutableState<Any?>, private val lastQuery: MutableState<Any?>,
    completion: Any?, private val tag: Byte,
) : Callback2 {
    override fun invoke(a: Any?, b: Any?): Any? = startJava(b) {
        val query = Triple(vm.selectedType(), vm.selectedCategory()?.id, showRecent.value)
        if (lastQuery.value != query) {
            lastQuery.value = query
            grid.scrollToItem(0)
        }
        Unit
    }
}

/** The TV grid's sort order ("Order by " + label). */
enum class GridOrder(@JvmField val label: String) {
    DEFAULT("Default"), NAME("Name"), RATING("Rating");

    fun next(): GridOrder = entries[(ordinal + 1) % entries.size]

    fun sort(items: List<CatalogueStream>): List<CatalogueStream> = when (this) {
        DEFAULT -> items
        NAME -> items.sortedBy { it.name.lowercase() }
        RATING -> items.sortedByDescending { it.rating }
    }
}

/** Tag 1: a grid card's click keeps its key as the selected item, then plays or opens the item. */
class CardClickAction(private val key: String?, private val content: Callback2, private val item: CatalogueStream, private val selected: MutableState<Any?>, private val tag: Byte) :
    Callback0 {
    override fun invoke(): Any? {
        selected.value = key
        return content(item, FilterKey(channelIds = listOf(item.id)))
    }
}

/** The modifier of the card with a key (ReturnFocusOrLiveCard's tag 4, as SearchCardLambda calls it). */
fun interface ItemModifierResolver {
    fun resolve(key: String?, composer: Composer, changed: Int): Modifier
}

/** A card's click (SearchCardLambda): an Callback0 under that name. */
fun interface CardClickCallback : Callback0

/** SearchCardLambda's click: [CardClickAction] with the open callback as a two-argument function. */
class ChannelClickLambda(key: String?, onOpen: ComposableFunction2, item: CatalogueStream, selected: MutableState<Any?>, tag: Byte) : CardClickCallback {
    private val action = CardClickAction(key, Callback2 { a, b -> onOpen(a, b) }, item, selected, tag)
    override fun invoke(): Any? = action()
}
