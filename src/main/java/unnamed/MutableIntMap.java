/*
 * Writes entries into the real map, then copies its values and metadata back into the inherited
 * fields.
 */
package unnamed;

/** MutableIntObjectMap. */
public final class MutableIntMap extends IntMap {
    public final void put(int key, Object value) {
        real.set(key, value);
        values = real.values;
        metadata = real.metadata;
    }
}
