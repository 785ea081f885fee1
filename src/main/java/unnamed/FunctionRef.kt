package unnamed

/**
 * kotlin's FunctionReferenceImpl: a reference to a function or constructor (Foo::bar), with its
 * arity, owner, name and JVM signature. A small type: the real one can't be a Java class's
 * superclass together with a typed function interface.
 */
abstract class FunctionRef(
    @JvmField val arity: Int,
    @JvmField val owner: Class<*>,
    @JvmField val name: String,
    @JvmField val signature: String,
    @JvmField val flags: Int,
)
