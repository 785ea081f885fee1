package unnamed;

import java.io.Closeable;

/** kotlin.io.CloseableKt under the outlined name. */
public final class MiscUtils {
    public static void closeFinally(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
