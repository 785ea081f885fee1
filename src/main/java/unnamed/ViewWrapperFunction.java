/*
 * Singleton function reference of arity one to the CacheStore constructor, wrapping the View it is
 * given in a new CacheStore.
 */
package unnamed;

import android.view.View;

public final class ViewWrapperFunction extends FunctionRef implements Action {
    public static final ViewWrapperFunction viewWrapperFactory = new ViewWrapperFunction(1, CacheStore.class, "<init>", "<init>(Landroid/view/View;)V", 0);

    public ViewWrapperFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object view) {
        return new CacheStore((View) view);
    }
}
