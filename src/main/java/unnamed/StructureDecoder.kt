package unnamed

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder

/** CompositeDecoder, with the short names some models call it by. */
class StructureDecoder(private val input: CompositeDecoder) : CompositeDecoder by input {
    fun nextIndex(descriptor: SerialDescriptor): Int = input.decodeElementIndex(descriptor)
    fun <T> decodeElement(descriptor: SerialDescriptor, index: Int, deserializer: DeserializationStrategy<T>, previous: T?): T =
        input.decodeSerializableElement(descriptor, index, deserializer, previous)
    fun <T : Any> decodeNullableElement(descriptor: SerialDescriptor, index: Int, deserializer: DeserializationStrategy<T?>, previous: T?): T? =
        input.decodeNullableSerializableElement(descriptor, index, deserializer, previous)
    fun decodeString(descriptor: SerialDescriptor, index: Int): String = input.decodeStringElement(descriptor, index)
    fun finish(descriptor: SerialDescriptor) = input.endStructure(descriptor)
}
