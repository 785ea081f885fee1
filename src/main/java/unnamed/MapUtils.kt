package unnamed

/** Map building. */
object MapUtils {
    /** The pairs of PlayerScreens' progress list. */
    @JvmStatic fun toMap(pairs: List<*>): Map<Any?, Any?> = pairs.associate { (it as KeyValue).key to it.value }

    /** mapOf(pairs). */
    @JvmStatic fun <K, V> toMap(pairs: Array<out Pair<K, V>>): Map<K, V> = mapOf(*pairs)
}
