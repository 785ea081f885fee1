package unnamed

/*
 * Names of the copied collections: kotlinx.collections.immutable's ordered set, androidx.collection's
 * array map, kotlin's sequences and the composer's pending-group offsets.
 */

/**
 * The ordered set's map: each element maps to the element after it (the links of
 * PersistentOrderedSet, its next half).
 */
class HashTrieMap(private val next: Map<Any?, Any?>) {
    @JvmField val size = next.size
    fun containsKey(key: Any?) = key in next
    fun get(key: Any?): Any? = next[key]

    companion object {
        @JvmField val EMPTY = HashTrieMap(emptyMap())
    }
}

/** Walks the ordered set from its first element. */
class OrderedSetIterator(private var nextElement: Any?, private val map: HashTrieMap) : Iterator<Any?> {
    private var index = 0
    override fun hasNext() = index < map.size
    override fun next(): Any? {
        if (!hasNext()) throw NoSuchElementException()
        val element = nextElement
        index++
        nextElement = map.get(element)
        return element
    }
}

/** SimpleArrayMap, as the key view reads it: [count] is a field; only the keys are held. */
class IndexedStore {
    @JvmField var count = 0
    private val keys = ArrayList<Any?>()

    fun indexOfKey(key: Any?) = keys.indexOf(key)
    fun keyAt(index: Int): Any? = keys[index]
    fun isEmpty() = count == 0

    fun removeAt(index: Int): Any? {
        count--
        return keys.removeAt(index)
    }

    fun clear() {
        keys.clear()
        count = 0
    }
}

/** The array map's index-based iterator; kind 1 walks the keys. */
class KeyIterator(private val map: IndexedStore, private val kind: Byte) : Iterator<Any?> {
    private var index = 0
    override fun hasNext() = index < map.count
    override fun next(): Any? {
        if (!hasNext()) throw NoSuchElementException()
        return map.keyAt(index++)
    }
}

/** A sequence's predicate, as its iterators call it. */
fun interface ItemTest {
    fun test(item: Any?): Any?
}

/** FilteringSequence: the items of [sequence] whose test result is [sendWhen]. */
class FilteringSequence(@JvmField val sequence: Sequence<Any?>, @JvmField val sendWhen: Boolean, @JvmField val predicate: ItemTest) : Sequence<Any?> {
    override fun iterator(): Iterator<Any?> = FilteringIterator(this)
}

/** TakeWhileSequence: the items of [sequence] up to the first that fails [predicate]. */
class TakeWhileSequence(@JvmField val sequence: Sequence<Any?>, @JvmField val predicate: ItemTest) : Sequence<Any?> {
    override fun iterator(): Iterator<Any?> = FilteringIterator(this)
}

/** The end of an iteration. */
object IterationEnd {
    @JvmStatic fun fail(): Nothing = throw NoSuchElementException()
}

/** lazy { }. */
class LazyRef(initializer: () -> Any?) : Lazy<Any?> by lazy(initializer)

/** A group of the pending list: its key and node count. */
class Span(@JvmField val key: Int, @JvmField val length: Int)

/** Where a group starts among the pending nodes, and its node count. */
class SpanOffset(@JvmField val index: Int, @JvmField var offset: Int, @JvmField var length: Int)

/** The pending groups by key (Pending.keyMap), made when first read. */
class OffsetMapInitializer(private val map: IndexedOffsetMap) : () -> Any? {
    override fun invoke(): Any? = map.hunks.groupBy { (it as Span).key }
}
