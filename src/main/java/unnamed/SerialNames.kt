@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

// kotlinx.serialization's plugin names as the Java models spell them.

/** Class markers the compiler plugin put on the models and their serializers; no effect at run time. */
annotation class SerialModel
annotation class SerializableModel
annotation class GeneratedApi
annotation class InternalSerializerApi
annotation class SerializerAnnotation

/** GeneratedSerializer. */
interface GeneratedClassSerializer<T> : GeneratedSerializer<T>
interface CompiledSerializer<T> : GeneratedSerializer<T>

/** UnknownFieldException (final in the library). */
class UnknownIndexException(index: Int) : SerializationException("An unknown field for index $index")
class UnknownFieldIndexException(index: Int) : SerializationException("An unknown field for index $index")

/** The library's LongSerializer and StringSerializer. */
object LongValueSerializer : KSerializer<Long> by Long.serializer()
object StringValueSerializer : KSerializer<String> by String.serializer()

/** EMPTY_SERIALIZER_ARRAY. */
object SerializerArrays {
    @JvmField val EMPTY: Array<KSerializer<*>> = arrayOf()
}

/** throwMissingFieldException: a MissingFieldException naming the absent required keys. */
object PluginExceptions {
    @JvmStatic fun throwMissingField(seen: Int, required: Int, descriptor: SerialDescriptor) =
        throwMissingFieldException(seen, required, descriptor)
}
object SerializationErrors {
    @JvmStatic fun throwMissingFields(seen: Int, required: Int, descriptor: SerialDescriptor) =
        throwMissingFieldException(seen, required, descriptor)
}
