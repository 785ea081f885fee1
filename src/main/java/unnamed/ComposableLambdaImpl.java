/*
 * Packs several Compose call sites into one two-argument callback. A constructor records a kind
 * tag, up to four objects and an int. invoke casts its first argument to a Composer and dispatches
 * on kind to the matching composable. Each typed constructor fixes a kind (0, 2, 4 or 6) and
 * stores its arguments in set slots, while the general constructor takes the kind directly, which
 * is how kinds 1, 3 and 5 are built. Only kind 2 reads invoke's second argument, as change flags,
 * and it lays out a column of step chips plus a caption inline instead of delegating.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.media3.exoplayer.ExoPlayer;

import java.util.Map;
import java.util.Set;

public final class ComposableLambdaImpl implements Callback2 {

    /**
     * Selects the branch in invoke; any value other than 0 to 5 falls to the default branch, which
     * is where kind 6 lands.
     */
    public final byte kind;
    /**
     * Holds the change flags passed on to the delegated composable for most kinds; for kind 0 it
     * is InfoRow's first int argument, and for kind 2 it is the index given to the active step
     * chip.
     */
    public final int flags;
    /**
     * The four slots are untyped and reused per kind, and the constructors do not fill them in
     * argument order (kind 2 keeps backStackState in first, kind 6 keeps the URL in first), so
     * invoke must cast each slot the way the matching constructor stored it.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    // kind 0: int, String, String, Modifier, Callback0
    public ComposableLambdaImpl(int flag, String name, String normName, Modifier modifier, Callback0 onClick, int ignored) {
        // The trailing int is ignored, so kind 0 has no stored change flags and invoke passes a
        // fixed value instead.
        this.kind = 0;
        this.flags = flag;
        this.first = name;
        this.second = normName;
        this.third = modifier;
        this.fourth = onClick;
    }

    // kind 2: WizardStep, Set, String, int, Map
    public ComposableLambdaImpl(StreamType currentStep, Set completedSteps, String backStackState, int currentStepIndex, Map stepIndices) {
        this.kind = 2;
        this.second = currentStep;
        this.third = completedSteps;
        this.first = backStackState;
        this.flags = currentStepIndex;
        this.fourth = stepIndices;
    }

    // kind 4: PlaybackState, Callback1, Callback0, Modifier, int
    public ComposableLambdaImpl(PlaybackState playbackState, Callback1 onTogglePlay, Callback0 onClick, Modifier modifier, int changed) {
        this.kind = 4;
        this.first = playbackState;
        this.second = onTogglePlay;
        this.fourth = onClick;
        this.third = modifier;
        this.flags = changed;
    }

    // kind 6: ExoPlayer, String, Callback0, Modifier, int
    public ComposableLambdaImpl(ExoPlayer player, String url, Callback0 retry, Modifier modifier, int changed) {
        this.kind = 6;
        this.second = player;
        this.first = url;
        this.fourth = retry;
        this.third = modifier;
        this.flags = changed;
    }

    /**
     * Builds any kind directly, including 1, 3 and 5, which have no typed constructor; the caller
     * must put each object in the slot that the chosen branch of invoke casts it from.
     */
    public ComposableLambdaImpl(Object first, Object second, Object third, Object fourth, int flags, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer $composer = (Composer) arg0;
        Object unit = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                // flags is used here as InfoRow's leading argument, so the change flags come from
                // the constant 49 rather than from the caller.
                ChannelScreens.InfoRow(this.flags, (String) this.first, (String) this.second, (Modifier) this.third, (Callback0) this.fourth, $composer, ComposeFlags.updateChangedFlags(49));
                return unit;
            }
            case 1: {
                ComposableContent lambda = (ComposableContent) this.first;
                // Kind 1 ors 1 after ComposeFlags.updateChangedFlags, while the other kinds or it into flags before.
                lambda.render(this.second, this.third, this.fourth, $composer, ComposeFlags.updateChangedFlags(this.flags) | 1);
                return unit;
            }
            case 2: {
                StreamType currentStep = (StreamType) this.second;
                Set completedSteps = (Set) this.third;
                String backStackState = (String) this.first;
                Map stepIndices = (Map) this.fourth;
                // arg1 must be a boxed Integer here; the other kinds never read it.
                int $changed = (Integer) arg1;
                // When the low two bits of $changed equal 2, the second argument is false, which
                // lets the composer skip this body; a skipped call goes to skipToGroupEnd below.
                if ($composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    MeasurePolicy rowMeasurePolicy = MeasurePolicies.column(new SpacedByArrangement(12.0f, true, new SpacedByAlignment((byte) 1)), LayoutAlignments.START, $composer, 6);
                    int compositeKeyHash = Long.hashCode($composer.compoundKeyHash);
                    LocalsMap localMap = $composer.currentCompositionLocalMap();
                    Modifier modifier = Modifier.Companion;
                    Modifier horizontalPadding = ComposerModifiers.materialize($composer, modifier);
                    ComposeUiNodeHooks.COMPANION.getClass();
                    UiNodeFactory nodeFactory = ComposeUiNodeHooks.CONSTRUCTOR;
                    $composer.startReusableNode();
                    // A new node is created only while the composer is inserting; on recomposition
                    // the existing node is reused, and the setValue calls that follow update it.
                    if ($composer.inserting) {
                        $composer.createNode(nodeFactory);
                    } else {
                        $composer.useNode();
                    }

                    NodeValueUpdates.setValue(ComposeUiNodeHooks.SET_MEASURE_POLICY, $composer, rowMeasurePolicy);
                    NodeValueUpdates.setValue(ComposeUiNodeHooks.SET_RESOLVED_COMPOSITION_LOCALS, $composer, localMap);
                    NodeValueUpdates.set($composer, Integer.valueOf(compositeKeyHash), ComposeUiNodeHooks.SET_COMPOSITE_KEY_HASH);
                    NodeValueUpdates.init($composer, ComposeUiNodeHooks.NODE_HOOK);
                    NodeValueUpdates.setValue(ComposeUiNodeHooks.SET_MODIFIER, $composer, horizontalPadding);
                    // Opens the group that end(false) closes after the loop, so the chips emitted
                    // for the steps sit in their own group.
                    $composer.startReplaceGroup(-342613141);
                    java.util.List allSteps = StreamType.allTypes;
                    for (StreamType targetStep : (Iterable<StreamType>) (Iterable) allSteps) {
                        // A step in completedSteps is DONE. The current step is PAUSED when
                        // backStackState is non-null, else ACTIVE. Any other step is NEXT.
                        StepStatus status = completedSteps.contains(targetStep)
                                ? StepStatus.DONE
                                : (targetStep == currentStep ? (backStackState != null ? StepStatus.PAUSED : StepStatus.ACTIVE) : StepStatus.NEXT);
                        // The active step shows this.flags, the current index; every other step
                        // shows its entry in stepIndices, or 0 when absent, so a step missing from
                        // the map gets 0.
                        int targetIndex;
                        if (status == StepStatus.ACTIVE) {
                            targetIndex = this.flags;
                        } else {
                            Integer storedIndex = (Integer) stepIndices.get(targetStep);
                            targetIndex = storedIndex != null ? storedIndex.intValue() : 0;
                        }
                        DownloadScreenCalls.stepChip(targetStep, status, targetIndex, $composer, 0);
                    }

                    $composer.end(false);
                    // ordinal is zero-based, so the first type is passed as position 1, and the
                    // total comes from the same allTypes list the chips were drawn from.
                    String stepLabel = StringJoins.stepOf(currentStep.ordinal() + 1, allSteps.size(), "Step ", " of ");
                    TextStyleHolder textStyle = new TextStyleHolder(TvHomeColors.secondaryText, PackedTextUnits.sp(13), StandardFontWeights.normal, PackedTextUnits.sp(1), null, 0, 0L, 16777080);
                    ComposeBasics.basicText(stepLabel, PaddingModifiers.paddingEachOrZero(modifier, 4.0f, 0.0f, 0.0f, 0.0f, 14), textStyle, null, 0, false, 0, 0, $composer, 432, 1016);
                    // Closes the node started with startReusableNode, after the chips and the
                    // caption have been emitted into it.
                    $composer.end(true);
                } else {
                    $composer.skipToGroupEnd();
                }

                return unit;
            }
            case 3: {
                // Kinds 3 to 6 set bit 1 in the stored flags before updateChangedFlags.
                UnusedToggleContent.compose((Boolean) this.first, this.second, (ar1) this.third, (Callback1) this.fourth, $composer, ComposeFlags.updateChangedFlags(this.flags | 1));
                return unit;
            }
            case 4: {
                PlaybackToggleContent.draw((PlaybackState) this.first, (Callback1) this.second, (Callback0) this.fourth, (Modifier) this.third, $composer, ComposeFlags.updateChangedFlags(this.flags | 1));
                return unit;
            }
            case 5: {
                ix1.a((MaterialColorSchemeColors) this.first, (a22) this.second, (u83) this.third, (MaterialTypographyStyles) this.fourth, $composer, ComposeFlags.updateChangedFlags(this.flags | 1));
                return unit;
            }
            default: {
                // Reached for kind 6 and for any kind not matched above.
                ComposeBasics.playerWithRetry((ExoPlayer) this.second, (String) this.first, (Callback0) this.fourth, (Modifier) this.third, $composer, ComposeFlags.updateChangedFlags(this.flags | 1));
                return unit;
            }
        }
    }
}
