package unnamed

/** The R8-outlined string and hash steps of the copies' toString and hashCode. */
object StringUtils {
    /** The key hash's set and the node hook together (an outline). */
    @JvmStatic fun setKeyHashAndInit(hash: Int, composer: Composer, setter: (Any?, Any?) -> Any?, composer2: Composer, hook: (Any?) -> Any?) =
        NodeValueUpdates.setKeyHashAndInit(hash, composer, setter, composer2, hook)

    /** Log.w(tag, prefix + value). */
    @JvmStatic fun formatWarning(value: Int, prefix: String, tag: String) {
        android.util.Log.w(tag, prefix + value)
    }

    /** Appends [value] and [end] and returns the text. */
    @JvmStatic fun appendValue(sb: StringBuilder, value: Float, end: Char): String = sb.append(value).append(end).toString()

    /** (hash + value.hashCode()) * factor. */
    @JvmStatic fun hashStep(value: Float, hash: Int, factor: Int): Int = (hash + value.hashCode()) * factor
}
