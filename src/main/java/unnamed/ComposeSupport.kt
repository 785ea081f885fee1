package unnamed

/** Ranges as the copies read them. */
object ComposeSupport {
    /** start until end, with first and last as fields. */
    @JvmStatic fun until(start: Int, end: Int): IndexRange = IndexRange(start, end - 1)
}

/** An IntRange whose bounds are fields. */
class IndexRange(@JvmField val first: Int, @JvmField val last: Int)
