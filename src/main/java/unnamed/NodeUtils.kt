package unnamed

/** Intrinsics helpers as the copies call them. */
object NodeUtils {
    @JvmStatic fun equal(a: Any?, b: Any?): Boolean = a == b

    @JvmStatic fun areEqual(a: Any?, b: Any?): Boolean = a == b

    /** A lateinit property read before it was set. */
    @JvmStatic fun throwUninitialized(name: String): Nothing =
        throw UninitializedPropertyAccessException("lateinit property $name has not been initialized")
}
