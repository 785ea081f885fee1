package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.evbenex.app.CatalogueSync
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** A live channel as the panels read it: its name and its guide id (the stored stream). */
typealias ChannelInfo = CatalogueStream

val CatalogueStream.guideId: String get() = epgChannelId

/** The stored guide as the live screen and the player panels show it (GuideUi, ProgrammeHelpers, TimeFormatter). */
object GuideUi {
    /**
     * Up to [limit] programmes of the guide id, the one on air first; empty until loaded or without
     * an id. The stored guide is imported first when it is missing or older than its day.
     */
    @JvmStatic
    fun rememberGuide(guideId: String, limit: Int, composer: Composer, changed: Int): List<Programme> = composer.runIn {
        val cacheDir = LocalContext.current.cacheDir
        produceState(emptyList<Programme>(), guideId, limit) {
            if (guideId.isEmpty()) {
                value = emptyList()
            } else {
                // A failed import keeps the stored guide (SyncTask's runRefreshGuide).
                runCatching { withContext(Dispatchers.IO) { CatalogueSync.ensureFresh("GUIDE") { CatalogueSync.refreshGuide(cacheDir) } } }
                value = runCatching { GuideRepository.upcoming(guideId, limit) }.getOrDefault(emptyList())
            }
        }.value
    }

    /** A time of day, as 21:30. */
    @JvmStatic fun formatTime(time: Long): String = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(time))

    /** How far the programme has run, 0 to 1. */
    @JvmStatic
    fun progressOf(programme: Programme): Float =
        ((System.currentTimeMillis() - programme.start).toFloat() / (programme.end - programme.start).coerceAtLeast(1)).coerceIn(0f, 1f)

    @JvmStatic
    fun progressBar(progress: Float, composer: Composer, changed: Int) = composer.runIn {
        LinearProgressIndicator({ progress }, Modifier.fillMaxWidth().height(4.dp), color(Palette.accent), color(Palette.selectedBackground))
    }

    /** The channel's logo; the flags and the scale, alpha and filter arguments keep their defaults. */
    @JvmStatic
    fun channelLogo(channel: ChannelInfo, modifier: Modifier, square: Boolean, scale: Any?, alpha: Float, filter: Any?, composer: Composer, changed: Int, defaults: Int) =
        composer.runIn { AsyncImage(channel.logoUrl, channel.name, modifier, contentScale = ContentScale.Fit) }
}

/** The guide helpers under AppUtils' name. */
typealias ProgrammeHelpers = GuideUi
