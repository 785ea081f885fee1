package unnamed

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/** ComposableLambdaImpl(key, tracked, block). */
class x30(key: Int, tracked: Boolean, block: Any) : ComposableLambda by composableLambdaInstance(key, tracked, block)
