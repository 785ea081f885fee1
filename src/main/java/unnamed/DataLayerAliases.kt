package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Library names under the short names DetailsLoader and ChannelTitleLoader use.

typealias n42<T> = MutableState<T>
typealias cs2 = ProduceStateScope<Any?>
typealias sh1 = Channel2

/** Sets a state's value, as its Java-style callers write it. */
fun <T> MutableState<T>.setValue(value: T) {
    this.value = value
}

/** withContext. */
object ch1 {
    @JvmStatic
    suspend fun <T> P(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T = withContext(context, block)

    /** A focused item's scale (1.05 while focused). */
    @JvmStatic fun s(modifier: androidx.compose.ui.Modifier, focused: Boolean): Modifier =
        modifier.graphicsLayer { val scale = if (focused) 1.05f else 1f; scaleX = scale; scaleY = scale }
}

/** Dispatchers.IO. */
object ne0 {
    @JvmField val m = Dispatchers.IO
}

/** getOrNull, index first. */
object v00 {
    @JvmStatic
    fun M0(index: Int, list: List<*>): Any? = list.getOrNull(index)

    /** firstOrNull. */
    @JvmStatic fun L0(list: List<*>): Any? = list.firstOrNull()
}

/** The channel numbers a live list shows, in order (DetailsLoader kind 2). */
class z44(@JvmField val a: List<Int>)

/** Result.throwOnFailure, for a result that is a failure's cause. */
fun ch1.k(result: Any?) {
    if (result is Throwable) throw result
}

/** Whether a job or a context's job is active. */
fun ch1.z(value: Any?): Boolean = when (value) {
    is kotlinx.coroutines.Job -> value.isActive
    is CoroutineContext -> value[kotlinx.coroutines.Job]?.isActive ?: true
    else -> false
}
