@file:OptIn(InternalSerializationApi::class, SealedSerializationApi::class)

package unnamed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SealedSerializationApi
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildSerialDescriptor

/** A primitive descriptor (the library's PrimitiveSerialDescriptor), as DoubleSerializer builds it. */
class PrimitiveDescriptor(name: String, kind: PrimitiveKind) : SerialDescriptor by buildSerialDescriptor(name, kind)
