/*
 * MapBase that is also an Action and adds lookup by key.
 */
package unnamed;

public interface MapAccessor extends MapBase, Action {
    Object get(Object key);
}
