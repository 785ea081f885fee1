package unnamed

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/** ComposableLambdaImpl(key, tracked, block); [of] names a remembered one (LibraryComposables.rememberLambda). */
class ComposableContent private constructor(@JvmField val lambda: ComposableLambda) : unnamed.ComposableLambda(lambda) {
    /** invoke(p1, p2, p3, composer, changed), as ComposableLambdaImpl's restart calls it. */
    fun render(p1: Any?, p2: Any?, p3: Any?, composer: Composer, changed: Int): Any? = lambda.invoke(p1, p2, p3, composer.real, changed)

    constructor(key: Int, tracked: Boolean, block: Any) : this(composableLambdaInstance(key, tracked, block))

    /** invoke(scope, composer, changed), as the Java code calls it. */
    fun render(a: Any?, b: Any?, c: Any?): Any? = lambda.invoke(a, (b as Composer).real, c as Int)

    companion object {
        fun of(lambda: ComposableLambda): ComposableContent = ComposableContent(lambda)
    }
}
