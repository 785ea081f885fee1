/*
 * Wraps a CompositeEncoder so model serializers can call its element encoders by short names, with
 * every other call delegated to the wrapped encoder. Long and Boolean elements take two calls:
 * encodeElement records the descriptor and index, then encodeLong or encodeBoolean writes the
 * value at that position.
 */
package unnamed

import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

/**
 * CompositeEncoder, with the short names the models call it by, and AbstractEncoder's
 * encodeElement(descriptor, index) followed by encodeLong/encodeBoolean.
 */
class ElementEncoder(private val output: CompositeEncoder) : CompositeEncoder by output {

    /**
     * Set only by encodeElement and null until then, so encodeLong or encodeBoolean called first
     * throws.
     */
    private var descriptor: SerialDescriptor? = null
    private var index = 0

    /** shouldEncodeElementDefault; formats such as Json answer for all elements alike. */
    fun encodesDefaults(descriptor: SerialDescriptor): Boolean = output.shouldEncodeElementDefault(descriptor, 0)
    fun shouldEncodeElementDefault(descriptor: SerialDescriptor): Boolean = encodesDefaults(descriptor)
    fun shouldEncodeDefaults(descriptor: SerialDescriptor): Boolean = encodesDefaults(descriptor)

    fun <T> encodeElement(descriptor: SerialDescriptor, index: Int, serializer: SerializationStrategy<T>, value: T) =
        output.encodeSerializableElement(descriptor, index, serializer, value)
    fun <T : Any> encodeNullableElement(descriptor: SerialDescriptor, index: Int, serializer: SerializationStrategy<T>, value: T?) =
        output.encodeNullableSerializableElement(descriptor, index, serializer, value)
    fun encodeString(descriptor: SerialDescriptor, index: Int, value: String) = output.encodeStringElement(descriptor, index, value)
    /**
     * Takes the index before the descriptor, unlike the other element methods, and reorders them
     * for the wrapped call.
     */
    fun encodeIntElement(index: Int, value: Int, descriptor: SerialDescriptor) = output.encodeIntElement(descriptor, index, value)
    fun finish(descriptor: SerialDescriptor) = output.endStructure(descriptor)

    /**
     * Writes nothing; the recorded position is used by each later encodeLong or encodeBoolean
     * until replaced.
     */
    fun encodeElement(descriptor: SerialDescriptor, index: Int) {
        this.descriptor = descriptor
        this.index = index
    }
    fun encodeLong(value: Long) = output.encodeLongElement(descriptor!!, index, value)
    fun encodeBoolean(value: Boolean) = output.encodeBooleanElement(descriptor!!, index, value)
}
