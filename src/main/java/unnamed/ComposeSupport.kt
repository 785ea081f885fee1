package unnamed

/**
 * Ranges as the copies read them; the Updater under ChannelInfoOverlay's names; and the base of the
 * copied lazy-list content (LazyLayoutIntervalContent, ListContentBuilder).
 */
abstract class ComposeSupport {
    abstract fun getIntervals(): IntervalList

    companion object {
        /** start until end, with first and last as fields. */
        @JvmStatic fun until(start: Int, end: Int): IndexRange = IndexRange(start, end - 1)

        @JvmStatic fun set(setter: NodeSetter, composer: Composer, value: Any?) = NodeValueUpdates.setValue(setter, composer, value)
        @JvmStatic fun setKeyHash(composer: Composer, keyHash: Int, setter: NodeSetter) = NodeValueUpdates.set(composer, keyHash, setter)
        @JvmStatic fun apply(composer: Composer, hook: NodeCallback) = NodeValueUpdates.init(composer, hook)
    }
}

/** An IntRange whose bounds are fields. */
class IndexRange(@JvmField val first: Int, @JvmField val last: Int)
