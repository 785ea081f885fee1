/*
 * Bundles one category with a callback so that running the task later hands that category to the
 * callback and yields Kotlin's Unit as its result.
 */
package unnamed;

import com.evbenex.app.Category;

import kotlin.Unit;

public final class CategoryCallbackTask implements Thunk {
    
    public final byte state;
    public final Action callback;
    public final Category category;

    public CategoryCallbackTask(Action callback, Category category, byte state) {
        this.state = state;
        this.callback = callback;
        this.category = category;
    }

    @Override
    public final Object execute() {
        byte variant = this.state;
        Unit result = kotlin.Unit.INSTANCE;
        Category category = this.category;
        Action action = this.callback;
        // Both branches make the same call, so the stored state byte never changes what happens.
        switch (variant) {
            case 0:
                action.accept(category);
                return result;
            default:
                action.accept(category);
                return result;
        }
    }
}
