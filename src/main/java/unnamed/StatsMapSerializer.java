package unnamed;

import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * Encodes a StatsMap as a string-keyed map, and each call builds a new MapSerializer with the same
 * key and value serializers.
 */
public final class StatsMapSerializer implements KSerializer {

    public static final StatsMapSerializer INSTANCE = new StatsMapSerializer();
    public static final MapDescriptor descriptor = MapDescriptor.INSTANCE;
    @Override public final Object deserialize(Decoder decoder) {
        JsonFormatChecks.checkDecoder(decoder);
        StringSerializer kSerializer = StringSerializer.INSTANCE;
        ValueSerializer kSerializer2 = ValueSerializer.INSTANCE;
        // The decoded map is wrapped in a new StatsMap.
        return new StatsMap((Map)new MapSerializer(kSerializer, kSerializer2, (byte)1).deserialize(decoder));
    }


    @Override public final SerialDescriptor getDescriptor() { return descriptor; }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        StatsMap statsMap = (StatsMap) obj;
        // A null StatsMap throws here, before the encoder is checked.
        statsMap.getClass();
        JsonFormatChecks.checkEncoder(encoder);
        new MapSerializer(StringSerializer.INSTANCE, ValueSerializer.INSTANCE, (byte)1).serialize(encoder, statsMap);
    }
}
