package unnamed

/**
 * Merged comparators; tag 11 orders streams as the provider listed them, [instance] (tag 0) is the
 * copied focus search's: its nodes keep their order.
 */
class NodeComparator(private val tag: Byte) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?) =
        if (tag.toInt() == 11) (a as CatalogueStream).sortIndex.compareTo((b as CatalogueStream).sortIndex) else 0

    companion object {
        @JvmField val instance = NodeComparator(0)
    }
}
