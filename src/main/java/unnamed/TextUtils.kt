package unnamed

/** Stdlib string helpers (not android.text.TextUtils). */
object TextUtils {
    @JvmStatic fun lastIndexOf(text: String, c: Char, startIndex: Int, defaults: Int): Int = text.lastIndexOf(c)
    @JvmStatic fun split(text: CharSequence, delimiters: Array<String>) = text.split(*delimiters)
}
