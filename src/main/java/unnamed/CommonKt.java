package unnamed;

/** kotlin.ResultKt under the outlined name. */
public final class CommonKt {
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** The search button's icon (ScreenComponents.BackTopBar's IconImage). */
    public static IconImage searchIcon() {
        return new IconImage(androidx.compose.material.icons.filled.SearchKt.getSearch(androidx.compose.material.icons.Icons.Filled.INSTANCE));
    }
}
