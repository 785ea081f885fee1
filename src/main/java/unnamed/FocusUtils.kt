package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.math.roundToLong

/** Helpers the copies call under this name. */
object FocusUtils {
    @JvmStatic fun roundToLong(value: Double): Long = value.roundToLong()

    /** fuseSharedFlow: a shared flow keeps no own buffer or context, so it is returned as it is. */
    @JvmStatic fun withContext(flow: ContextualFlow, scope: CoroutineScope?, capacity: Int, step: FlowStep?): ContextualFlow = flow
}
