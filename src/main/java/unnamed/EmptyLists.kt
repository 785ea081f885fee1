package unnamed

object EmptyLists {
    @JvmField val EMPTY: List<Nothing> = emptyList()
}

object EmptySets {
    @JvmField val EMPTY: Set<Nothing> = emptySet()
}
