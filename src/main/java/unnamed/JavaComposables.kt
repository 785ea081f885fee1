package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.Composer as RealComposer

/*
 * How the decompiled Java composables meet real Compose, for the facades:
 * - a facade runs a real composable inside the Java call with [runIn];
 * - a Java lambda class (which casts its composer argument to x31) goes to a real API through
 *   [javaLambda], which hands it a wrapped composer.
 */

/** Runs [content] in the Java caller's composition and returns its value. */
@Suppress("UNCHECKED_CAST")
fun <R> Composer.runIn(content: @Composable () -> R): R =
    (content as (RealComposer, Int) -> R)(real, 1).also { refresh() }

/** A Java lambda class as real Compose calls it: the composer argument becomes an [x31]. */
@Suppress("UNCHECKED_CAST")
class JavaLambda(@JvmField val body: Any) : (Any?, Any?) -> Any?, (Any?, Any?, Any?) -> Any?,
    (Any?, Any?, Any?, Any?) -> Any?, (Any?, Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(c: Any?, changed: Any?): Any? =
        (body as (Any?, Any?) -> Any?)(Composer.wrap(c), changed)

    override fun invoke(a: Any?, c: Any?, changed: Any?): Any? =
        (body as (Any?, Any?, Any?) -> Any?)(a, Composer.wrap(c), changed)

    override fun invoke(a: Any?, b: Any?, c: Any?, changed: Any?): Any? =
        (body as (Any?, Any?, Any?, Any?) -> Any?)(a, b, Composer.wrap(c), changed)

    override fun invoke(a: Any?, b: Any?, d: Any?, c: Any?, changed: Any?): Any? =
        (body as (Any?, Any?, Any?, Any?, Any?) -> Any?)(a, b, d, Composer.wrap(c), changed)

    override fun equals(other: Any?) = other is JavaLambda && other.body == body
    override fun hashCode() = body.hashCode()
}

/** [body] as real Compose may call it: Compose's own lambdas pass through, Java ones are adapted. */
@Suppress("UNCHECKED_CAST")
fun <F> javaLambda(body: Any?): F = (if (body is x30) body.lambda else if (body == null || body is ComposableLambda) body else javaBlock(body)) as F

/**
 * A Java lambda class adapted as one function type of its own arity (the composer argument
 * wrapped): what a ComposableLambda runs, which casts its block to that one FunctionN (Kotlin
 * takes the first FunctionN that a multi-arity object implements as its arity).
 */
@Suppress("UNCHECKED_CAST")
fun javaBlock(body: Any): Any = when (body) {
    is Function5<*, *, *, *, *, *> -> object : (Any?, Any?, Any?, Any?, Any?) -> Any? {
        override fun invoke(a: Any?, b: Any?, d: Any?, c: Any?, changed: Any?) =
            (body as (Any?, Any?, Any?, Any?, Any?) -> Any?)(a, b, d, Composer.wrap(c), changed)
    }
    is Function4<*, *, *, *, *> -> object : (Any?, Any?, Any?, Any?) -> Any? {
        override fun invoke(a: Any?, b: Any?, c: Any?, changed: Any?) = (body as (Any?, Any?, Any?, Any?) -> Any?)(a, b, Composer.wrap(c), changed)
    }
    is Function3<*, *, *, *> -> object : (Any?, Any?, Any?) -> Any? {
        override fun invoke(a: Any?, c: Any?, changed: Any?) = (body as (Any?, Any?, Any?) -> Any?)(a, Composer.wrap(c), changed)
    }
    else -> object : (Any?, Any?) -> Any? {
        override fun invoke(c: Any?, changed: Any?) = (body as (Any?, Any?) -> Any?)(Composer.wrap(c), changed)
    }
}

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
