/*
 * Holds one shared ComposableContent built once, when the class loads, around the
 * BackgroundContentLambda singleton.
 */
package unnamed;

public abstract class BackgroundHolder {
    public static final ComposableContent backgroundContent;

    static {
        BackgroundContentLambda lambda = BackgroundContentLambda.INSTANCE;
        backgroundContent = new ComposableContent(641200809, false, lambda);
    }
}
