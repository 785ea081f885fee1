package unnamed;

/**
 * Immutable map from sorted long keys to values; {@link #put} returns a new copy.
 */
public final class SortedLongMap {
    public final int size;
    public final long[] keys;
    public final Object[] values;

    public SortedLongMap(int size, long[] keys, Object[] values) {
        this.size = size;
        this.keys = keys;
        this.values = values;
    }

    /**
     * Binary search over the first size keys. Returns the index when key is present; otherwise the
     * result is negative, and an empty map gives -1. With two or more keys, a miss returns
     * -(insertion point + 1): keys [10, 20, 30] and key = 25 give -3.
     */
    public final int indexOfKey(long key) {
        int high = this.size - 1;
        if (high != -1) {
            long[] keys = this.keys;
            if (high == 0) {
                long firstKey = keys[0];
                if (firstKey == key) {
                    return 0;
                }
                if (firstKey > key) {
                    return -2;
                }
            } else {
                int low = 0;
                while (low <= high) {
                    int mid = (low + high) >>> 1;
                    long diff = keys[mid] - key;
                    if (diff < 0L) {
                        low = mid + 1;
                    } else if (diff <= 0L) {
                        return mid;
                    } else {
                        high = mid - 1;
                    }
                }
                return -(low + 1);
            }
        }
        return -1;
    }

    /**
     * Builds new arrays sized to the non-null values plus one, and drops entries whose value is
     * null. The new entry goes before the first existing key greater than the new one, so an equal
     * key keeps both entries with the old one first. Example: keys [10, 30] with put(20) give
     * [10, 20, 30].
     */
    public final SortedLongMap put(long key, Object value) {
        int count = 0;
        for (Object obj : this.values) {
            if (obj != null) {
                count++;
            }
        }
        int newSize = count + 1;
        long[] newKeys = new long[newSize];
        Object[] newValues = new Object[newSize];
        // With no non-null values, the result holds only the new entry.
        if (newSize > 1) {
            int target = 0;
            int source = 0;
            long[] oldKeys = this.keys;
            while (true) {
                if (target >= newSize || source >= this.size) {
                    break;
                }
                long oldKey = oldKeys[source];
                Object oldValue = this.values[source];
                if (oldKey > key) {
                    newKeys[target] = key;
                    newValues[target] = value;
                    target++;
                    break;
                }
                if (oldValue != null) {
                    newKeys[target] = oldKey;
                    newValues[target] = oldValue;
                    target++;
                }
                source++;
            }
            // Every key was at most the new one, so the new entry goes last, at index count.
            if (source == this.size) {
                newKeys[count] = key;
                newValues[count] = value;
            } else {
                // Copies the remaining non-null entries after the inserted one.
                while (target < newSize) {
                    long restKey = oldKeys[source];
                    Object restValue = this.values[source];
                    if (restValue != null) {
                        newKeys[target] = restKey;
                        newValues[target] = restValue;
                        target++;
                    }
                    source++;
                }
            }
        } else {
            newKeys[0] = key;
            newValues[0] = value;
        }
        return new SortedLongMap(newSize, newKeys, newValues);
    }
}
