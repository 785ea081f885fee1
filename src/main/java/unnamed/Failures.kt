package unnamed

/** require(false) { message }. */
object Failures {
    @JvmStatic fun raise(message: String): Nothing = throw IllegalArgumentException(message)
}
