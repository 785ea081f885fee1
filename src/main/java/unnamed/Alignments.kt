package unnamed

/** Constants of the Java code; [endMarker] is the end-of-chain marker of the ordered set copy (EndOfChain). */
object Alignments {
    @JvmField val endMarker: Alignments = this
}
