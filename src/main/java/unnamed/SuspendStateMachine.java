/*
 * Continuation object for SuspendingTasks.execute, holding its spilled receiver and argument plus
 * the result and label.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendStateMachine extends ContinuationBase {
    public SuspendReceiver L$0;
    public SuspendArgument L$1;
    public Object result;
    public int label;

    public SuspendStateMachine(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the label as resumed, so execute continues from this state rather
        // than starting anew.
        this.label |= Integer.MIN_VALUE;
        return SuspendingTasks.execute(null, this);
    }
}
