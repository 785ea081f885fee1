package unnamed

import androidx.compose.runtime.MutableState

/** mutableStateOf, as an [ObservableState]. */
object MutableStateFactory {
    @JvmStatic fun mutableStateOf(value: Any?): ObservableState = ObservableState.of(androidx.compose.runtime.mutableStateOf(value))

    /** rememberUpdatedState (PlayerScreens). */
    @JvmStatic fun rememberUpdatedState(value: Any?, composer: Composer): MutableValue = rememberUpdatedValue(value, composer)

    /** Media3's Assertions.checkState, under the same name. */
    @JvmStatic fun checkState(expression: Boolean) = checkPlayerState(expression)
}

/** MutableState under the copies' name. */
interface ObservableState : MutableState<Any?> {
    companion object {
        @JvmStatic
        fun of(state: MutableState<Any?>): ObservableState = state as? ObservableState ?: StateRef(state)
    }
}
