package unnamed;

import androidx.media3.exoplayer.ExoPlayer;

import java.util.Map;
import java.util.Set;

/**
 * One class serves several composable bodies, chosen by kind. Each constructor must place values
 * in first to fourth exactly where the matching case in i() casts them.
 */
public final class ComposableLambdaImpl implements e31 {

    public final byte kind;
    public final int flags;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    // kind 0: int, String, String, l12, o21
    public ComposableLambdaImpl(int flag, String name, String normName, l12 modifier, o21 onClick, int ignored) {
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

    // kind 4: PlaybackState, q21, o21, l12, int
    public ComposableLambdaImpl(PlaybackState playbackState, q21 onTogglePlay, o21 onClick, l12 modifier, int changed) {
        this.kind = 4;
        this.first = playbackState;
        this.second = onTogglePlay;
        this.fourth = onClick;
        this.third = modifier;
        this.flags = changed;
    }

    // kind 6: ExoPlayer, String, o21, l12, int
    public ComposableLambdaImpl(ExoPlayer player, String url, o21 retry, l12 modifier, int changed) {
        this.kind = 6;
        this.second = player;
        this.first = url;
        this.fourth = retry;
        this.third = modifier;
        this.flags = changed;
    }

    /**
     * The only constructor that can set kinds 1, 3 and 5.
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
    public final Object i(Object arg0, Object arg1) {
        x31 $composer = (x31) arg0;
        Object unit = rw3.a;
        switch (this.kind) {
            case 0: {
                // Kind 0 passes a fixed 49 rather than flags.
                ChannelScreens.InfoRow(this.flags, (String) this.first, (String) this.second, (l12) this.third, (o21) this.fourth, $composer, ComposeFlags.updateChangedFlags(49));
                return unit;
            }
            case 1: {
                x30 lambda = (x30) this.first;
                // Kind 1 ors 1 after ComposeFlags.updateChangedFlags, while the other kinds or it into flags before.
                lambda.l(this.second, this.third, this.fourth, $composer, ComposeFlags.updateChangedFlags(this.flags) | 1);
                return unit;
            }
            case 2: {
                StreamType currentStep = (StreamType) this.second;
                Set completedSteps = (Set) this.third;
                String backStackState = (String) this.first;
                Map stepIndices = (Map) this.fourth;
                int $changed = (Integer) arg1;
                if ($composer.P($changed & 1, ($changed & 3) != 2)) {
                    x10 rowMeasurePolicy = v10.a(new nf(12.0f, true, new ve((byte) 1)), e5.x, $composer, 6);
                    int compositeKeyHash = Long.hashCode($composer.T);
                    pj2 localMap = $composer.l();
                    i12 modifier = i12.b;
                    l12 horizontalPadding = dh1.N($composer, modifier);
                    b50.c.getClass();
                    e60 nodeFactory = a50.b;
                    $composer.a0();
                    if ($composer.S) {
                        $composer.k(nodeFactory);
                    } else {
                        $composer.k0();
                    }

                    el1.K(a50.f, $composer, rowMeasurePolicy);
                    el1.K(a50.e, $composer, localMap);
                    el1.v($composer, Integer.valueOf(compositeKeyHash), a50.g);
                    el1.C($composer, a50.h);
                    el1.K(a50.d, $composer, horizontalPadding);
                    $composer.X(-342613141);
                    tr0 allSteps = StreamType.q;
                    for (StreamType targetStep : (Iterable<StreamType>) (Iterable) allSteps) {
                        // A step in completedSteps is DONE. The current step is PAUSED when
                        // backStackState is non-null, else ACTIVE. Any other step is NEXT.
                        StepStatus status = completedSteps.contains(targetStep)
                                ? StepStatus.DONE
                                : (targetStep == currentStep ? (backStackState != null ? StepStatus.PAUSED : StepStatus.ACTIVE) : StepStatus.NEXT);
                        int targetIndex;
                        // The active step takes its live index from flags. Others use stepIndices,
                        // with 0 when the step has no entry.
                        if (status == StepStatus.ACTIVE) {
                            targetIndex = this.flags;
                        } else {
                            Integer storedIndex = (Integer) stepIndices.get(targetStep);
                            targetIndex = storedIndex != null ? storedIndex.intValue() : 0;
                        }
                        dh1.j(targetStep, status, targetIndex, $composer, 0);
                    }

                    $composer.p(false);
                    // ordinal + 1 makes the step number 1-based, so the first entry shows as step
                    // 1.
                    String stepLabel = lv0.e(currentStep.ordinal() + 1, allSteps.a(), "Step ", " of ");
                    ao3 textStyle = new ao3(jh2.o, pm1.G(13), j11.n, pm1.G(1), null, 0, 0L, 16777080);
                    cc0.b(stepLabel, jx1.V(modifier, 4.0f, 0.0f, 0.0f, 0.0f, 14), textStyle, null, 0, false, 0, 0, $composer, 432, 1016);
                    $composer.p(true);
                } else {
                    $composer.S();
                }

                return unit;
            }
            case 3: {
                zw1.b((Boolean) this.first, this.second, (ar1) this.third, (q21) this.fourth, $composer, ComposeFlags.updateChangedFlags(this.flags | 1));
                return unit;
            }
            case 4: {
                pm1.a((PlaybackState) this.first, (q21) this.second, (o21) this.fourth, (l12) this.third, $composer, ComposeFlags.updateChangedFlags(this.flags | 1));
                return unit;
            }
            case 5: {
                ix1.a((l10) this.first, (a22) this.second, (u83) this.third, (ev3) this.fourth, $composer, ComposeFlags.updateChangedFlags(this.flags | 1));
                return unit;
            }
            // Covers kind 6 and any kind value without its own case.
            default: {
                cc0.h((ExoPlayer) this.second, (String) this.first, (o21) this.fourth, (l12) this.third, $composer, ComposeFlags.updateChangedFlags(this.flags | 1));
                return unit;
            }
        }
    }
}
