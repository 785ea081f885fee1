package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableIntStateOf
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
import androidx.media3.common.Format
import androidx.media3.common.Player
import androidx.media3.common.TrackGroup
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.exoplayer.ExoPlayer
import com.evbenex.app.CatalogueSync

/*
 * What AppUtils' TV player panels (channelList, programmeGuide, channelNumberOverlay, channelRow,
 * trackPanel, optionRow, selectTrack) need: the player's channel list, Media3 under the code's
 * names, and the merged lambda classes of the panels.
 */

/** The live channels the player steps through (stream ids) and the current position in them. */
class PlaybackState(@JvmField val channels: List<Int>) {
    @JvmField val index: TrackIndex = TrackIndex.of(mutableIntStateOf(-1))
    @JvmField val selection: PlaybackState = this

    // PlayerScreens' names: the list, the index, and the channel before the last switch ("0").
    @JvmField val items: List<Int> = channels
    @JvmField val currentIndex: TrackIndex = index
    @JvmField var previousIndex = -1

    fun currentIndex(): Int = index.intValue

    fun select(position: Int) {
        if (position == index.intValue) return
        previousIndex = index.intValue
        index.intValue = position
    }
}


// Media3.

val Tracks.Group.group: TrackGroup get() = mediaTrackGroup
val TrackGroup.formats: List<Format> get() = List(length) { getFormat(it) }
val Tracks.Group.selected: BooleanArray get() = BooleanArray(length) { isTrackSelected(it) }

/** TrackSelectionParameters, built from its builder. */
class TrackParams(@JvmField val real: TrackSelectionParameters) {
    constructor(builder: TrackSelectionParameters.Builder) : this(builder.build())
}

fun Player.trackSelectionParameters() = TrackParams(trackSelectionParameters)
fun Player.setTrackSelectionParameters(parameters: TrackParams) = setTrackSelectionParameters(parameters.real)
fun TrackParamsBuilder(parameters: TrackParams): TrackSelectionParameters.Builder = parameters.real.buildUpon()

/** Turns subtitles off (tag 0). */
class SubtitlesOffAction(private val player: Player, tag: Byte) : () -> Any? {
    override fun invoke(): Any? = AppUtils.selectTrack(player, 3, null, 0)
}

/** Selects a subtitle (tag 0) or sound (tag 1) track. */
class TrackSelectAction(private val group: Tracks.Group, private val track: Int, private val player: Player, private val tag: Byte) : () -> Any? {
    override fun invoke(): Any? = AppUtils.selectTrack(player, if (tag.toInt() == 0) 3 else 1, group, track)
}

/**
 * A panel's first focus (tags 1 and 2): asks its focus requester once it is shown. Tag 6 (the live
 * screen's channel card) then tells [onFocused] that the request was made; tag 0 is the series
 * page's first button (a FocusHandle).
 */
class FocusRequestEffect(private val requester: FocusRequester, private val onFocused: (() -> Any?)?, completion: Any?, tag: Byte) : ComposableFunction2 {
    constructor(requester: FocusRequester, completion: Any?, tag: Byte) : this(requester, null, completion, tag)
    constructor(focus: FocusRequesterHolder, completion: Any?, tag: Byte) : this(FocusHandle.of(focus), null, completion, tag)

    override fun invoke(scope: Any?, continuation: Any?): Any? = startJava(continuation) {
        requester.requestFocus()
        onFocused?.invoke()
    }
}

/** Back closes the panel (tags 0 and 1). */
class DismissKeyHandler(private val onDismiss: () -> Any?, tag: Byte) : (Any?) -> Any? {
    override fun invoke(event: Any?): Any? {
        val key = event as KeyEvent
        if (key.key != Key.Back) return false
        if (key.type == KeyEventType.KeyUp) onDismiss()
        return true
    }
}

/** Keeps focus inside the panel (tags 25 and 28). */
class FocusPropertySetter(tag: Byte) : (Any?) -> Any? {
    override fun invoke(properties: Any?): Any? {
        (properties as FocusProperties).onExit = { cancelFocusChange() }
        return Unit
    }
}

/** Keeps a row's focus in its state (tags 16 and 17). */
class FocusStateUpdater(private val focused: MutableState<Any?>, tag: Byte) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? {
        focused.value = (state as FocusState).isFocused
        return Unit
    }
}

/**
 * The channel lists' rows. Tag 2, the player's panel: the current one takes the panel's first
 * focus. Tags 11 and 12, the live screen: each channel of the paged list (11) or of the filtered
 * list (12) through the screen's row content.
 */
class ChannelListContent(
    private val state: PlaybackState?,
    private val onSelect: ((Any?) -> Any?)?,
    private val currentIndex: Int,
    private val focusRequester: FocusRequester?,
    private val tag: Byte,
    private val items: Any? = null,
    private val rows: Any? = null,
) : (Any?) -> Any? {
    constructor(items: Any?, rows: Any?, tag: Byte) : this(null, null, -1, null, tag, items, rows)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?): Any? {
        if (tag.toInt() != 2) {
            liveChannelRows(scope as LazyListScope, items, rows as ComposableLambda)
            return Unit
        }
        val state = state!!
        val onSelect = onSelect!!
        val focusRequester = focusRequester!!
        val channels = state.channels
        (scope as LazyListScope).items(channels.size) { index ->
            AppUtils.channelRow(channels[index], index + 1, index == state.index.intValue, { onSelect(index) },
                if (index == currentIndex) Modifier.focusRequester(focusRequester) else Modifier, Composer.wrap(currentComposer), 0)
        }
        return Unit
    }
}

/** The stored channel with this stream id. */
class ChannelByNumber(private val channelId: Int, completion: Any?) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? = startJava(continuation) {
        produceScope<Any?>(scope).value = CatalogueSync.loadStreamById(channelId)
        Unit
    }
}

/** The stored channel at this number (from 1) in the player's list. */
class ChannelLookup(private val state: PlaybackState, private val number: Int, completion: Any?) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? = startJava(continuation) {
        val id = state.channels.getOrNull(number - 1)
        if (id != null) produceScope<Any?>(scope).value = CatalogueSync.loadStreamById(id)
        Unit
    }
}

private fun restartFlags(changed: Int) = ComposeUtils.updateChangedFlags(changed or 1)

class ChannelListRestart(val state: PlaybackState, val onSelect: (Any?) -> Any?, val onDismiss: () -> Any?, val modifier: Modifier, val changed: Int) : (Any?, Any?) -> Any? {
    override fun invoke(c: Any?, f: Any?): Any? = AppUtils.channelList(state, onSelect, onDismiss, modifier, Composer.wrap(c), restartFlags(changed))
}

class GuideRestart(val title: String, val guideId: String, val modifier: Modifier, val changed: Int, tag: Byte) : (Any?, Any?) -> Any? {
    override fun invoke(c: Any?, f: Any?): Any? = AppUtils.programmeGuide(title, guideId, modifier, Composer.wrap(c), restartFlags(changed))
}

class NumberOverlayRestart(val digits: String, val state: PlaybackState, val modifier: Modifier, val changed: Int, tag: Byte) : (Any?, Any?) -> Any? {
    override fun invoke(c: Any?, f: Any?): Any? = AppUtils.channelNumberOverlay(digits, state, modifier, Composer.wrap(c), restartFlags(changed))
}

class ChannelRowRestart(val channelId: Int, val number: Int, val selected: Boolean, val onClick: () -> Any?, val modifier: Modifier, val changed: Int) : (Any?, Any?) -> Any? {
    override fun invoke(c: Any?, f: Any?): Any? = AppUtils.channelRow(channelId, number, selected, onClick, modifier, Composer.wrap(c), restartFlags(changed))
}

class OptionRowRestart(val label: String, val selected: Boolean, val onClick: () -> Any?, val modifier: Modifier?, val changed: Int, val defaults: Int) : (Any?, Any?) -> Any? {
    override fun invoke(c: Any?, f: Any?): Any? = AppUtils.optionRow(label, selected, onClick, modifier, Composer.wrap(c), restartFlags(changed), defaults)
}

class TrackPanelRestart(val player: Player, val tracks: Tracks, val onDismiss: () -> Any?, val modifier: Modifier, val changed: Int, tag: Byte) : (Any?, Any?) -> Any? {
    override fun invoke(c: Any?, f: Any?): Any? = AppUtils.trackPanel(player, tracks, onDismiss, modifier, Composer.wrap(c), restartFlags(changed))
}
