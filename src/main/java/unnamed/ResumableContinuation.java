/*
 * Continuation frame for ResumableCollector.run: invokeSuspend stores the resumed result, sets the
 * sign bit of label while keeping its low bits, and re-enters run with this frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ResumableContinuation extends ContinuationBase {
    public Owner owner;
    public FlowSink collector;
    public boolean started;
    public Object result;
    public int label;

    public ResumableContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ResumableCollector.run(null, false, null, this);
    }
}
