/*
 * Contract for a job held in a coroutine context: it can be started, checked for activity,
 * cancelled with a cause and awaited. It can also be linked to children and given handlers, each
 * registration returning a handle.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.ChildJob;
import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.DisposableHandle;
import kotlin.coroutines.CoroutineContext;
import java.util.concurrent.CancellationException;

public interface CoroutineJob extends CoroutineContext.Element {
    DisposableHandle attachHandler(Action handler);

    Object awaitResult(ContinuationBase continuation);

    DisposableHandle registerHandle(boolean invokeImmediately, boolean onCancel, Function1 handler);

    boolean isActive();

    void cancel(CancellationException cancellationException);

    ChildHandle invokeOnCancel(ChildJob child);

    boolean start();

    CancellationException getCancellationCause();
}
