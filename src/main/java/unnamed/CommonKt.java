package unnamed;

/** kotlin.ResultKt under the outlined name. */
public final class CommonKt {
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** The search button's icon (ScreenComponents.BackTopBar's hc1). */
    public static hc1 searchIcon() {
        return new hc1(androidx.compose.material.icons.filled.SearchKt.getSearch(androidx.compose.material.icons.Icons.Filled.INSTANCE));
    }
}
