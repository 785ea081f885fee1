package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineStart;

import java.util.List;
import java.util.Set;

// Coroutine lambda; kind 0 syncs the selected tracks against a TrackSource, kind 1 starts two track loops
public final class TrackSyncCoroutine extends SuspendLambda implements ComposableFunction2 {
    /**
     * The kind is fixed by the constructor: 0 for the selection sync, 1 for the two loops.
     */
    public final byte kind;
    /**
     * It holds the selected-tracks state for kind 0, and for kind 1 the coroutine scope passed to
     * create.
     */
    public Object scope;
    public final Object first;
    public final Object second;
    public TrackSyncCoroutine(MutableState selectedTracks, TrackSource source, ExcludedSet config, Continuation c) {
        super(2, c);
        this.kind = 0;
        this.scope = selectedTracks;
        this.first = source;
        this.second = config;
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
        byte scope = this.kind;
        Object $context = this.second;
        Object $completion = this.first;
        return switch (scope) {
            case 0 -> {
                TrackSource knownTracks = (TrackSource) $completion;
                ExcludedSet config = (ExcludedSet) $context;
                TrackSyncCoroutine syncCoroutine = new TrackSyncCoroutine((MutableState) this.scope, knownTracks, config, completion);
                yield syncCoroutine;
            }
            default -> {
                TrackSync tracks = (TrackSync) $completion;
                ConnectionManager coro = (ConnectionManager) $context;
                TrackSyncCoroutine coroutine = new TrackSyncCoroutine(tracks, coro, completion);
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
        Object _this = this.second;
        Object knownTracks = this.first;
        return switch (kind) {
            case 0 -> {
                ResultChecks.throwOnFailure($result);
                // The selection set is read once; each track is then tested against the source's
                // track list as it is at that moment.
                Iterable selected = (Iterable) (Set) ((MutableState) this.scope).getValue();
                TrackProvider source = (TrackSource) knownTracks;
                ExcludedSet config = (ExcludedSet) _this;
                for (Track track : (Iterable<Track>) selected) {
                    // A selected track is removed only when it is absent from the current track
                    // list and also not in the excluded set.
                    if (!((List) source.state().tracks.flow.getValue()).contains(track) && !config.contains(track)) {
                        source.state().remove(track);
                    }
                }
                yield Unit.INSTANCE;
            }
            default -> {
                ResultChecks.throwOnFailure($result);
                ContextHolder coroutineScope = (ContextHolder) this.scope;
                TrackSync tracks = (TrackSync) knownTracks;
                ConnectionManager _that2 = (ConnectionManager) _this;
                TrackLoop firstLoop = new TrackLoop(tracks, _that2, null, (byte) 1);
                // Both loops use CoroutineStart.UNDISPATCHED, loop 1 is launched before loop 2,
                // and the second launch's result is the value of the body.
                CoroutineStart start = CoroutineStart.UNDISPATCHED;
                Derive.launchTask(coroutineScope, null, start, firstLoop, 1);
                yield Derive.launchTask(coroutineScope, null, start, new TrackLoop(tracks, _that2, null, (byte) 2), 1);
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
