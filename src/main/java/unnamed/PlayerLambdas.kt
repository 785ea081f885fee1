package unnamed

import android.app.Activity
import android.content.Context
import android.view.WindowManager
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.nativeKeyCode
import androidx.compose.ui.input.key.type
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import kotlinx.coroutines.delay

/*
 * PlayerScreens' merged lambda classes: restarts, effects, key handlers, callbacks and the views
 * of the player, each doing what its call site in PlayerScreens needs.
 */

private fun restartFlags(changed: Int) = ComposeUtils.updateChangedFlags(changed or 1)

class ActionButtonRestart(val label: String, val primary: Boolean, val onClick: ComposableSlot, val modifier: Modifier?, val changed: Int, val defaults: Int) : (Any?, Any?) -> Any? {
    override fun invoke(c: Any?, f: Any?): Any? = PlayerScreens.ActionButton(label, primary, onClick, modifier, Composer.wrap(c), restartFlags(changed), defaults)
}

class ErrorScreenRestart(val message: String, val tvMode: Boolean, val onRetry: ComposableSlot, val onBack: ComposableSlot, val changed: Int) : (Any?, Any?) -> Any? {
    override fun invoke(c: Any?, f: Any?): Any? = PlayerScreens.ErrorScreen(message, tvMode, onRetry, onBack, Composer.wrap(c), restartFlags(changed))
}

class UpNextCardRestart(val changed: Int, val onPlay: ComposableSlot, val modifier: Modifier, val nextTitle: String, val tvMode: Boolean) : (Any?, Any?) -> Any? {
    override fun invoke(c: Any?, f: Any?): Any? = PlayerScreens.UpNextCard(nextTitle, tvMode, onPlay, modifier, Composer.wrap(c), restartFlags(changed))
}

class VideoPlayerScreenRestart(
    val title: String, val url: String, val progressKey: String?, val itemId: Int, val startOver: Boolean, val onBack: ComposableSlot, val tvMode: Boolean,
    val subtitle: String?, val live: Boolean, val channels: PlaybackState?, val nextTitle: String?, val onPlayNext: ComposableSlot?, val onEnded: ComposableSlot?,
    val onPlaybackError: ComposableSlot?, val changed: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(c: Any?, f: Any?): Any? = PlayerScreens.VideoPlayerScreen(title, url, progressKey, itemId, startOver, onBack, tvMode, subtitle, live, channels,
        nextTitle, onPlayNext, onEnded, onPlaybackError, Composer.wrap(c), restartFlags(changed))
}


private fun requestFocus(focus: FocusRequesterHolder) = if (focus is FocusRequesterRef) focus.request() else runCatching { FocusHandle.of(focus).requestFocus() }

/** On TV the error screen's Retry takes the focus (tag 6); the account dialog's first control (tag 0). */
class ConditionalFocusEffect(private val tvMode: Boolean, private val focus: FocusRequesterHolder, completion: Any?, tag: Byte) : ComposableFunction2, Callback2 {
    override fun invoke(scope: Any?, continuation: Any?): Any? = startJava(continuation) {
        if (tvMode) requestFocus(focus)
        Unit
    }
}

/** A closed side panel gives the focus back to the player (tag 0). */
class PanelFocusEffect(private val rootFocus: FocusRequesterHolder, private val openPanel: MutableValue, completion: Any?, tag: Byte) : ComposableFunction2 {
    override fun invoke(scope: Any?, continuation: Any?): Any? = startJava(continuation) {
        if (openPanel.value == null) requestFocus(rootFocus)
        Unit
    }
}

/** The controls take the focus when they show; otherwise the player keeps it. */
class ControlsFocusEffect(
    private val showControls: Boolean, private val openOverlay: MutableValue, private val controlsVisible: MutableValue,
    private val controlsFocus: FocusRequesterHolder, private val rootFocus: FocusRequesterHolder, completion: Any?,
) : ComposableFunction2 {
    override fun invoke(scope: Any?, continuation: Any?): Any? = startJava(continuation) {
        if (openOverlay.value == null) {
            if (showControls && controlsVisible.value == true) {
                delay(50)
                requestFocus(controlsFocus)
            } else {
                requestFocus(rootFocus)
            }
        }
        Unit
    }
}

/** The channel banner shows for a while after a new stream or channel (tag 1). */
class ShowInfoEffect(private val showInfo: MutableValue, completion: Any?, tag: Byte) : ComposableFunction2 {
    override fun invoke(scope: Any?, continuation: Any?): Any? = startJava(continuation) {
        showInfo.value = true
        delay(5000)
        showInfo.value = false
        Unit
    }
}

/** The player's listener, attached while the player is: tracks, playing, buffering, end and errors. */
class PlayerListenerEffect(
    private val tracks: MutableValue, private val isPlaying: MutableValue, private val stalled: MutableValue, private val showUpNext: MutableValue,
    private val retryRequested: MutableValue, private val reconnecting: MutableValue, private val errorMessage: MutableValue, private val playbackError: MutableValue,
    private val retryAttempts: TrackIndex, private val player: ExoPlayer, private val live: Boolean,
) : Action {
    override fun invoke(value: Any?): Any? {
        val listener = object : Player.Listener {
            override fun onTracksChanged(current: Tracks) {
                tracks.value = current
            }

            override fun onIsPlayingChanged(playing: Boolean) {
                isPlaying.value = playing
            }

            override fun onPlaybackStateChanged(state: Int) {
                stalled.value = state == Player.STATE_BUFFERING
                if (state == Player.STATE_ENDED) {
                    if (live) retryRequested.value = true else showUpNext.value = true
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                if (live) retryRequested.value = true else playbackError.value = PlaybackError(error)
            }
        }
        player.addListener(listener)
        return (value as DisposableEffectScope).onDispose { player.removeListener(listener) }
    }
}

/** A live stream that failed or ended is prepared again after 1, 3 and 5 s; then its error shows. */
class RetryEffect(
    private val live: Boolean, private val player: ExoPlayer, private val retryRequested: MutableValue, private val stalled: MutableValue,
    private val retryAttempts: TrackIndex, private val reconnecting: MutableValue, private val errorMessage: MutableValue, completion: Any?,
) : ComposableFunction2 {
    override fun invoke(scope: Any?, continuation: Any?): Any? = startJava(continuation) {
        if (retryRequested.value == true) {
            val attempt = retryAttempts.intValue
            if (attempt < PlayerScreens.retryDelays.size) {
                reconnecting.value = true
                delay(PlayerScreens.retryDelays[attempt] as Long)
                retryAttempts.intValue = attempt + 1
                retryRequested.value = false
                // A live stream that ended starts again at its live edge.
                if (player.playbackState == Player.STATE_ENDED) player.seekToDefaultPosition()
                player.prepare()
                player.playWhenReady = true
            } else {
                retryRequested.value = false
                reconnecting.value = false
                errorMessage.value = player.playerError?.let { PlayerScreens.getErrorMessage(PlaybackError(it)) } ?: "The stream stopped."
            }
        }
        Unit
    }
}

/** An on-demand title's error is shown, and the caller told. */
class ErrorEffect(completion: Any?, private val onPlaybackError: ComposableSlot?, private val playbackError: MutableValue, private val errorMessage: MutableValue,
                  private val context: Context, private val live: Boolean) : ComposableFunction2 {
    override fun invoke(scope: Any?, continuation: Any?): Any? = startJava(continuation) {
        val error = playbackError.value as PlaybackError?
        if (error != null) {
            errorMessage.value = PlayerScreens.getErrorMessage(error)
            onPlaybackError?.invoke()
        }
        Unit
    }
}

/** On-demand progress: saved on pause, stop and leaving; the end is reported; the player is released on leaving. */
class ProgressSaveEffect(private val owner: LifecycleOwner, private val player: ExoPlayer, private val context: Context, private val progressKey: String?,
                  private val itemId: Int, private val onEnded: ComposableSlot?) : Action {
    override fun invoke(value: Any?): Any? {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_PAUSE || event == Lifecycle.Event.ON_STOP) PlayerScreens.saveProgress(context, progressKey, itemId, player)
        }
        val listener = object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                if (state == Player.STATE_ENDED) {
                    PlayerScreens.saveProgress(context, progressKey, itemId, player)
                    onEnded?.invoke()
                }
            }
        }
        owner.lifecycle.addObserver(observer)
        player.addListener(listener)
        return (value as DisposableEffectScope).onDispose {
            PlayerScreens.saveProgress(context, progressKey, itemId, player)
            owner.lifecycle.removeObserver(observer)
            player.removeListener(listener)
            player.release()
        }
    }
}

/** Tag 19: a key-less effect with nothing to undo. Tag 20: the video view's release unbinds the player. */
class BasicCallback(private val tag: Byte) : Action {
    override fun invoke(value: Any?): Any? {
        if (tag.toInt() == 20) {
            (value as? PlayerView)?.player = null
            return Unit
        }
        return (value as DisposableEffectScope).onDispose {}
    }
}

/** The screen stays on while the player shows (tag 2). */
class KeepScreenOnEffect(private val activity: Activity?, private val tvMode: Boolean, tag: Byte) : Action {
    override fun invoke(value: Any?): Any? {
        val window = activity?.window
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        return (value as DisposableEffectScope).onDispose { window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) }
    }
}

/** Back: tag 0 closes the open overlay, else hides the controls; tag 1 clears the typed digits, else closes the panel. */
class BackCallback(private val first: MutableValue, private val second: MutableValue, private val tag: Byte) : ComposableSlot {
    override fun invoke(): Any? {
        if (tag.toInt() == 0) {
            if (first.value != null) first.value = null else second.value = false
        } else {
            if ((second.value as String).isNotEmpty()) second.value = "" else first.value = null
        }
        return Unit
    }
}

/** A typed channel number is tuned a moment after its last digit (tag 1). */
class NumberInputEffect(private val typedNumber: MutableValue, private val channels: MutableValue, completion: Any?, tag: Byte) : ComposableFunction2 {
    override fun invoke(scope: Any?, continuation: Any?): Any? = startJava(continuation) {
        if ((typedNumber.value as String).isNotEmpty()) {
            delay(2000)
            PlayerScreens.selectByNumber(typedNumber, channels)
        }
        Unit
    }
}

/**
 * The live player's keys (KeyHandler's player form), as the banner's hints list them: up and down
 * or the channel keys change channel, digits type a number, left opens the channel list, right
 * the guide, OK shows the banner and a held OK opens the subtitles and sound. An open panel takes
 * its own keys.
 */
class PlayerKeys(
    private val tvLive: Boolean, private val player: ExoPlayer, private val channels: MutableValue, private val digitMode: MutableValue,
    private val openPanel: MutableValue, private val typedNumber: MutableValue, private val channelSwitchTick: TrackIndex,
) {
    fun handle(event: KeyEvent): Boolean {
        val state = channels.value as PlaybackState?
        if (!tvLive || state == null || openPanel.value != null) return false
        val key = event.key
        val digit = key.nativeKeyCode - android.view.KeyEvent.KEYCODE_0
        val step = when (key) {
            Key.DirectionUp, Key.ChannelUp -> 1
            Key.DirectionDown, Key.ChannelDown -> -1
            else -> 0
        }
        val ok = key == Key.DirectionCenter || key == Key.Enter || key == Key.NumPadEnter
        val panel = when (key) {
            Key.DirectionLeft -> LivePanel.PLAYLIST
            Key.DirectionRight -> LivePanel.TITLE
            else -> if (ok && event.nativeKeyEvent.repeatCount > 0) LivePanel.DETAILS else null
        }
        if (step == 0 && !ok && panel == null && digit !in 0..9) return false
        if (ok && panel == null) {
            // A short OK shows the banner again when it is let go.
            if (event.type == KeyEventType.KeyUp) channelSwitchTick.intValue++
            return true
        }
        if (event.type != KeyEventType.KeyDown) return true
        when {
            step != 0 && state.items.isNotEmpty() -> {
                val size = state.items.size
                state.select(((state.currentIndex.get() + step) % size + size) % size)
                channelSwitchTick.intValue++
            }
            panel != null -> openPanel.value = panel
            digit in 0..9 -> {
                val typed = typedNumber.value as String
                if (typed.length < 4) typedNumber.value = typed + digit
                digitMode.value = true
            }
        }
        return true
    }
}

/** The on-demand controls' keys: a navigation key shows hidden controls; every key keeps them up a while longer. */
class ControlsKeyHandler(private val showControls: Boolean, private val player: ExoPlayer, private val controlsVisible: MutableValue,
                         private val openOverlay: MutableValue, private val activityTick: TrackIndex) : Action {
    override fun invoke(value: Any?): Any? {
        val event = value as KeyEvent
        if (!showControls || event.type != KeyEventType.KeyDown) return false
        activityTick.intValue++
        if (event.key == Key.MediaPlayPause) {
            if (player.isPlaying) player.pause() else player.play()
            return true
        }
        if (controlsVisible.value != true && BoxedKeyCode(event.key.keyCode) in PlayerScreens.controlKeys) {
            controlsVisible.value = true
            return true
        }
        return false
    }
}

/** The video view (tag 3): a PlayerView without its own controls; on a phone a tap shows or hides the controls. */
class VideoViewFactory(tag: Byte, private val controlsVisible: MutableValue, private val channels: MutableValue, private val showControls: Boolean) : Action {
    override fun invoke(value: Any?): Any? = PlayerView(value as Context).apply {
        useController = false
        isFocusable = false
        setOnClickListener { if (showControls) controlsVisible.value = controlsVisible.value != true }
    }
}

/** The video view's update (tag 11): it shows this player. */
class VideoViewUpdate(private val player: ExoPlayer, private val controlTicks: TrackIndex, private val isPlaying: MutableValue, tag: Byte) : Action {
    override fun invoke(value: Any?): Any? {
        val view = value as PlayerView
        if (view.player !== player) view.player = player
        return Unit
    }
}

/** Closes an overlay or a panel (tags 21 to 25). */
class ResetCallback(private val state: MutableValue, tag: Byte) : ComposableSlot {
    override fun invoke(): Any? {
        state.value = null
        return Unit
    }
}

/**
 * Tag 2: a channel picked in the list is tuned and the list closes. Tag 1: the shared live player
 * pauses with the screen's lifecycle and is released when its last user leaves.
 */
class LinkedCallback(private val first: Any?, private val second: Any?, private val tag: Byte) : Action {
    override fun invoke(value: Any?): Any? {
        if (tag.toInt() == 2) {
            (first as PlaybackState).select(value as Int)
            (second as MutableValue).value = null
            return Unit
        }
        val owner = first as LifecycleOwner?
        val player = second as ExoPlayer
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_STOP) player.playWhenReady = false
            if (event == Lifecycle.Event.ON_START) player.playWhenReady = true
        }
        owner?.lifecycle?.addObserver(observer)
        return (value as DisposableEffectScope).onDispose {
            owner?.lifecycle?.removeObserver(observer)
            PlayerHolder.users--
            if (PlayerHolder.users <= 0 && PlayerHolder.player === player) {
                player.release()
                PlayerHolder.player = null
                PlayerHolder.url = null
                PlayerHolder.users = 0
            }
        }
    }
}

/** Retry after an error: the error and the retries are cleared and the player prepared again (tag 10). */
class RetryAction(private val player: ExoPlayer, private val errorMessage: MutableValue, private val retryAttempts: TrackIndex, tag: Byte) : ComposableSlot {
    override fun invoke(): Any? {
        errorMessage.value = null
        retryAttempts.intValue = 0
        player.prepare()
        player.playWhenReady = true
        return Unit
    }
}

/** The up-next card: Play takes the focus on TV, and the next episode plays after 10 s. */
class UpNextCountdownEffect(private val tvMode: Boolean, private val focus: FocusRequesterHolder, private val onPlay: ComposableSlot, private val countdown: TrackIndex, completion: Any?) : ComposableFunction2 {
    override fun invoke(scope: Any?, continuation: Any?): Any? = startJava(continuation) {
        if (tvMode) requestFocus(focus)
        while (countdown.intValue > 0) {
            delay(1000)
            countdown.intValue--
        }
        onPlay()
        Unit
    }
}

/** The on-demand controls: title, play or pause, the sound, subtitle and info overlays, and back. */
class OnDemandControlsContent(
    private val player: ExoPlayer, private val channels: PlaybackState?, private val title: String, private val live: Boolean, private val controlsFocus: FocusRequesterHolder,
    private val onBack: ComposableSlot, private val isPlaying: MutableValue, private val openOverlay: MutableValue, private val controlTicks: TrackIndex,
) : ComposableFunction3 {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val c = composer as Composer
        c.runIn { Controls() }
        return Unit
    }

    @Composable
    private fun Controls() {
        Column(Modifier.fillMaxWidth().padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            BasicText(title, style = TextStyle(color = Color.White, fontSize = 20.sp))
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                val playing = isPlaying.value == true
                button(if (playing) "Pause" else "Play", true, Modifier.focusRequester(controlsFocus)) { if (player.isPlaying) player.pause() else player.play() }
                button("Sound", false, Modifier) { openOverlay.value = OnDemandOverlay.AUDIO }
                button("Subtitles", false, Modifier) { openOverlay.value = OnDemandOverlay.SUBTITLES }
                button("Info", false, Modifier) { openOverlay.value = OnDemandOverlay.INFO }
                button("Back", false, Modifier) { onBack() }
            }
        }
    }

    @Composable
    private fun button(label: String, primary: Boolean, modifier: Modifier, onClick: () -> Unit) =
        PlayerScreens.ActionButton(label, primary, { onClick() }, modifier, Composer.wrap(currentComposer), 0, 0)
}

/** The media info panel: the player's video and sound formats and length, and Close. */
fun infoPanelContent(player: ExoPlayer, title: String, onClose: ComposableSlot, focus: FocusRequesterHolder) =
    PlayerOverlayContent(title, formatFieldsOf(player.videoFormat), formatFieldsOf(player.audioFormat), player, focus, CloseSlot(onClose), 2.toByte())

/** Tracks of one type are picked in the same panel as the TV's subtitles and sound. */
fun trackSelectorPanel(player: Player, tracks: Tracks, type: Int, onDismiss: ComposableSlot, modifier: Modifier, composer: Composer) =
    AppUtils.trackPanel(player, tracks, onDismiss, modifier, Composer.wrap(composer), 0)

/** StateEffect's player forms: tag 20 hides idle controls after 5 s; tag 21 ends the reconnect state once the stream plays again. */
class PlayerStateEffect(private val first: Any?, private val second: Any?, private val third: Any?, private val tag: Byte) {
    suspend fun run() {
        if (tag.toInt() == 20) {
            val controlsVisible = first as MutableValue
            if (controlsVisible.value == true && second.let { (it as MutableValue).value == true } && (third as MutableValue).value == null) {
                delay(5000)
                controlsVisible.value = false
            }
        } else {
            val player = first as ExoPlayer
            val reconnecting = second as MutableValue
            if (reconnecting.value == true) {
                while (!player.isPlaying) delay(500)
                reconnecting.value = false
                (third as TrackIndex).intValue = 0
            }
        }
    }
}
