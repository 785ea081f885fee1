/*
 * Holds pending requests in a stack with an initial capacity of 16, and either cancels or resumes
 * all of their continuations at once.
 */
package unnamed;

import kotlin.Unit;
import java.util.concurrent.CancellationException;

public final class RequestQueue {
    public final NodeStack requests;

    /**
     * Byte 1 selects a QueuedEntry array; any other value selects a Request array.
     */
    public RequestQueue(byte i) {
        switch (i) {
            case 1:
                this.requests = new NodeStack(new QueuedEntry[16]);
                return;
            default:
                this.requests = new NodeStack(new Request[16]);
                return;
        }
    }

    public final void cancelAll(CancellationException cancellationException) {
        NodeStack nodeStack = this.requests;
        int m = nodeStack.size;
        // The check afterwards expects each cancel to have removed its entry from requests, so the
        // handles are copied out first and the cancel loop does not walk a shrinking stack.
        ResumeHandle[] handles = new ResumeHandle[m];
        for (int i = 0; i < m; i++) {
            handles[i] = ((Request) nodeStack.content[i]).continuation;
        }
        for (int i2 = 0; i2 < m; i2++) {
            handles[i2].cancel(cancellationException);
        }
        if (this.requests.size != 0) {
            Checks.illegalState("uncancelled requests present");
        }
    }

    public final void resumeAll() {
        NodeStack nodeStack = this.requests;
        // until(0, size) yields 0..size-1; when size is 0, first exceeds last and the loop is
        // skipped. Each continuation resumes with Unit in stack order, then the stack is emptied.
        IndexRange range = ComposeSupport.until(0, nodeStack.size);
        int k = range.first;
        int l = range.last;
        if (k <= l) {
            while (true) {
                ((Request) nodeStack.content[k]).continuation.resumeWith(Unit.INSTANCE);
                if (k == l) {
                    break;
                } else {
                    k++;
                }
            }
        }
        this.requests.clear();
    }
}
