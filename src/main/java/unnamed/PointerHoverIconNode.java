/*
 * Modifier node that sets the mouse pointer icon on the host view, through the pointer icon
 * service found in composition locals.
 */
package unnamed;

public final class PointerHoverIconNode extends HoverIconNodeBase {

    public PointerHoverIconNode(PointerIconSpec icon, HoverOptions overrideDescendants) {
        super(icon, overrideDescendants);
    }

    @Override
    public final void setPointerIcon(HoverIcon icon) {
        HoverIconService current;
        current = ((HoverIconService) NodeLocals.currentValueOf(this, LocalTheme.pointerIconService));
        // Without a service nothing happens; a null icon falls back to the default pointer icon.
        if (current != null) {
            if (icon == null) {
                icon = ComposeInternals.defaultPointerIcon;
            }
            PointerIconApi.INSTANCE.setIcon(((ComposeHostView) current).view, icon);
        }
    }

    @Override
    public final Object getTraverseKey() {
        return "androidx.compose.ui.input.pointer.PointerHoverIcon";
    }
}
