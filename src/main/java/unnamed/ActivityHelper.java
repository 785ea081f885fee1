package unnamed;

import android.app.Activity;

/**
 * Set-up step that MainActivity runs on phones before edge-to-edge; the code gives it no work
 * beyond the bars that SystemBarsHelper sets, so it does nothing.
 */
public final class ActivityHelper {
    public static void setUp(Activity activity) {
    }
}
