package unnamed

import android.content.Context

/**
 * The saved playback progress under the names the movie and series pages use. The player keeps it
 * (PlayerScreens.saveProgress writes "position,duration,savedAt,id" under "m:<movie id>" or
 * "s:<episode id>", the id being the movie's or the series'); these read it back through PlayerScreens.
 */
object ProgressStore {
    @JvmStatic fun load(context: Context, key: String?): PlaybackProgress? = PlayerScreens.loadProgress(context, key)

    @JvmStatic fun movieKey(id: Int): String = PlayerScreens.buildCacheKey(id)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun loadAll(context: Context): Map<String, PlaybackProgress> = PlayerScreens.loadAllProgress(context) as Map<String, PlaybackProgress>
}

/** A saved position: times in ms, updatedAt a timestamp. */
open class PlaybackProgress(@JvmField val id: Int, @JvmField val position: Long, @JvmField val duration: Long, @JvmField val updatedAt: Long) : ProgressEntry {
    @JvmField val positionMs = position

    /** The watched share of the title, 0 without a duration. */
    override fun fraction(): Float = if (duration > 0) (position.toFloat() / duration).coerceIn(0f, 1f) else 0f
}

/** The same record as PlayerScreens builds it. */
class SavedProgress(id: Int, position: Long, duration: Long, savedAt: Long) : PlaybackProgress(id, position, duration, savedAt)

/** A saved position as SearchCardLambda reads it: its watched share. */
interface ProgressEntry {
    fun fraction(): Float
}
