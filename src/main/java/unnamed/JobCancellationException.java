/*
 * Cancellation exception that carries the Job it came from. A null job is treated as
 * NonDisposableHandle.INSTANCE in equals, hashCode and toString, so those three stay consistent.
 */
package unnamed;

import kotlinx.coroutines.NonDisposableHandle;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;
import java.util.concurrent.CancellationException;

public final class JobCancellationException extends CancellationException {

    public final transient Job job;

    /**
     * No stack is captured: the trace is set to an empty array, so instances are cheap to create
     * and print no frames.
     */
    @Override
    public final Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }

    public JobCancellationException(String message, Throwable th, Job job) {
        super(message);
        this.job = job;
        // initCause is called only for a non-null cause; a null one leaves the cause unset.
        if (th != null) {
            initCause(th);
        }
    }

    /**
     * Two instances are equal when message, job and cause all match. A null job is compared as
     * NonDisposableHandle.INSTANCE.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof JobCancellationException) {
                JobCancellationException jobCancellationException = (JobCancellationException) obj;
                if (Intrinsics.areEqual(jobCancellationException.getMessage(), getMessage())) {
                    Object otherJob = jobCancellationException.job;
                    Object job = this.job;
                    if (Intrinsics.areEqual(otherJob == null ? NonDisposableHandle.INSTANCE : otherJob, job == null ? NonDisposableHandle.INSTANCE : job)
                            && Intrinsics.areEqual(jobCancellationException.getCause(), getCause())) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String message = getMessage();
        // This throws when the message is null, so hashCode needs a non-null message even though
        // equals compares null messages without error.
        message.getClass();
        int iHashCode = message.hashCode() * 31;
        Object job = this.job;
        if (job == null) {
            job = NonDisposableHandle.INSTANCE;
        }
        // Message, job and cause hashes are combined with the factor 31, in the same order that
        // equals compares them.
        int result = (iHashCode + (job != null ? job.hashCode() : 0)) * 31;
        Throwable cause = getCause();
        return result + (cause != null ? cause.hashCode() : 0);
    }

    @Override
    public final String toString() {
        Object job = this.job;
        return super.toString() + "; job=" + (job == null ? NonDisposableHandle.INSTANCE : job);
    }
}
