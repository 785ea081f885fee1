package unnamed

/** Stdlib list helpers under their outlined name. */
object ListUtils {
    @JvmStatic fun <T> listOf(items: Array<out T>): List<T> = items.asList()
    @JvmStatic fun <T> toList(items: Iterable<T>): List<T> = items.toList()

    /** joinToString(separator, prefix, postfix); transform and mask are the default-call shape. */
    @JvmStatic fun join(items: Iterable<*>?, separator: CharSequence, prefix: CharSequence?, postfix: CharSequence?, transform: Any?, mask: Int) =
        (items ?: emptyList<Any?>()).joinToString(separator, prefix ?: "", postfix ?: "")

    @JvmStatic fun <T> sorted(items: Iterable<T>, comparator: Comparator<in T>) = items.sortedWith(comparator)
}
