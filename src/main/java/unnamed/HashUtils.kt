package unnamed

// Outlined steps of a data class's hashCode: (hash + value.hashCode()) * factor.

object HashUtils {
    @JvmStatic fun combine(hash: Int, factor: Int, value: Any?): Int = (hash + value.hashCode()) * factor
    @JvmStatic fun combineLong(hash: Int, factor: Int, value: Long): Int = (hash + value.hashCode()) * factor
    @JvmStatic fun combineBoolean(hash: Int, factor: Int, value: Boolean): Int = (hash + value.hashCode()) * factor
}
