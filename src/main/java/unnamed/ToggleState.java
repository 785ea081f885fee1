package unnamed;

/**
 * Three-way toggle state.
 */
public enum ToggleState {
    /**
     * Declaration order fixes the ordinals: On 0, Off 1, Indeterminate 2.
     */
    On,
    Off,
    Indeterminate
}
