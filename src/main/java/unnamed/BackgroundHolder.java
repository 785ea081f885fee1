package unnamed;

public abstract class BackgroundHolder {
    public static final x30 backgroundContent;

    static {
        BackgroundContentLambda lambda = BackgroundContentLambda.INSTANCE;
        // Built once, at class initialization, from the shared lambda instance.
        backgroundContent = new x30(641200809, false, lambda);
    }
}
