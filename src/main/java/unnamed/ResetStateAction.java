/*
 * Callback that writes to target either null, when resetOnEmpty is set, or a new ViewModelAction
 * built from viewModel, state and tag 2.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

public final class ResetStateAction implements Callback0 {
    public final boolean resetOnEmpty;
    public final ChannelState viewModel;
    public final MutableState state;
    public final MutableState target;

    public ResetStateAction(boolean resetOnEmpty, ChannelState viewModel, MutableState state, MutableState target) {
        this.resetOnEmpty = resetOnEmpty;
        this.viewModel = viewModel;
        this.state = state;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // The action is built even when resetOnEmpty discards it.
        ViewModelAction nextValue = new ViewModelAction(this.viewModel, this.state, (byte) 2);
        ViewModelAction value = this.resetOnEmpty ? null : nextValue;
        this.target.setValue(value);
        return kotlin.Unit.INSTANCE;
    }
}
