package unnamed

/**
 * A ListenerSet event of the audio output's stream callback (tags 9 and 10: offload data request,
 * presentation ended), which no listener here takes.
 */
class AudioStreamEvent(@JvmField val tag: Byte) : (Any?) -> Any? {
    override fun invoke(listener: Any?): Any? = Unit
}
