package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.Composer as RealComposer

/*
 * How the Java composables meet real Compose, for the Kotlin objects they call:
 * - such an object runs a real composable inside the Java call with [runIn];
 * - a Java lambda class (which casts its composer argument to Composer) goes to a real API through
 *   [javaLambda], which hands it a wrapped composer.
 */

/** Runs [content] in the Java caller's composition and returns its value. */
@Suppress("UNCHECKED_CAST")
fun <R> Composer.runIn(content: @Composable () -> R): R =
    (content as (RealComposer, Int) -> R)(real, 1).also { refresh() }

/**
 * A Java lambda class as real Compose calls it: the composer argument becomes an [Composer]. Kotlin's
 * casts to a function type check the arity (the first FunctionN a class implements), so there is
 * one class for each arity: [JavaLambda] (composer, changed), [JavaLambda3] and [JavaLambda4].
 */
@Suppress("UNCHECKED_CAST")
open class JavaLambda(@JvmField val body: Any) : (Any?, Any?) -> Any? {
    override fun invoke(c: Any?, changed: Any?): Any? =
        (body as (Any?, Any?) -> Any?)(Composer.wrap(c), changed)

    override fun equals(other: Any?) = other is JavaLambda && other.body == body
    override fun hashCode() = body.hashCode()

    companion object {
        /** The adapter of [body]'s arity. */
        @JvmStatic
        fun of(body: Any): Any = when (body) {
            is Function5<*, *, *, *, *, *> -> JavaLambda5(body)
            is Function4<*, *, *, *, *> -> JavaLambda4(body)
            is Function3<*, *, *, *> -> JavaLambda3(body)
            else -> JavaLambda(body)
        }
    }
}

@Suppress("UNCHECKED_CAST")
class JavaLambda3(@JvmField val body: Any) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(a: Any?, c: Any?, changed: Any?): Any? =
        (body as (Any?, Any?, Any?) -> Any?)(a, Composer.wrap(c), changed)

    override fun equals(other: Any?) = other is JavaLambda3 && other.body == body
    override fun hashCode() = body.hashCode()
}

@Suppress("UNCHECKED_CAST")
class JavaLambda4(@JvmField val body: Any) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(a: Any?, b: Any?, c: Any?, changed: Any?): Any? =
        (body as (Any?, Any?, Any?, Any?) -> Any?)(a, b, Composer.wrap(c), changed)

    override fun equals(other: Any?) = other is JavaLambda4 && other.body == body
    override fun hashCode() = body.hashCode()
}

@Suppress("UNCHECKED_CAST")
class JavaLambda5(@JvmField val body: Any) : (Any?, Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(a: Any?, b: Any?, d: Any?, c: Any?, changed: Any?): Any? =
        (body as (Any?, Any?, Any?, Any?, Any?) -> Any?)(a, b, d, Composer.wrap(c), changed)

    override fun equals(other: Any?) = other is JavaLambda5 && other.body == body
    override fun hashCode() = body.hashCode()
}

/** [body] as real Compose may call it: Compose's own lambdas pass through, Java ones are adapted. */
@Suppress("UNCHECKED_CAST")
fun <F> javaLambda(body: Any?): F = (if (body is ComposableContent) body.lambda else if (body == null || body is ComposableLambda) body else JavaLambda.of(body)) as F

/** A Java lambda class adapted as the one function type of its own arity (the TV home's name). */
fun javaBlock(body: Any): Any = JavaLambda.of(body)

/** A Java composable lambda (composer, changed) as a Kotlin composable. */
@Suppress("UNCHECKED_CAST")
fun composable2(body: Any?): @Composable () -> Unit = javaLambda(body)

/**
 * A Java composable lambda (scope, composer, changed) as a Kotlin composable with a receiver. The
 * casts stay unchecked: Kotlin's checked cast to a function type takes the first FunctionN that
 * a multi-arity lambda (ComposableLambdaImpl, JavaLambda) implements as its arity.
 */
@Suppress("UNCHECKED_CAST")
fun <S> composable3(body: Any?): @Composable S.() -> Unit = javaLambda(body)
