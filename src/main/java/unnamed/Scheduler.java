/*
 * Scheduling contract: run a Runnable after a delay and get a disposable handle back, or resume a
 * continuation at an uptime instant.
 */
package unnamed;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.DisposableHandle;
import kotlin.coroutines.CoroutineContext;

public interface Scheduler {
    DisposableHandle scheduleRunnable(long delay, Runnable runnable, CoroutineContext context);

    void postAtTime(long uptimeMillis, CancellableContinuation continuation);
}
