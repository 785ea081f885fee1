package unnamed;

/** The arrangements of ContentLambda's top bar. */
public final class MiscUtils {
    /** Arrangement.Start and Arrangement.Top (ContentLambda's top bar). */
    public static final ArrangementSpec rowArrangement = ComposeDefaults.ARRANGE_START;
    public static final ArrangementSpec columnArrangement = ComposeDefaults.ARRANGE_TOP;
}
