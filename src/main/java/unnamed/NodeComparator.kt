package unnamed

/** Merged comparators; tag 11 orders streams as the provider listed them. */
class NodeComparator(private val tag: Byte) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?) = (a as Channel2).sortIndex.compareTo((b as Channel2).sortIndex)
}
