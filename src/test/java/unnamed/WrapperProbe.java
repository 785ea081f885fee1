package unnamed;

import androidx.compose.runtime.MutableState;

/** A Java composable in the app's style: restart group, change flags, a slot, a Kotlin helper call, a restart lambda. */
public final class WrapperProbe {
    public static int runs;

    public static void Counter(MutableState state, Composer composer, int changed) {
        composer.startRestartGroup(1904307118);
        int dirty = changed | (composer.changed(state) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            runs++;
            Object label = composer.rememberedValue();
            if (label == ComposerKeys.EMPTY) {
                label = "Count ";
                composer.updateRememberedValue(label);
            }
            LibraryComposables.text(label + String.valueOf(state.getValue()), null, 16L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131064);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new Restart(state, changed);
        }
    }

    static final class Restart implements ComposableFunction2 {
        final MutableState state;
        final int changed;

        Restart(MutableState state, int changed) {
            this.state = state;
            this.changed = changed;
        }

        @Override
        public Object invoke(Object composer, Object changedArg) {
            Counter(state, (Composer) composer, ComposeUtils.updateChangedFlags(changed | 1));
            return kotlin.Unit.INSTANCE;
        }
    }
}
