package unnamed

/** The R8-outlined string and hash steps of the copies' toString and hashCode. */
object StringUtils {
    /** Appends [value] and [end] and returns the text. */
    @JvmStatic fun appendValue(sb: StringBuilder, value: Float, end: Char): String = sb.append(value).append(end).toString()

    @JvmStatic fun appendFloat(sb: StringBuilder, value: Float, end: Char): String = appendValue(sb, value, end)

    /** (hash + value.hashCode()) * factor. */
    @JvmStatic fun hashStep(value: Float, hash: Int, factor: Int): Int = (hash + value.hashCode()) * factor
}
