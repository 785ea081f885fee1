package unnamed;

import com.evbenex.app.Episode;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Lazily built serializers: 12 the episodes of SeriesInfo, a Map from season to List of Episode.
 */
public final class TypeTag implements Function0 {
    private final byte tag;

    public TypeTag(byte tag) {
        this.tag = tag;
    }

    @Override
    public Object invoke() {
        switch (tag) {
            case 12:
                return BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, BuiltinSerializersKt.ListSerializer(Episode.Companion.serializer()));
            default:
                throw new IllegalArgumentException("tag " + tag);
        }
    }
}
