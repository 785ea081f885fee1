package unnamed

// The Kotlin runtime's throw helpers under the names the copies call; each throws.

object ErrorLogger {
    @JvmStatic fun illegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
    @JvmStatic fun illegalState(message: String): Nothing = throw IllegalStateException(message)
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
