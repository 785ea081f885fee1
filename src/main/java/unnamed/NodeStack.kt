package unnamed

/**
 * MutableVector: the first [size] items of [content], which grows by doubling. The array keeps the
 * element type it was made with.
 */
@Suppress("UNCHECKED_CAST")
class NodeStack(initial: Array<out Any?>) {
    @JvmField var content: Array<Any?> = initial as Array<Any?>
    @JvmField var size = 0

    fun add(item: Any?): Boolean {
        if (size == content.size) content = content.copyOf(maxOf(1, size * 2))
        content[size++] = item
        return true
    }

    fun removeAt(index: Int): Any? {
        val item = content[index]
        System.arraycopy(content, index + 1, content, index, size - index - 1)
        content[--size] = null
        return item
    }

    fun <T> removeLastOrNull(): T? = if (size == 0) null else removeAt(size - 1) as T

    fun clear() {
        content.fill(null, 0, size)
        size = 0
    }
}
