/*
 * Keeps the start and end index of a range of items, the items map, click and focus callbacks, and
 * a selection owner, and exposes them through ItemRangeSource.
 */
package unnamed;

import java.util.Map;

public final class ListItemState implements ItemRangeSource {
    
    /**
     * The indices are stored exactly as passed, and nothing here compares them.
     */
    public final int startIndex;

    public final int endIndex;
    public final Map items;

    public final Action onClick;
    public final Action onFocus;
    public final SelectionOwner owner;

    public ListItemState(int startIndex, int endIndex, Map items, Action onClick, Action onFocus, SelectionOwner owner) {
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.items = items;
        this.onClick = onClick;
        this.onFocus = onFocus;
        this.owner = owner;
    }

    @Override
    public final int getEndIndex() {
        return this.endIndex;
    }

    @Override
    public final int getStartIndex() {
        return this.startIndex;
    }

    @Override
    public final Map getItems() {
        return this.items;
    }

    @Override
    public final void dispatchSelection() {
        // The owner's current item is read at call time rather than cached, so the focus callback
        // gets whatever the owner holds at that moment.
        SelectionItem item = this.owner.current;
        Action action = this.onFocus;
        action.accept(item);
    }

    @Override
    public final Action getOnClick() {
        return this.onClick;
    }
}
