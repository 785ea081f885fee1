package unnamed

/** Stdlib collection calls in the shape the Java code makes them (count first, default masks). */
object CollectionUtils {
    /** joinToString(separator, prefix, postfix); transform and mask are the default-call shape. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun joinToString(items: Iterable<*>, separator: CharSequence, prefix: CharSequence?, postfix: CharSequence?, transform: Any?, mask: Int) =
        items.joinToString(separator, prefix ?: "", postfix ?: "", transform = transform as ((Any?) -> CharSequence)?)

    @JvmStatic fun <T> plus(items: Collection<T>, more: Iterable<T>) = ArrayList(items + more)

    /** drop, count first. */
    @JvmStatic fun <T> drop(count: Int, items: Iterable<T>) = items.drop(count)

    /** take, count first. */
    @JvmStatic fun <T> take(count: Int, items: Iterable<T>) = items.take(count)
}
