package unnamed

import android.content.Context

/** ChannelTitleLoader's checks before play. */
object PlaybackUtils {
    private var online = true

    /** Notes whether the device is online. */
    @JvmStatic
    fun checkAvailability(context: Context) {
        online = NetworkUtils.isOnline()
    }

    @JvmStatic
    fun isUnavailable() = !online

    /** The title loadTitle shows: none. */
    @JvmStatic
    suspend fun loadText(): String? = null
}

/** What ChannelTitleLoader.loadTitle selects with a loaded title. */
fun interface ThemeHolder {
    fun select(name: String)
}
