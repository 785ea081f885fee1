package unnamed

// The Kotlin runtime's throw helpers under the names the copies call; each throws.

/**
 * The throw helpers, and under the same name a ListenerSet event of the audio output's stream
 * callback (tags 9 and 10: offload data request, presentation ended), which no listener here takes.
 */
class ErrorLogger(@JvmField val tag: Byte) : (Any?) -> Any? {
    override fun invoke(listener: Any?): Any? = Unit

    companion object {
        @JvmStatic fun illegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
        @JvmStatic fun illegalState(message: String): Nothing = throw IllegalStateException(message)
    }
}

object Logger {
    @JvmStatic fun illegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
    @JvmStatic fun noSuchElement(message: String): Nothing = throw NoSuchElementException(message)
}

object ReUtils {
    @JvmStatic fun fail(message: String): Nothing = throw IllegalArgumentException(message)
}

object Assertions {
    @JvmStatic fun fail(message: String): Nothing = throw IllegalStateException(message)
}

object WhenHelpers {
    @JvmStatic fun noBranchMatched(): Nothing = throw NoWhenBranchMatchedException()
}
