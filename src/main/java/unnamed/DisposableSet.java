/*
 * Tracks disposables in a shared set and a pending stack. dispose walks the pending entries in
 * stack order, removes each entry's disposable from the set, and then disposes it. The start and
 * stop hooks do nothing.
 */
package unnamed;

import java.util.Set;

public final class DisposableSet implements Disposable {

    public final Set disposables;

    public final NodeStack pending;

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    public DisposableSet(Set set) {
        this.disposables = set;
        // The pending stack starts with a backing array of sixteen entries.
        this.pending = new NodeStack(new PendingEntry[16]);
    }

    @Override
    public void dispose() {
        NodeStack nodeStack = this.pending;
        Object[] array = nodeStack.content;
        // Only the first size slots of the backing array are read; any slots past size are
        // ignored.
        int size = nodeStack.size;
        int i = 0;
        while (i < size) {
            PendingEntry pendingEntry = (PendingEntry) array[i];
            i++;
            Disposable disposable = pendingEntry.disposable;
            // The disposable leaves the set before its dispose call runs.
            this.disposables.remove(disposable);
            disposable.dispose();
        }
    }
}
