/*
 * Serializes Double values for kotlinx.serialization through one shared instance and a primitive
 * descriptor, reading and writing through the decoder's and encoder's double calls.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class DoubleSerializer implements KSerializer {
    public static final DoubleSerializer INSTANCE = new DoubleSerializer();
    /**
     * The descriptor reports the primitive DOUBLE kind under the serial name kotlin.Double.
     */
    public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.Double", PrimitiveKind.DOUBLE.INSTANCE);

    /**
     * Returns whatever decoder.decodeDouble() gives, without a cast.
     */
    @Override public final Object deserialize(Decoder decoder) { return decoder.decodeDouble(); }

    @Override public final SerialDescriptor getDescriptor() { return descriptor; }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // Any Number is accepted and converted with doubleValue. An object that is not a Number
        // makes the cast throw ClassCastException.
        encoder.encodeDouble(((Number) obj).doubleValue());
    }
}
