package unnamed

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/** ComposableLambdaImpl(key, tracked, block); [of] names a remembered one (yk.P). */
class x30 private constructor(@JvmField val lambda: ComposableLambda) : ComposableLambda by lambda {
    constructor(key: Int, tracked: Boolean, block: Any) : this(composableLambdaInstance(key, tracked, block))

    /** invoke(scope, composer, changed), as the Java code calls it. */
    fun f(a: Any?, b: Any?, c: Any?): Any? = lambda.invoke(a, (b as Composer).real, c as Int)

    companion object {
        fun of(lambda: ComposableLambda): x30 = x30(lambda)
    }
}
