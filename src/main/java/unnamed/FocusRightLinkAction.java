/*
 * Action that applies a captured focus target to a RightFocusLink. Variant 0 attaches the target
 * and any other variant detaches it; both return UnitValue.INSTANCE.
 */
package unnamed;

public final class FocusRightLinkAction implements Action {
    public final byte variant;
    public final FocusRequesterHolder target;

    public FocusRightLinkAction(FocusRequesterHolder target, byte variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object apply(Object obj) {
        byte variant = this.variant;
        UnitValue unit = UnitValue.INSTANCE;
        FocusRequesterHolder target = this.target;
        switch (variant) {
            case 0:
                {
                    RightFocusLink host = (RightFocusLink) obj;
                    // getClass throws NullPointerException for a null host before attach runs.
                    host.getClass();
                    host.attach(target);
                    return unit;
                }
            default:
                {
                    RightFocusLink host = (RightFocusLink) obj;
                    host.getClass();
                    host.detach(target);
                    return unit;
                }
        }
    }
}
