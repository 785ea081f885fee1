package unnamed;

import kotlin.coroutines.Continuation;

/** SuspendLambda under its own name, with create's arguments in the order the copies declare them. */
public abstract class SuspendLambda extends SuspendTask {
    public SuspendLambda(int arity, Continuation completion) {
        super(arity, completion);
    }
}
