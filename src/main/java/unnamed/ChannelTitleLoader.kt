/*
 * Loads a title into Compose state, and runs an action only when playback is available.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState

class ChannelTitleLoader {

    suspend fun loadTitle(
        isChannel: Boolean,
        themeHolder: ThemeHolder,
        title: MutableState<String?>,
        message: MutableState<Boolean?>,
    ) {
        val text = PlaybackUtils.loadText()

        title.value = text

        // For channels only the message flag is set; otherwise a non-null title is passed to
        // themeHolder.select.
        if (isChannel) {
            message.value = true
        } else {
            title.value?.let { themeHolder.select(it) }
        }
    }

    suspend fun showAction(
        context: Context,
        action: () -> Unit,
        state: MutableState<*>,
        message: MutableState<String?>,
        isChannel: Boolean,
    ) {
        // Does nothing while state holds null. Otherwise availability is checked first, and when
        // playback is unavailable a user-facing message is set instead of running action.
        if (state.value == null) return
        PlaybackUtils.checkAvailability(context)

        if (!PlaybackUtils.isUnavailable()) {
            action()
        } else {
            message.value = if (isChannel) {
                "This channel isn't available right now. Try another channel."
            } else {
                "This video isn't available right now. Try another one."
            }
        }
    }
}
