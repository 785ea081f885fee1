package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** The surface's start inset, and launch for a Java suspend lambda. */
object Derive {
    /** The surface's start inset for its shape (none here). */
    @JvmStatic fun measure(shape: Any?, density: androidx.compose.ui.unit.Density, composer: Composer): Float = 0f

    /** scope.launch(context, start) { block } in the default-arguments form; [block] is a Java suspend lambda. */
    @JvmStatic
    fun launchTask(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Any?, mask: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT) { callJava(block, this) }
}
