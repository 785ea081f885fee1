/*
 * Keeps the live screen's user choices in private SharedPreferences: a favourites set, a
 * recent-history list and a pinned-category set, each under the key "ids" in its own file, along
 * with the preferred stream format and a stream lookup. Favourites and pinned categories are
 * stored as string sets and toggled by removing the id or, if it was absent, adding it. History is
 * one comma-joined string of ids, most recent first. The favourite and history readers parse the
 * stored strings back to ints, drop any that don't parse, and return an empty list when nothing is
 * stored.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.coroutines.Continuation;
import kotlin.text.StringsKt;

public abstract class LivePrefs {
    /**
     * Fallback format list, used when no session is held or the session has no live format list.
     */
    public static final List supportedFormats = CollectionsKt.listOf(new String[]{"ts", "m3u8"});
    /**
     * The user's choice; getPreferredFormat honours it only when the current format list contains
     * it.
     */
    public static String preferredFormat = "auto";
    /** The live format choice that lets the session decide. */
    public static final String DEFAULT = "auto";
    /** The preferences file of the favourites. */
    public static final String FAVORITES_KEY = "live_favorites";

    /**
     * When the key already carries channel ids, they are returned directly. Otherwise a stream
     * fetch for its category and query runs against the catalogue database, and the fetch is also
     * told whether the device is online.
     */
    public static final Object resolveStream(FilterKey filterKey, Continuation suspendContinuation) {
        List list = filterKey.channelIds;
        if (list != null) {
            return list;
        }
        CatalogueDao repository = com.evbenex.app.CatalogueSync.getCatalogue().dao();
        return Elevation.runWithContext(suspendContinuation, new FetchStreamsBlock(repository, filterKey.categoryId, filterKey.query, NetworkUtils.isOnline()), repository.database, true, false);
    }

    /**
     * Example: with session formats [ts, m3u8] and preferredFormat "auto", "auto" is not in the
     * list, so the first entry, "ts", is returned; with "m3u8", that value is returned as is.
     */
    public static final String getPreferredFormat() {
        Session session = SessionHolder.session;
        List list = session != null ? session.liveFormats : null;
        if (list == null) {
            list = supportedFormats;
        }
        String str = preferredFormat;
        if (!list.contains(str)) {
            str = null;
        }
        // A session list that is present must not be empty, because CollectionsKt.first throws on
        // an empty list.
        return str == null ? (String) CollectionsKt.first(list) : str;
    }

    public static String preferredFormat() {
        return getPreferredFormat();
    }

    /**
     * The live screen's favourite categories, the starred ones (it sorts its category list by
     * them and marks them).
     */
    public static Set favoriteIds(Context context) {
        return getPinnedCategories(context);
    }

    public static final void toggleFavorite(Context context, int i) {
        // getClass() here only serves to throw early on a null context; the same pattern recurs
        // below.
        context.getClass();
        SharedPreferences sharedPreferences = context.getSharedPreferences("live_favorites", Context.MODE_PRIVATE);
        Set stringSet = sharedPreferences.getStringSet("ids", null);
        // The set is copied into a new mutable set because the set returned by getStringSet must
        // not be changed in place.
        Set mutableSet = stringSet != null ? CollectionsKt.toMutableSet(stringSet) : new LinkedHashSet();
        String valueOf = String.valueOf(i);
        // remove returning false means the id was absent, so it is added; an id that was present
        // is only removed, which makes each call a toggle.
        if (!mutableSet.remove(valueOf)) {
            mutableSet.add(valueOf);
        }
        sharedPreferences.edit().putStringSet("ids", mutableSet).apply();
    }

    public static final boolean isFavorite(Context context, int i) {
        context.getClass();
        Set stringSet = context.getSharedPreferences("live_favorites", Context.MODE_PRIVATE).getStringSet("ids", null);
        // A missing set means nothing was ever stored, so every id reads as not favourite.
        return stringSet != null && stringSet.contains(String.valueOf(i));
    }

    public static final void addToHistory(Context context, int i) {
        context.getClass();
        SharedPreferences sharedPreferences = context.getSharedPreferences("live_history", Context.MODE_PRIVATE);
        String string = sharedPreferences.getString("ids", null);
        Collection collection;
        if (string != null) {
            // Tokens that don't parse as ints, such as the single empty token from a blank string,
            // are skipped.
            Iterable<String> iterable = KotlinStrings.split(string, new String[]{","});
            ArrayList arrayList = new ArrayList();
            for (String str : iterable) {
                Integer intOrNull = StringsKt.toIntOrNull(str);
                if (intOrNull != null) {
                    arrayList.add(intOrNull);
                }
            }
            collection = arrayList;
        } else {
            collection = CollectionsKt.emptyList();
        }
        // Most recent first, keeping at most 30 entries.
        ArrayList history = new ArrayList(collection);
        // Removing the id first keeps each id unique: adding 7 to [3, 7, 5] gives [7, 3, 5] rather
        // than a duplicate.
        history.remove(Integer.valueOf(i));
        history.add(0, Integer.valueOf(i));
        // The result is joined with commas only, so it reads back through the same split and parse
        // used above and in getHistoryIds.
        sharedPreferences.edit().putString("ids", CollectionUtils.joinToString(CollectionUtils.take(30, history), ",", null, null, null, 62)).apply();
    }

    public static final void togglePinnedCategory(Context context, String str) {
        context.getClass();
        str.getClass();
        // Reads through getPinnedCategories, which gives an empty set when nothing is stored, and
        // copies that set before toggling the same way as toggleFavorite.
        Set mutableSet = CollectionsKt.toMutableSet(getPinnedCategories(context));
        if (!mutableSet.remove(str)) {
            mutableSet.add(str);
        }
        context.getSharedPreferences("live_pinned_categories", Context.MODE_PRIVATE).edit().putStringSet("ids", mutableSet).apply();
    }

    /**
     * Unlike isFavorite, this returns the ids parsed to ints, in the stored set's iteration order;
     * entries that don't parse are dropped.
     */
    public static final List getFavoriteIds(Context context) {
        context.getClass();
        Set stringSet = context.getSharedPreferences("live_favorites", Context.MODE_PRIVATE).getStringSet("ids", null);
        List list = null;
        if (stringSet != null) {
            Iterable iterable = stringSet;
            Collection destination = new ArrayList();
            for (Object obj : iterable) {
                obj.getClass();
                Integer intOrNull = StringsKt.toIntOrNull((String) obj);
                if (intOrNull != null) {
                    destination.add(intOrNull);
                }
            }
            list = (List) destination;
        }
        return list == null ? CollectionsKt.emptyList() : list;
    }

    /**
     * Returns the ids in stored order, which is most recent first as addToHistory writes them, and
     * skips tokens that don't parse.
     */
    public static final List getHistoryIds(Context context) {
        context.getClass();
        String string = context.getSharedPreferences("live_history", Context.MODE_PRIVATE).getString("ids", null);
        List list = null;
        if (string != null) {
            Iterable<String> iterable = KotlinStrings.split(string, new String[]{","});
            ArrayList arrayList = new ArrayList();
            for (String str : iterable) {
                Integer intOrNull = StringsKt.toIntOrNull(str);
                if (intOrNull != null) {
                    arrayList.add(intOrNull);
                }
            }
            list = arrayList;
        }
        if (list == null) {
            return CollectionsKt.emptyList();
        }
        return list;
    }

    /**
     * Returns the set from getStringSet without copying it, so callers that change it must copy it
     * first, as togglePinnedCategory does.
     */
    public static final Set getPinnedCategories(Context context) {
        context.getClass();
        Set stringSet = context.getSharedPreferences("live_pinned_categories", Context.MODE_PRIVATE).getStringSet("ids", null);
        return stringSet == null ? SetsKt.emptySet() : stringSet;
    }
}
