package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineStart;

import java.util.List;
import java.util.Set;

// Coroutine lambda; kind 0 completes the transitions of dialogs gone from a DialogNavigatorRef's back stack, kind 1 starts two loops
public final class TrackSyncCoroutine extends SuspendLambda implements ComposableFunction2 {
    /**
     * The kind is fixed by the constructor: 0 for the dialog transitions, 1 for the two loops.
     */
    public final byte kind;
    /**
     * It holds the transitions-in-progress state for kind 0, and for kind 1 the coroutine scope
     * passed to create.
     */
    public Object scope;
    public final Object first;
    public final Object second;
    public TrackSyncCoroutine(MutableState transitionsInProgress, DialogNavigatorRef navigator, DialogsToDispose dialogsToDispose, Continuation c) {
        super(2, c);
        this.kind = 0;
        this.scope = transitionsInProgress;
        this.first = navigator;
        this.second = dialogsToDispose;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte $switchCase = this.kind;
        Unit $result = Unit.INSTANCE;
        ContextHolder coroutineScope = (ContextHolder) obj;
        Continuation continuation = (Continuation) obj2;
        switch ($switchCase) {
            case 0 -> {
                ((TrackSyncCoroutine) create(continuation, coroutineScope)).invokeSuspend($result);
                return $result;
            }
            default -> {
                return ((TrackSyncCoroutine) create(continuation, coroutineScope)).invokeSuspend($result);
            }
        }
    }

    @Override
    public final Continuation create(Continuation completion, Object obj2) {
        byte kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        return switch (kind) {
            case 0 -> {
                DialogNavigatorRef navigator = (DialogNavigatorRef) first;
                DialogsToDispose dialogsToDispose = (DialogsToDispose) second;
                TrackSyncCoroutine syncCoroutine = new TrackSyncCoroutine((MutableState) this.scope, navigator, dialogsToDispose, completion);
                yield syncCoroutine;
            }
            default -> {
                TrackSync tracks = (TrackSync) first;
                ConnectionManager connections = (ConnectionManager) second;
                TrackSyncCoroutine coroutine = new TrackSyncCoroutine(tracks, connections, completion);
                // invokeSuspend later reads scope as the ContextHolder for the launches, so it
                // must be set before the body runs.
                coroutine.scope = obj2;
                yield coroutine;
            }
        };
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        byte kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        return switch (kind) {
            case 0 -> {
                ResultChecks.throwOnFailure($result);
                // The set of entries in transition is read once; each entry is then tested against
                // the back stack as it is at that moment.
                Iterable inTransition = (Iterable) (Set) ((MutableState) this.scope).getValue();
                DialogNavigatorView navigator = (DialogNavigatorRef) first;
                DialogsToDispose dialogsToDispose = (DialogsToDispose) second;
                for (BackStackEntryRef entry : (Iterable<BackStackEntryRef>) inTransition) {
                    // An entry's transition is completed only when it is absent from the back
                    // stack and also not among the dialogs to dispose.
                    if (!((List) navigator.state().backStack.flow.getValue()).contains(entry) && !dialogsToDispose.contains(entry)) {
                        navigator.state().remove(entry);
                    }
                }
                yield Unit.INSTANCE;
            }
            default -> {
                ResultChecks.throwOnFailure($result);
                ContextHolder coroutineScope = (ContextHolder) this.scope;
                TrackSync tracks = (TrackSync) first;
                ConnectionManager connections = (ConnectionManager) second;
                TrackLoop firstLoop = new TrackLoop(tracks, connections, null, (byte) 1);
                // Both loops use CoroutineStart.UNDISPATCHED, loop 1 is launched before loop 2,
                // and the second launch's result is the value of the body.
                CoroutineStart start = CoroutineStart.UNDISPATCHED;
                Derive.launchTask(coroutineScope, null, start, firstLoop, 1);
                yield Derive.launchTask(coroutineScope, null, start, new TrackLoop(tracks, connections, null, (byte) 2), 1);
            }
        };
    }

    public TrackSyncCoroutine(TrackSync tracks, ConnectionManager connections, Continuation c) {
        super(2, c);
        this.kind = 1;
        this.first = tracks;
        this.second = connections;
    }
}
