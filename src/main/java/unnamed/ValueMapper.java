/*
 * Transformer with a single transform method that maps one object to another.
 */
package unnamed;

public interface ValueMapper extends Transformer {
    Object transform(Object input);
}
