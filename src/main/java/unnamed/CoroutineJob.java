package unnamed;

import java.util.concurrent.CancellationException;

/**
 * Handle to a running task: state query, start, cancellation with a cause, and completion or
 * cancel handlers.
 */
public interface CoroutineJob extends JobElement {
    Disposer attachHandler(Action handler);

    Object awaitResult(ContinuationBase continuation);

    Disposer registerHandle(boolean invokeImmediately, boolean onCancel, JobHandler handler);

    boolean isActive();

    void cancel(CancellationException cancellationException);

    CompletionHandle invokeOnCancel(ChildTask child);

    boolean start();

    CancellationException getCancellationCause();
}
