package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer

/** Constants and helpers outlined under this name. */
object Derive {
    /** EMPTY_SERIALIZER_ARRAY. */
    @JvmField val EMPTY: Array<KSerializer<*>> = arrayOf()
    @JvmField val EMPTY_SERIALIZERS: Array<KSerializer<*>> = EMPTY

    /** scope.launch(context, start) { block } in the default-arguments form; [block] is a Java suspend lambda. */
    @JvmStatic
    fun launchTask(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Any?, mask: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT) { callJava(block, this) }
}
