package unnamed;

import java.util.Map;

import kotlin.collections.MapsKt;

/**
 * Kotlin's empty map.
 */
public final class oq0 {
    public static final Map k = MapsKt.emptyMap();
}
