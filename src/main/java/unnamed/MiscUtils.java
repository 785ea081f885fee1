package unnamed;

import java.io.Closeable;

/** kotlin.io.CloseableKt under the outlined name. */
public final class MiscUtils {
    /** Arrangement.Start and Arrangement.Top (ContentLambda's top bar). */
    public static final ArrangementSpec rowArrangement = ComposeDefaults.ARRANGE_START;
    public static final ArrangementSpec columnArrangement = ComposeDefaults.ARRANGE_TOP;

    public static void closeFinally(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
