package unnamed

/** Collection and lazy helpers outlined under this name. */
object MapUtils {
    /** The pairs of PlayerScreens' progress list. */
    @JvmStatic fun toMap(pairs: List<*>): Map<Any?, Any?> = pairs.associate { (it as KeyValue).key to it.value }

    /** mapOf(pairs). */
    @JvmStatic fun <K, V> toMap(pairs: Array<out Pair<K, V>>): Map<K, V> = mapOf(*pairs)

    /** lazy(mode, initializer). */
    @JvmStatic fun <T> lazy(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> = kotlin.lazy(mode, initializer)
    @JvmStatic fun <T> lazyOf(mode: LazyThreadSafetyMode, initializer: () -> T): LazyValue<T> =
        kotlin.lazy(mode, initializer).let { lazy -> object : LazyValue<T>, Lazy<T> by lazy {} }
}

/** LazyThreadSafetyMode's constants. */
object LazyMode {
    @JvmField val SYNCHRONIZED = LazyThreadSafetyMode.SYNCHRONIZED
    @JvmField val PUBLICATION = LazyThreadSafetyMode.PUBLICATION
    @JvmField val NONE = LazyThreadSafetyMode.NONE
}
