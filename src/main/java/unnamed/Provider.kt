package unnamed

/** A provider of one value (Dagger's Provider). */
fun interface Provider {
    fun get(): Any?
}
