package unnamed

/** joinToString in the default-arguments call shape that Java uses. */
object ListUtils {
    /** joinToString(separator, prefix, postfix); transform and mask are the default-call shape. */
    @JvmStatic fun join(items: Iterable<*>?, separator: CharSequence, prefix: CharSequence?, postfix: CharSequence?, transform: Any?, mask: Int) =
        (items ?: emptyList<Any?>()).joinToString(separator, prefix ?: "", postfix ?: "")
}
