package unnamed

/** require(false) { message } and check(false) { message }, as the Java copies call them. */
object Checks {
    /** require(false) { message }. */
    @JvmStatic fun illegalArgument(message: String): Nothing = throw IllegalArgumentException(message)

    /** check(false) { message }. */
    @JvmStatic fun illegalState(message: String): Nothing = throw IllegalStateException(message)
}
