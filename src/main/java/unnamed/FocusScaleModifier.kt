package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

object CoroutineHelpers {
    @JvmStatic
    suspend fun withContext(context: CoroutineContext, block: suspend CoroutineScope.() -> Any?): Any? =
        kotlinx.coroutines.withContext(context, block)

    /** A focused row grows a little. */
    @JvmStatic
    fun focusedScale(modifier: Modifier, focused: Boolean): Modifier = modifier.scale(if (focused) 1.03f else 1f)
}

object IoDispatcher {
    @JvmField
    val instance: CoroutineContext = Dispatchers.IO
}
