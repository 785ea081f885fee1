package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import java.io.File

/*
 * What PhoneHomeBody (the phone home's Scaffold content) calls: the page composables of PhoneHomePages and
 * its merged lambda classes, each with the tags the screen uses.
 */

/** The home's pages, as PhoneHomeBody calls them. */
object PhoneHomePages {
    @JvmStatic
    fun SelectionHeader(state: ChannelState, recentCount: Int, recent: Boolean, toggle: Callback0, close: Callback0, composer: Composer, changed: Int) =
        composer.runIn { GridHeader(state, recentCount, recent) { toggle() } }

    @JvmStatic
    fun SelectionSummary(state: ChannelState, recentCount: Int?, composer: Composer, changed: Int) =
        composer.runIn { CategoryChips(state, recentCount) }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun StartPage(items: List<*>, open: Callback1, exit: Callback0, showInfo: Callback0, play: Callback1, refresh: Callback0, composer: Composer, changed: Int) =
        composer.runIn { HomePage(items as List<CatalogueStream>, { open(it) }, { exit() }, { showInfo() }, { play(it) }, { refresh() }) }

    @JvmStatic
    fun FilteredList(state: ChannelState, lookup: Callback1, play: Callback2, composer: Composer, changed: Int) =
        composer.runIn { SearchResults(state) { channel, key -> play(channel, key) } }
}

/** Tags 8 and 9 open the catalogue dialog; 10 leaves the recently-viewed grid; 14 opens the season browser; 29 flips the adult row. */
class DerivedStateBlock(@JvmField val state: MutableState<Boolean>, @JvmField val tag: Byte) : Callback0, ComposableSlot {
    override fun invoke(): Any? {
        state.value = if (tag.toInt() == 29) !state.value else tag.toInt() != 10
        return Unit
    }
}

/** Tag 8: a stream's saved position ("m:" + id), or null. */
class MapLookup(@JvmField val positions: Map<*, *>, @JvmField val tag: Byte) : Callback1 {
    override fun invoke(p1: Any?): Any? = positions["m:" + (p1 as CatalogueStream).id]
}

/**
 * Producers (a suspend `i(scope, continuation)`) of recently viewed items, as the TV home lists
 * them (recentlyViewed): tag 1, the current type's; tag 0, the start page's channels, movies and series.
 */
class RecentlyViewedProducer(@JvmField val state: ChannelState, @JvmField val positions: Map<*, *>, @JvmField val continuation: Any?, @JvmField val tag: Byte) : Callback2 {
    override fun invoke(a: Any?, b: Any?): Any? = startJava(b) {
        val types = if (tag.toInt() == 1) listOf(state.selectedType()) else listOf(StreamType.LIVE, StreamType.VOD, StreamType.SERIES)
        produceScope<Any?>(a).value = types.flatMap { recentlyViewed(state, positions, it) }.map { it.first }
        Unit
    }
}

/** Tag 1: the produced list's value. */
class StateReader(@JvmField val state: State<*>, @JvmField val tag: Byte) : Callback1 {
    override fun invoke(p1: Any?): Any? = state.value
}

/** Tag 2 downloads again what a failed load left, tag 3 refreshes the catalogue. */
class PhoneCatalogueReloadAction(@JvmField val state: ChannelState, @JvmField val dir: File, @JvmField val tag: Byte) : Callback0 {
    override fun invoke(): Any? {
        if (tag.toInt() == 2) state.retry(dir) else state.refresh(dir)
        return Unit
    }
}

/** Tag 6: the recently-viewed switch, off; 19 and 20: no season or episode chosen; 21: the season browser, closed. */
class StateInitializer(@JvmField val tag: Byte) : Callback0, ComposableSlot {
    override fun invoke(): Any? = if (tag.toInt() == 19 || tag.toInt() == 20) mutableStateOf<Any?>(null) else mutableStateOf(false)
}

/** Tag 0 flips the recently-viewed switch. */
class ViewModelAction(@JvmField val state: ChannelState, @JvmField val mode: MutableState<Boolean>, @JvmField val tag: Byte) : Callback0 {
    override fun invoke(): Any? {
        mode.value = !mode.value
        return Unit
    }
}

/** Tag 7: the recently-viewed grid's posters; a click opens one. */
class GridContent(@JvmField val list: State<*>, @JvmField val open: Callback1, @JvmField val tag: Byte) : Callback1 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        gridScope(p1).items(list.value as List<CatalogueStream>) { channel ->
            ChannelScreens.ChannelInfo(channel, Modifier.aspectRatio(2f / 3f).clickable { open(channel) }, false)
        }
        return Unit
    }
}

/** Tag 0 opens a tab. */
class PhoneSelectTabAction(@JvmField val state: ChannelState, @JvmField val tag: Byte) : Callback1 {
    override fun invoke(p1: Any?): Any? {
        state.selectTab(p1 as NavTab)
        return Unit
    }
}
