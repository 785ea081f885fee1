/*
 * Adapts Compose state and lazy lists to the signatures that other code calls, each taking a
 * Composer wrapper and running the real composable inside composer.runIn. mutableStateOf hands its
 * state back as an ObservableState. lazyRow and lazyColumn read only modifier, state, padding,
 * arrangement and content. The other parameters are accepted and left alone.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** mutableStateOf, as an [ObservableState]. */
object MutableStateFactory {
    /**
     * The real state goes through ObservableState.of, which wraps it in a StateRef unless it
     * already is an ObservableState.
     */
    @JvmStatic fun mutableStateOf(value: Any?): ObservableState = ObservableState.of(androidx.compose.runtime.mutableStateOf(value))

    /** rememberUpdatedState (PlayerScreens). */
    @JvmStatic fun rememberUpdatedState(value: Any?, composer: Composer): MutableValue = rememberUpdatedValue(value, composer)

    /** Media3's Assertions.checkState, under the same name. */
    @JvmStatic fun checkState(expression: Boolean) = checkPlayerState(expression)
    /** LazyRow(modifier, state, contentPadding, horizontalArrangement, …, content); only these are read. */
    @JvmStatic
    fun lazyRow(modifier: Modifier?, state: ListState?, padding: PaddingValues?, arrangement: Arrangement.Horizontal?, alignment: Any?, fling: Any?, reverse: Boolean,
                overscroll: Any?, content: Action, composer: Composer, changed: Int, defaults: Int) = composer.runIn {
        // Each null argument falls back to the library default: the empty Modifier, a freshly
        // remembered list state, zero padding and Start. The content action receives the
        // LazyListScope as its argument.
        LazyRow(modifier ?: Modifier, state?.state ?: rememberLazyListState(), padding ?: PaddingValues(0.dp),
            horizontalArrangement = arrangement ?: Arrangement.Start) { content(this) }
    }

    /** LazyColumn, as lazyRow. */
    @JvmStatic
    fun lazyColumn(modifier: Modifier?, state: ListState?, padding: PaddingValues?, arrangement: Arrangement.Vertical?, alignment: Any?, fling: Any?, reverse: Boolean,
                   overscroll: Any?, content: Action, composer: Composer, changed: Int, defaults: Int) = composer.runIn {
        // Same fallbacks as lazyRow, with Top as the default vertical arrangement.
        LazyColumn(modifier ?: Modifier, state?.state ?: rememberLazyListState(), padding ?: PaddingValues(0.dp),
            verticalArrangement = arrangement ?: Arrangement.Top) { content(this) }
    }
}

/** MutableState under the copies' name. */
interface ObservableState : MutableState<Any?> {
    companion object {
        /**
         * A state that already implements ObservableState is returned as it is, so passing a
         * wrapped state through again adds no second StateRef layer.
         */
        @JvmStatic
        fun of(state: MutableState<Any?>): ObservableState = state as? ObservableState ?: StateRef(state)
    }
}
