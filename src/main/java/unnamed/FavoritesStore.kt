/*
 * Forwards each favourite, history and pinned-category call to LivePrefs, casting returned
 * collections to typed lists and sets.
 */
package unnamed

import android.content.Context

/** LivePrefs under the names the phone screens use. */
object FavoritesStore {
    @JvmStatic fun isFavourite(context: Context, id: Int) = LivePrefs.isFavorite(context, id)

    @JvmStatic fun toggleFavourite(context: Context, id: Int) = LivePrefs.toggleFavorite(context, id)

    /**
     * The cast checks no elements; a non-Int element fails only where it is read.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun favourites(context: Context) = LivePrefs.getFavoriteIds(context) as List<Int>

    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun history(context: Context) = LivePrefs.getHistoryIds(context) as List<Int>

    @JvmStatic fun addToHistory(context: Context, id: Int) = LivePrefs.addToHistory(context, id)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun starredCategories(context: Context) = LivePrefs.getPinnedCategories(context) as Set<String>

    /**
     * Starred categories are LivePrefs' pinned categories; id may be null.
     */
    @JvmStatic fun toggleStarredCategory(context: Context, id: String?) = LivePrefs.togglePinnedCategory(context, id)
}
