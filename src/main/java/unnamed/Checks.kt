package unnamed

/** The stdlib's check helpers (Intrinsics.areEqual, check, error) under the copies' name. */
object Checks {
    @JvmStatic fun areEqual(a: Any?, b: Any?): Boolean = a == b

    /** check(false) { message }. */
    @JvmStatic fun check(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic fun fail(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic fun illegalState(message: String): Nothing = throw IllegalStateException(message)
}
