/*
 * Static wrappers let Java call Kotlin's String and CharSequence extension functions, each
 * forwarding its arguments to the matching stdlib call.
 */
package unnamed

/** Kotlin stdlib string functions, as the Java code calls them. */
object KotlinStrings {
    @JvmStatic fun lastIndexOf(text: String, c: Char, startIndex: Int, defaults: Int): Int = text.lastIndexOf(c)
    /**
     * The spread operator passes the array's elements as the vararg delimiters.
     */
    @JvmStatic fun split(text: CharSequence, delimiters: Array<String>) = text.split(*delimiters)
    @JvmStatic fun split(text: CharSequence, delimiters: CharArray) = text.split(*delimiters)
    @JvmStatic fun isBlank(text: CharSequence) = text.isBlank()
    /**
     * take throws IllegalArgumentException for a negative n and returns the whole text when n
     * exceeds its length.
     */
    @JvmStatic fun take(text: String, n: Int) = text.take(n)
    @JvmStatic fun removePrefix(text: String, prefix: CharSequence) = text.removePrefix(prefix)
    @JvmStatic fun trim(text: CharSequence) = text.trim()
}
