/*
 * A slot whose apply adds the reader's argument 0 to the item scope and ignores target, layout
 * state and listener.
 */
package unnamed;

public final class FixedSlot extends SlotBase {
    public static final FixedSlot INSTANCE = new FixedSlot(0, 1, 1);

    public FixedSlot(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override
    public final void apply(ArgumentReader argumentReader, LayoutTarget layoutTarget, ItemScope itemScope, LayoutState layoutState, SlotListener slotListener) {
        itemScope.add(argumentReader.get(0));
    }
}
