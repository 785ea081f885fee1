package unnamed

import androidx.compose.runtime.MutableState
import kotlin.coroutines.CoroutineContext

/** Sets a state's value, as its Java-style callers write it. */
fun <T> MutableState<T>.setValue(value: T) {
    this.value = value
}

/** The channel numbers a live list shows, in order (DetailsLoader kind 2). */
class LiveChannelIds(@JvmField val ids: List<Int>)

/** Result.throwOnFailure, for a result that is a failure's cause. */
fun throwIfThrowable(result: Any?) {
    if (result is Throwable) throw result
}

/** Whether a job or a context's job is active. */
fun isJobActive(value: Any?): Boolean = when (value) {
    is kotlinx.coroutines.Job -> value.isActive
    is CoroutineContext -> value[kotlinx.coroutines.Job]?.isActive ?: true
    else -> false
}
