package unnamed;

import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

/**
 * Encodes a JsonObject as a string-keyed map, and each call builds a new MapSerializer with the
 * same key and value serializers.
 */
public final class StatsMapSerializer implements KSerializer {

    public static final StatsMapSerializer INSTANCE = new StatsMapSerializer();
    public static final SerialDescriptor descriptor = JsonObject.Companion.serializer().getDescriptor();
    @Override public final Object deserialize(Decoder decoder) {
        JsonFormatChecks.checkDecoder(decoder);
        StringSerializer kSerializer = StringSerializer.INSTANCE;
        KSerializer kSerializer2 = JsonElement.Companion.serializer();
        // The decoded map is wrapped in a new JsonObject.
        return new JsonObject((Map)BuiltinSerializersKt.MapSerializer(kSerializer, kSerializer2).deserialize(decoder));
    }


    @Override public final SerialDescriptor getDescriptor() { return descriptor; }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        JsonObject statsMap = (JsonObject) obj;
        // A null JsonObject throws here, before the encoder is checked.
        statsMap.getClass();
        JsonFormatChecks.checkEncoder(encoder);
        BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, JsonElement.Companion.serializer()).serialize(encoder, statsMap);
    }
}
