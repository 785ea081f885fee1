package unnamed

/*
 * The Kotlin function types under the names the Java code gives them (CallbackN takes N
 * arguments). Each extends the real kotlin.jvm.functions type, so a class that implements one is
 * accepted wherever the libraries take a lambda; a second name for invoke (execute, apply)
 * forwards to the real one.
 */

/** Function0. */
fun interface Callback0 : () -> Any?

/** Function1. */
fun interface Callback1 : (Any?) -> Any?

/** Function2. */
fun interface Callback2 : (Any?, Any?) -> Any?

/** Function3. */
fun interface Callback3 : (Any?, Any?, Any?) -> Any?

/** Function5. */
fun interface Callback5 : (Any?, Any?, Any?, Any?, Any?) -> Any?

/** Function0 whose body is `execute()`. */
fun interface Thunk : () -> Any? {
    fun execute(): Any?
    override fun invoke(): Any? = execute()
}

/** Function0. */
fun interface ComposableSlot : () -> Any?, ComposableBase, AnyFunction

/** Function1; implementations give `invoke` or `apply`, callers use `invoke` or `accept`. */
interface Action : (Any?) -> Any? {
    fun apply(value: Any?): Any? = invoke(value)
    override fun invoke(value: Any?): Any? = apply(value)
    fun accept(value: Any?) {
        invoke(value)
    }
}

/** Function2. */
fun interface ComposableFunction2 : (Any?, Any?) -> Any?, AnyFunction

/** Function3. */
fun interface ComposableFunction3 : (Any?, Any?, Any?) -> Any?

/** Function4. */
fun interface ComposableFunction4 : (Any?, Any?, Any?, Any?) -> Any?
