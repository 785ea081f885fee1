/*
 * Continuation step that, on resume, stores the result and re-enters the wrapped two-argument body
 * with itself.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ResumingContinuation extends ContinuationBase {
    public final Function2 outer;
    public Object result;
    public int label;
    public SuspendContext context;

    public ResumingContinuation(Function2 body, ContinuationBase completion) {
        super(completion);
        this.outer = body;
    }

    @Override
    public final Object resumeWithResult(Object result) {
        this.result = result;
        // Sets the sign bit of label while keeping its lower bits, then calls outer with a null
        // first argument and this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.outer.invoke(null, this);
    }
}
