/*
 * Holds two shared defaults: the default spring spec and the default rounded shape.
 */
package unnamed;

public abstract class DefaultsHolder {
    public static final SpringSpec DEFAULT_SPEC = SpringSpec.DEFAULT;
    public static final RoundedShape DEFAULT_SHAPE = RoundedShape.DEFAULT;
}
