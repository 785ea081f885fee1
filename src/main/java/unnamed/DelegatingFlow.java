/*
 * Wraps a DelegateFlow so it can be read as an item list, collected as a coroutine Flow, or fused
 * again with a scope, capacity and overflow policy. Items and collection go to the delegate, and
 * fusing goes to FocusUtils with this wrapper as the source.
 */
package unnamed;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;
import java.util.List;

public final class DelegatingFlow implements ItemSource, ContextualFlow, Flow {
    public final DelegateFlow delegate;

    public DelegatingFlow(DelegateFlow delegateFlow) {
        this.delegate = delegateFlow;
    }

    @Override // unnamed.ItemSource
    public final List getItems() {
        return this.delegate.items();
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // The delegate's own return value is dropped, and the caller is always told the call
        // suspended.
        this.delegate.collect(flowCollector, continuation);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    @Override // unnamed.ContextualFlow
    public final ContextualFlow withContext(CoroutineScope coroutineScope, int i, BufferOverflow bufferOverflow) {
        // The returned flow comes from FocusUtils, which receives this wrapper along with the
        // scope, capacity and overflow policy unchanged.
        return FocusUtils.fuseSharedFlow(this, coroutineScope, i, bufferOverflow);
    }
}
