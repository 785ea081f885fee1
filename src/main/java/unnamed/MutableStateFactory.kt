package unnamed

import androidx.compose.runtime.MutableState

/** mutableStateOf, as an [ObservableState]. */
object MutableStateFactory {
    @JvmStatic fun mutableStateOf(value: Any?): ObservableState = ObservableState.of(androidx.compose.runtime.mutableStateOf(value))
}

/** MutableState under the copies' name. */
interface ObservableState : MutableState<Any?> {
    companion object {
        @JvmStatic
        fun of(state: MutableState<Any?>): ObservableState = state as? ObservableState ?: object : ObservableState, MutableState<Any?> by state {}
    }
}
