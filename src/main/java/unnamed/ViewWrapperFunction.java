package unnamed;

import android.view.View;

public final class ViewWrapperFunction extends FunctionRef implements Action {
    /**
     * Shared reference to the CacheStore constructor that takes a View.
     */
    public static final ViewWrapperFunction viewWrapperFactory = new ViewWrapperFunction(1, CacheStore.class, "<init>", "<init>(Landroid/view/View;)V", 0);

    public ViewWrapperFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object p0) {
        // Each call builds a new CacheStore around the given view.
        return new CacheStore((View) p0);
    }
}
