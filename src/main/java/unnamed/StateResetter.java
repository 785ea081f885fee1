/*
 * Resets the player view model's attempts counter to 2 whenever reset is called.
 */
package unnamed;

public final class StateResetter {
    public final PlayerViewModel viewModel;

    public StateResetter(PlayerViewModel playerViewModel) {
        this.viewModel = playerViewModel;
    }

    public final void reset() {
        this.viewModel.attempts.set(2);
    }
}
