package unnamed

import android.content.Context
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer

/** The stream URLs the player and the previews build: server/type/user/password/id.format. */
object StreamKeys {
    @JvmStatic
    fun streamKey(type: String, id: String, format: String): String {
        val account = currentCredentials()
        return "${account.server.trimEnd('/')}/$type/${account.username}/${account.password}/$id.$format"
    }
}

/** The live previews' players: one muted player per stream, released when its preview leaves. */
object PreviewPlayers {
    /** Bumped when the previews' players are to be made again. */
    @JvmField var GENERATION = 0

    @JvmStatic
    fun rememberPlayer(url: String, composer: Composer, changed: Int): ExoPlayer = composer.runIn {
        val context = LocalContext.current
        remember(url) { PreviewPlayer(context, url) }.player
    }
}

/** A preview's player, prepared for [url] and released when it is forgotten. */
class PreviewPlayer(context: Context, url: String) : RememberObserver {
    val player: ExoPlayer = ExoPlayer.Builder(context).build().apply {
        volume = 0f
        setMediaItem(MediaItem.fromUri(url))
        prepare()
    }

    init {
        UiResources.PLAYABLE_STREAMS[url] = true
    }

    override fun onRemembered() {}
    override fun onForgotten() = player.release()
    override fun onAbandoned() = player.release()
}
