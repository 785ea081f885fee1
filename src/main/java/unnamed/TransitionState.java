/*
 * Drives one node of a tree of animated state transitions. Each node holds the current target, the
 * segment from the initial value to the target, timing markers, and lists of child animations and
 * sub-transitions; every operation recurses into the sub-transitions. setTarget and animateTo fix
 * a new target and segment. start, advance, seekTo, snapTo and seekToFraction move the child
 * animations along. finish clears the start marker, writes the current value back to a settable
 * host and stops running. startTime uses Long.MIN_VALUE to mean not started, and only a root
 * transition stores playTime, which child nodes read through their parent.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;

public final class TransitionState {
    /**
     * The target value being animated toward; sub-transitions compare it with their host's value
     * to decide whether they still have work.
     */
    public final ObservableState current;
    /**
     * Set when a target arrives before timing has started; seekTo and snapTo clear it.
     */
    public final ObservableState hasPendingTarget;
    /**
     * In the code shown, only animateTo sets this to true; after that, AnimateTransition stops
     * applying targets.
     */
    public final ObservableState hasTarget;
    public final String label;
    public final TransitionState parent;
    /**
     * Play time of a root transition; getStartTime reads it, and finish resets it to 0.
     */
    public final LongState playTime;
    public final ObservableState segment;
    /**
     * Long.MIN_VALUE means not started; seekTo and snapTo record the first play time they receive.
     */
    public final LongState startTime;
    /**
     * Host holding the value the transition settles on; this state registers itself with the host
     * during construction.
     */
    public final TransitionHost source;
    public final ItemList animations = new ItemList();
    public final ItemList subTransitions = new ItemList();
    public final Lazy transitionSpec = LazyFactory.create(new TransitionLambda(this, (byte) 1));

    public TransitionState(TransitionHost transitionHost, TransitionState transitionState, String label) {
        this.source = transitionHost;
        this.parent = transitionState;
        this.label = label;
        // current and segment both start at the host's present value, so a new transition begins
        // at rest.
        this.current = MutableStateFactory.mutableStateOf(transitionHost.getTarget());
        this.segment = MutableStateFactory.mutableStateOf(new Segment(transitionHost.getTarget(), transitionHost.getTarget()));
        this.playTime = new LongState(0L);
        this.startTime = new LongState(Long.MIN_VALUE);
        Boolean bool = Boolean.FALSE;
        this.hasPendingTarget = MutableStateFactory.mutableStateOf(bool);
        this.hasTarget = MutableStateFactory.mutableStateOf(bool);
        transitionHost.register(this);
    }

    /**
     * Composable entry point. Flag bits 4/2 record whether targetState changed and bits 32/16
     * whether this changed. Once a target is set, later calls only open and close an empty group.
     */
    public final void AnimateTransition(Object targetState, Composer composer, int changed) {
        int dirty;
        composer.startRestartGroup(-1493585151);
        // The composer is asked only when the caller left bits 2/4 clear; bit 8 selects an
        // instance comparison instead of equality.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(targetState) : composer.changedInstance(targetState)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(this) ? 32 : 16;
        }
        // The body is skipped only when both inputs are known unchanged (2 and 16 set) and bit 1
        // is clear.
        if (composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            if (!isTargetSet()) {
                composer.startReplaceableGroup(466062241);
                // setTarget returns early for a value equal to current, so repeated calls with the
                // same target leave the segment and animations as they are.
                setTarget(targetState);
                int thisFlags = dirty & 112;
                Object shouldStart = composer.rememberedValue();
                Object empty = ComposerKeys.EMPTY;
                // The lazy start flag is rebuilt when this instance is known changed (32) and
                // reused otherwise.
                if (thisFlags == 32 || shouldStart == empty) {
                    shouldStart = LazyFactory.create(new TransitionLambda(this, (byte) 0));
                    composer.updateRememberedValue(shouldStart);
                }
                // A launched effect keyed on this transition starts only when the lazy flag reads
                // true; otherwise an empty group with a fixed key keeps the group structure the
                // same.
                if ((Boolean) ((ReadableState) shouldStart).getValue()) {
                    composer.startReplaceableGroup(466470356);
                    Object scopeValue = composer.rememberedValue();
                    if (scopeValue == empty) {
                        scopeValue = EffectUtils.createLaunchScope(composer);
                        composer.updateRememberedValue(scopeValue);
                    }
                    LaunchScope launchScope = (LaunchScope) scopeValue;
                    boolean rebuild = composer.changedInstance(launchScope) | (thisFlags == 32);
                    Object block = composer.rememberedValue();
                    // The effect block is rebuilt when the launch scope instance or this
                    // transition changed, so it never holds a stale scope.
                    if (rebuild || block == empty) {
                        block = new TransitionEffectLambda(launchScope, this, (byte) 8);
                        composer.updateRememberedValue(block);
                    }
                    EffectUtils.launchedEffect(launchScope, this, (SuspendBlock) block, composer);
                } else {
                    composer.startReplaceableGroup(416369985);
                }
                composer.end(false);
            } else {
                composer.startReplaceableGroup(416369985);
            }
            composer.end(false);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // On recomposition the same targetState and flags are replayed through this restart
            // block.
            restartScope.block = new RestartLambda((byte) 7, changed, this, targetState);
        }
    }

    @Override
    public final String toString() {
        // Example: with two animations a and b, the result is "Transition animation values: a, b,
        // " with a trailing separator; with none, only the prefix is returned.
        ItemList itemList = this.animations;
        int size = itemList.size();
        String text = "Transition animation values: ";
        for (int i = 0; i < size; i++) {
            ChildAnimation childAnimation = (ChildAnimation) itemList.get(i);
            StringBuilder sb = new StringBuilder(text);
            sb.append(childAnimation);
            sb.append(", ");
            text = sb.toString();
        }
        return text;
    }

    public final SegmentInfo getSegment() {
        return (SegmentInfo) this.segment.getValue();
    }

    public final boolean isTargetSet() {
        return ((Boolean) this.hasTarget.getValue()).booleanValue();
    }

    /**
     * When toEnd is true, each unfinished animation is evaluated at its own full duration instead
     * of at playTimeNanos.
     */
    public final void seekTo(long playTimeNanos, boolean toEnd) {
        // The first call records playTimeNanos as the start marker and marks the host running;
        // later calls only set running again if it was cleared.
        LongState longState = this.startTime;
        long startedAt = longState.get();
        TransitionHost transitionHost = this.source;
        if (startedAt == Long.MIN_VALUE) {
            longState.set(playTimeNanos);
            ((ObservableState) transitionHost.running).setValue(Boolean.TRUE);
        } else if (!((Boolean) ((ObservableState) transitionHost.running).getValue()).booleanValue()) {
            ((ObservableState) transitionHost.running).setValue(Boolean.TRUE);
        }
        this.hasPendingTarget.setValue(Boolean.FALSE);
        ItemList itemList = this.animations;
        int size = itemList.size();
        boolean allDone = true;
        for (int i = 0; i < size; i++) {
            ChildAnimation childAnimation = (ChildAnimation) itemList.get(i);
            ObservableState observableState = childAnimation.finished;
            ObservableState observableState2 = childAnimation.finished;
            // Finished animations are left as they are. Unfinished ones take their value and
            // velocity at the chosen time and are marked finished once that time is past their
            // end.
            if (!((Boolean) observableState.getValue()).booleanValue()) {
                long duration = toEnd ? childAnimation.animation().duration() : playTimeNanos;
                childAnimation.setCurrent(childAnimation.animation().valueAt(duration));
                childAnimation.velocity = childAnimation.animation().velocityAt(duration);
                if (childAnimation.animation().isFinishedAt(duration)) {
                    observableState2.setValue(Boolean.TRUE);
                }
            }
            // allDone stays true only if every animation is finished and every sub-transition's
            // current value equals its host's target.
            allDone &= ((Boolean) observableState2.getValue()).booleanValue();
        }
        ItemList itemList2 = this.subTransitions;
        int size2 = itemList2.size();
        for (int i2 = 0; i2 < size2; i2++) {
            TransitionState transitionState = (TransitionState) itemList2.get(i2);
            // A sub-transition already at its host's target is not sought again.
            if (!Intrinsics.areEqual(transitionState.current.getValue(), transitionState.source.getTarget())) {
                transitionState.seekTo(playTimeNanos, toEnd);
            }
            allDone &= Intrinsics.areEqual(transitionState.current.getValue(), transitionState.source.getTarget());
        }
        // When everything has arrived, finish resets the start marker and clears the host's
        // running flag.
        if (allDone) {
            finish();
        }
    }

    public final void setPlayTime(long playTimeNanos) {
        // Only a root stores play time; on a child the call has no effect, and getStartTime reads
        // the parent's value instead.
        if (this.parent == null) {
            this.playTime.set(playTimeNanos);
        }
    }

    /**
     * Longest duration over this node's animations and, recursively, every sub-transition; 0 when
     * there are none. Example: animations of 300 and 500 plus a sub-transition whose longest is
     * 800 give 800.
     */
    public final long maxDuration() {
        ItemList itemList = this.animations;
        int size = itemList.size();
        long longest = 0;
        for (int i = 0; i < size; i++) {
            ChildAnimation childAnimation = (ChildAnimation) itemList.get(i);
            longest = Math.max(longest, childAnimation.duration.get());
        }
        ItemList itemList2 = this.subTransitions;
        int size2 = itemList2.size();
        for (int i2 = 0; i2 < size2; i2++) {
            TransitionState transitionState = (TransitionState) itemList2.get(i2);
            longest = Math.max(longest, transitionState.maxDuration());
        }
        return longest;
    }

    /**
     * Walks up to the root and returns the root's playTime.
     */
    public final long getStartTime() {
        TransitionState transitionState = this.parent;
        if (transitionState != null) {
            return transitionState.getStartTime();
        }
        return this.playTime.get();
    }

    /**
     * Clears each animation's started flag and its pending clock and segment, recursively, leaving
     * values and durations as they are.
     */
    public final void reset() {
        ItemList itemList = this.animations;
        int size = itemList.size();
        for (int i = 0; i < size; i++) {
            ChildAnimation childAnimation = (ChildAnimation) itemList.get(i);
            childAnimation.started = false;
            childAnimation.pendingClock = null;
            childAnimation.pendingSegment = null;
        }
        ItemList itemList2 = this.subTransitions;
        int size2 = itemList2.size();
        for (int i2 = 0; i2 < size2; i2++) {
            ((TransitionState) itemList2.get(i2)).reset();
        }
    }

    /**
     * Depth-first search that returns true as soon as any animation here or in a sub-transition
     * still has a pending clock.
     */
    public final boolean hasPendingAnimations() {
        ItemList itemList = this.animations;
        int size = itemList.size();
        for (int i = 0; i < size; i++) {
            if (((ChildAnimation) itemList.get(i)).pendingClock != null) {
                return true;
            }
        }
        ItemList itemList2 = this.subTransitions;
        int size2 = itemList2.size();
        for (int i2 = 0; i2 < size2; i2++) {
            if (((TransitionState) itemList2.get(i2)).hasPendingAnimations()) {
                return true;
            }
        }
        return false;
    }

    /**
     * -4 and -5 are handled specially. Any pending segment's end value is first folded into the
     * start value; then -4 pins each animation to its start value and -5 to its end value, and the
     * duration is refreshed. Any other value is stored as each animation's fraction.
     */
    public final void seekToFraction(float fraction) {
        ItemList itemList = this.animations;
        int size = itemList.size();
        for (int i = 0; i < size; i++) {
            ChildAnimation childAnimation = (ChildAnimation) itemList.get(i);
            if (fraction == -4.0f || fraction == -5.0f) {
                PlaybackSegment playbackSegment = childAnimation.pendingSegment;
                if (playbackSegment != null) {
                    childAnimation.animation().setStartValue(playbackSegment.endValue);
                    childAnimation.pendingClock = null;
                    childAnimation.pendingSegment = null;
                }
                Object value = fraction == -4.0f ? childAnimation.animation().startValue : childAnimation.animation().endValue;
                childAnimation.animation().setStartValue(value);
                childAnimation.animation().setEndValue(value);
                childAnimation.setCurrent(value);
                childAnimation.duration.set(childAnimation.animation().duration());
            } else {
                childAnimation.fraction.set(fraction);
            }
        }
        ItemList itemList2 = this.subTransitions;
        int size2 = itemList2.size();
        for (int i2 = 0; i2 < size2; i2++) {
            ((TransitionState) itemList2.get(i2)).seekToFraction(fraction);
        }
    }

    /**
     * The start marker is reset and running cleared even when nothing else changes.
     */
    public final void animateTo(Object initialState, Object targetState) {
        this.startTime.set(Long.MIN_VALUE);
        TransitionHost transitionHost = this.source;
        ((ObservableState) transitionHost.running).setValue(Boolean.FALSE);
        ObservableState observableState = this.current;
        // This node is left unchanged when a target is already set, the host already holds
        // initialState and current already equals targetState.
        if (!isTargetSet() || !Intrinsics.areEqual(transitionHost.getTarget(), initialState) || !Intrinsics.areEqual(observableState.getValue(), targetState)) {
            // The host value is pushed only to a SettableHost, and only when it differs from
            // initialState.
            if (!Intrinsics.areEqual(transitionHost.getTarget(), initialState) && (transitionHost instanceof SettableHost)) {
                ((SettableHost) transitionHost).applyValue(initialState);
            }
            observableState.setValue(targetState);
            this.hasTarget.setValue(Boolean.TRUE);
            this.segment.setValue(new Segment(initialState, targetState));
        }
        ItemList itemList = this.subTransitions;
        int size = itemList.size();
        for (int i = 0; i < size; i++) {
            TransitionState transitionState = (TransitionState) itemList.get(i);
            // Sub-transitions without a target are skipped; each of the others runs animateTo
            // again, from its host's value to its own current target.
            if (transitionState.isTargetSet()) {
                transitionState.animateTo(transitionState.source.getTarget(), transitionState.current.getValue());
            }
        }
        ItemList itemList2 = this.animations;
        int size2 = itemList2.size();
        // Every animation, whether or not this node changed, is then sought to time 0.
        for (int i2 = 0; i2 < size2; i2++) {
            ((ChildAnimation) itemList2.get(i2)).seekTo(0L);
        }
    }

    /**
     * Unlike seekTo, this never touches the host's running flag or the finished flags and never
     * calls finish. It records the start marker if unset, stores play time on a root and seeks
     * every animation to playTimeNanos.
     */
    public final void snapTo(long playTimeNanos) {
        LongState longState = this.startTime;
        if (longState.get() == Long.MIN_VALUE) {
            longState.set(playTimeNanos);
        }
        setPlayTime(playTimeNanos);
        this.hasPendingTarget.setValue(Boolean.FALSE);
        ItemList itemList = this.animations;
        int size = itemList.size();
        for (int i = 0; i < size; i++) {
            ((ChildAnimation) itemList.get(i)).seekTo(playTimeNanos);
        }
        ItemList itemList2 = this.subTransitions;
        int size2 = itemList2.size();
        for (int i2 = 0; i2 < size2; i2++) {
            TransitionState transitionState = (TransitionState) itemList2.get(i2);
            // As in seekTo, sub-transitions already at their host's target are skipped.
            if (!Intrinsics.areEqual(transitionState.current.getValue(), transitionState.source.getTarget())) {
                transitionState.snapTo(playTimeNanos);
            }
        }
    }

    /**
     * For each animation whose end value differs from its start value, the current animation is
     * kept as the pending segment along with this clock. A new segment is then installed that
     * rests at the target value and carries the current velocity.
     */
    public final void start(PlayClock playClock) {
        ItemList itemList = this.animations;
        int size = itemList.size();
        for (int i = 0; i < size; i++) {
            ChildAnimation childAnimation = (ChildAnimation) itemList.get(i);
            Object value = childAnimation.target.getValue();
            if (!Intrinsics.areEqual(childAnimation.animation().endValue, childAnimation.animation().startValue)) {
                childAnimation.pendingSegment = childAnimation.animation();
                childAnimation.pendingClock = playClock;
            }
            childAnimation.segmentState.setValue(new PlaybackSegment(childAnimation.spec, childAnimation.converter, value, value, childAnimation.velocity.value()));
            // Duration is read after the new segment is set, so it reflects the resting segment.
            childAnimation.duration.set(childAnimation.animation().duration());
            childAnimation.started = true;
        }
        ItemList itemList2 = this.subTransitions;
        int size2 = itemList2.size();
        for (int i2 = 0; i2 < size2; i2++) {
            ((TransitionState) itemList2.get(i2)).start(playClock);
        }
    }

    public final void advance() {
        ItemList itemList = this.animations;
        int size = itemList.size();
        for (int i = 0; i < size; i++) {
            ChildAnimation childAnimation = (ChildAnimation) itemList.get(i);
            PlayClock playClock = childAnimation.pendingClock;
            if (playClock != null) {
                PlaybackSegment playbackSegment = childAnimation.pendingSegment;
                if (playbackSegment != null) {
                    // Play time is the clock's duration times its progress, rounded; for example,
                    // duration 400 at progress 0.25 reads the pending segment at 100.
                    long playTime = FocusUtils.roundToLong(playClock.duration * playClock.progress);
                    Object valueAt = playbackSegment.valueAt(playTime);
                    // A started animation collapses to that value at both ends; otherwise only its
                    // start value moves.
                    if (childAnimation.started) {
                        childAnimation.animation().setEndValue(valueAt);
                    }
                    childAnimation.animation().setStartValue(valueAt);
                    childAnimation.duration.set(childAnimation.animation().duration());
                    // Fraction -2, which setTarget sets, or a started animation shows the value
                    // directly; otherwise the animation is sought again at the time source's
                    // current time.
                    if (childAnimation.fraction.get() == -2.0f || childAnimation.started) {
                        childAnimation.setCurrent(valueAt);
                    } else {
                        childAnimation.seekTo(childAnimation.timeSource.currentTime());
                    }
                    // Once play time reaches the clock's duration, the pending pair is dropped;
                    // until then the clock is marked inactive.
                    if (playTime >= playClock.duration) {
                        childAnimation.pendingClock = null;
                        childAnimation.pendingSegment = null;
                    } else {
                        playClock.active = false;
                    }
                }
            }
        }
        ItemList itemList2 = this.subTransitions;
        int size2 = itemList2.size();
        for (int i2 = 0; i2 < size2; i2++) {
            ((TransitionState) itemList2.get(i2)).advance();
        }
    }

    /**
     * Resets the start marker, pushes current into a settable host, zeroes a root's play time and
     * clears running, then finishes every sub-transition the same way.
     */
    public final void finish() {
        this.startTime.set(Long.MIN_VALUE);
        TransitionHost transitionHost = this.source;
        if (transitionHost instanceof SettableHost) {
            ((SettableHost) transitionHost).applyValue(this.current.getValue());
        }
        setPlayTime(0L);
        ((ObservableState) transitionHost.running).setValue(Boolean.FALSE);
        ItemList itemList = this.subTransitions;
        int size = itemList.size();
        for (int i = 0; i < size; i++) {
            ((TransitionState) itemList.get(i)).finish();
        }
    }

    /**
     * A target equal to current is ignored. Otherwise the segment runs from the old current value
     * to the new target. The host is first moved to the old current value if it differs, and a
     * pending target is flagged only while timing hasn't started.
     */
    public final void setTarget(Object targetState) {
        ObservableState observableState = this.current;
        if (Intrinsics.areEqual(observableState.getValue(), targetState)) {
            return;
        }
        this.segment.setValue(new Segment(observableState.getValue(), targetState));
        TransitionHost transitionHost = this.source;
        if (!Intrinsics.areEqual(transitionHost.getTarget(), observableState.getValue())) {
            transitionHost.setCurrent(observableState.getValue());
        }
        observableState.setValue(targetState);
        if (this.startTime.get() == Long.MIN_VALUE) {
            this.hasPendingTarget.setValue(Boolean.TRUE);
        }
        ItemList itemList = this.animations;
        int size = itemList.size();
        // Every animation's fraction becomes -2, which advance treats as a request to show its
        // value directly.
        for (int i = 0; i < size; i++) {
            ((ChildAnimation) itemList.get(i)).fraction.set(-2.0f);
        }
    }
}
