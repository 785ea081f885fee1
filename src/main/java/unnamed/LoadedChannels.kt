package unnamed

/** The stored live channels in order, with each one's position by stream id. */
class LoadedChannels(@JvmField val channels: List<CatalogueStream>, @JvmField val index: Map<Int, Int>)
