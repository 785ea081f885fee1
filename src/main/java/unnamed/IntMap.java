package unnamed;

import androidx.collection.MutableIntObjectMap;

/**
 * androidx.collection's IntObjectMap, as the copies read it: values and metadata are the real
 * map's arrays, read again after each change.
 */
public class IntMap {
    final MutableIntObjectMap<Object> real = new MutableIntObjectMap<>(6);
    public Object[] values = real.values;
    public long[] metadata = real.metadata;

    public final Object get(int key) {
        return real.get(key);
    }
}
