/*
 * Exposes the keys of an IndexedStore as a Collection view. Lookups, iteration, size and removals
 * go straight to the store, so changes made through either side show in the other, while adds
 * throw. Bulk removals walk the store by index and test each key against the argument collection.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;

public final class KeySetView implements Collection {
    /**
     * The backing store; the view holds no state of its own.
     */
    public final IndexedStore map;

    public KeySetView(IndexedStore indexedMap) {
        this.map = indexedMap;
    }

    @Override
    public final boolean add(Object obj) {
        // Adds are rejected, so keys enter only through the store.
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        // Clears the whole store, values included.
        this.map.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        // indexOfKey gives a negative index for a missing key.
        return this.map.indexOfKey(obj) >= 0;
    }

    @Override
    public final boolean containsAll(Collection collection) {
        // An empty argument collection returns true.
        for (Object obj : collection) {
            if (!contains(obj)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new KeyIterator(this.map, (byte) 1);
    }

    @Override
    public final boolean remove(Object obj) {
        IndexedStore indexedMap = this.map;
        int index = indexedMap.indexOfKey(obj);
        if (index < 0) {
            return false;
        }
        indexedMap.removeAt(index);
        return true;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        IndexedStore indexedMap = this.map;
        int size = indexedMap.count;
        boolean changed = false;
        // After a removal, both i and size drop by one, so index i is read again on the next pass
        // and the bound tracks the smaller count. For example, with keys a, b, c and a removed,
        // the next pass reads index 0 with a bound of 2.
        for (int i = 0; i < size; i++) {
            if (collection.contains(indexedMap.keyAt(i))) {
                indexedMap.removeAt(i);
                i--;
                size--;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean retainAll(Collection collection) {
        IndexedStore indexedMap = this.map;
        int size = indexedMap.count;
        boolean changed = false;
        for (int i = 0; i < size; i++) {
            // Same index walk as removeAll with the test inverted: keys absent from the argument
            // are removed.
            if (!collection.contains(indexedMap.keyAt(i))) {
                indexedMap.removeAt(i);
                i--;
                size--;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final int size() {
        return this.map.count;
    }

    @Override
    public final Object[] toArray(Object[] array) {
        IndexedStore indexedMap = this.map;
        int size = indexedMap.count;
        // A too-small array is replaced by a new one with the same component type and exactly size
        // slots, and the caller's array is left untouched.
        if (array.length < size) {
            array = (Object[]) Array.newInstance(array.getClass().getComponentType(), size);
        }
        for (int i = 0; i < size; i++) {
            array[i] = indexedMap.keyAt(i);
        }
        // A larger array gets null at index size, marking where the keys end; elements after that
        // index are kept.
        if (array.length > size) {
            array[size] = null;
        }
        return array;
    }

    @Override
    public final Object[] toArray() {
        IndexedStore indexedMap = this.map;
        int size = indexedMap.count;
        // Always a fresh Object array of exactly size entries.
        Object[] array = new Object[size];
        for (int i = 0; i < size; i++) {
            array[i] = indexedMap.keyAt(i);
        }
        return array;
    }
}
