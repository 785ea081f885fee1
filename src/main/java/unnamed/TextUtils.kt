package unnamed

/** Stdlib string helpers (not android.text.TextUtils). */
object TextUtils {
    @JvmStatic fun split(text: CharSequence, delimiters: Array<String>) = text.split(*delimiters)
}
