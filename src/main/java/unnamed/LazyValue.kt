package unnamed

/** kotlin.Lazy, under the name the Java code declares it with. */
interface LazyValue<out T> : Lazy<T>
