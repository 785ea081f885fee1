package unnamed

import android.content.Context

/** The saved playback progress under the names the movie and series pages use (PlayerScreens keeps it). */
object ProgressStore {
    @JvmStatic fun load(context: Context, key: String?) = PlayerScreens.loadProgress(context, key)

    @JvmStatic fun movieKey(id: Int) = PlayerScreens.buildCacheKey(id)

    @JvmStatic fun loadAll(context: Context) = PlayerScreens.loadAllProgress(context)
}
