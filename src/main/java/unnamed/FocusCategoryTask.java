/*
 * Holds everything needed to move focus to the active category: a coroutine scope, the channel
 * view-model, the category list, the lazy list's scroll state, a focus requester and the mutable
 * active-category holder. Running the task builds a FocusCategoryCoroutine from all of these
 * except the scope, and starts it in that scope through Derive.launchTask. The constructor stores
 * the same fields whatever state byte it is given.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusRequester;

import java.util.List;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class FocusCategoryTask extends NamedFunctionHandle implements Thunk {
    
    public final byte state;
    public final CoroutineScope scope;
    public final ChannelState viewModel;
    public final List categories;
    public final LazyListState listState;
    public final FocusRequester focusRequester;
    public final MutableState activeCategory;


    public FocusCategoryTask(CoroutineScope scope, ChannelState viewModel, List categories, LazyListState listState, FocusRequester focusRequester, MutableState activeCategory, byte state) {
        // The parent is given an arity of zero, the owning class, and a name with its JVM
        // signature string that identify the function this task stands for.
        super(0, Derive.class, "focusActiveCategory", "TvLiveTv_6a0pyJM$focusActiveCategory(Lkotlinx/coroutines/CoroutineScope;Lcom/evbenex/app/CatalogViewModel;Ljava/util/List;Landroidx/compose/foundation/lazy/LazyListState;Landroidx/compose/ui/focus/FocusRequester;Landroidx/compose/runtime/MutableState;)V", 0);
        this.state = state;
        // Both branches assign every field identically, so state is only recorded and does not
        // affect which values are kept.
        switch (state) {
            case 1:
               
                this.scope = scope;
                this.viewModel = viewModel;
                this.categories = categories;
                this.listState = listState;
                this.focusRequester = focusRequester;
                this.activeCategory = activeCategory;
                break;
            default:
                this.scope = scope;
                this.viewModel = viewModel;
                this.categories = categories;
                this.listState = listState;
                this.focusRequester = focusRequester;
                this.activeCategory = activeCategory;
                break;
        }
    }

    // Launches the coroutine that moves focus to the active category.
    @Override
    public final Object execute() {
        byte variant = this.state;
        // Unit.INSTANCE is always returned right away, so the caller never learns how the launched
        // coroutine turns out.
        Unit result = Unit.INSTANCE;
        // The scope is used only as the launch target and is not handed to the coroutine itself.
        CoroutineScope contextHolder = scope;
        // A new FocusCategoryCoroutine is built on every call, so repeated calls never share
        // coroutine state.
        switch (variant) {
            case 0:
                Derive.launchTask(contextHolder, null, null, new FocusCategoryCoroutine(viewModel, categories, listState, focusRequester, activeCategory, null), 3);
                return result;
            default:
                Derive.launchTask(contextHolder, null, null, new FocusCategoryCoroutine(viewModel, categories, listState, focusRequester, activeCategory, null), 3);
                return result;
        }
    }
}
