package unnamed

import android.content.Context

/**
 * The saved playback progress under the names the movie and series pages use. The player
 * (PlayerScreens.saveProgress) writes "position,duration,savedAt,id" under "m:<movie id>" or
 * "s:<episode id>" in the "progress" preferences; this reads them back as PlayerScreens'
 * loadProgress/loadAllProgress/parseProgress do, until PlayerScreens builds.
 */
object ProgressStore {
    @JvmStatic fun load(context: Context, key: String?): PlaybackProgress? =
        key?.let { parse(context.getSharedPreferences("progress", 0).getString(it, null)) }

    @JvmStatic fun movieKey(id: Int) = "m:$id"

    @JvmStatic fun loadAll(context: Context): Map<String, PlaybackProgress> =
        context.getSharedPreferences("progress", 0).all.mapNotNull { (key, value) -> parse(value)?.let { key to it } }.toMap()

    /** Exactly four numbers, or null. */
    @JvmStatic fun parse(value: Any?): PlaybackProgress? {
        val numbers = (value as? String ?: return null).split(',').mapNotNull { it.toLongOrNull() }
        return if (numbers.size == 4) PlaybackProgress(numbers[3].toInt(), numbers[0], numbers[1], numbers[2]) else null
    }
}

/** A saved position (PlayerScreens calls it SavedProgress): times in ms, updatedAt a timestamp. */
class PlaybackProgress(@JvmField val id: Int, @JvmField val position: Long, @JvmField val duration: Long, @JvmField val updatedAt: Long) {
    @JvmField val positionMs = position

    /** The watched share of the title, 0 without a duration. */
    fun fraction(): Float = if (duration > 0) (position.toFloat() / duration).coerceIn(0f, 1f) else 0f
}
