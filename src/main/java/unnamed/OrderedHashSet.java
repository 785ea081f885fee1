/*
 * Immutable set view over a HashTrieMap. Size and membership go straight to the map, and iteration
 * starts from root and walks entries through the map using OrderedSetIterator.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class OrderedHashSet extends AbstractSetBase implements Set, Collection, ImmutableSetView {
    public static final OrderedHashSet EMPTY;
    public final Object root;
    public final Object ownerToken;
    public final HashTrieMap map;

    @Override
    public final int getSize() {
        return this.map.size;
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override
    public final Iterator iterator() {
        return new OrderedSetIterator(this.root, this.map);
    }

    static {
        EndOfChain marker;
        // The empty set uses the EndOfChain marker for both root and ownerToken, paired with the
        // empty map.
        EMPTY = new OrderedHashSet(marker = EndOfChain.INSTANCE, marker, HashTrieMap.EMPTY);
    }

    public OrderedHashSet(Object root, Object ownerToken, HashTrieMap map) {
        this.root = root;
        this.ownerToken = ownerToken;
        this.map = map;
    }
}
