package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.IntSerializer;

/**
 * Lazily built serializers of FeaturedJson: 28 movies and 29 series, each a List of title ids.
 */
public final class SerializerSupplier implements Function0 {
    private final byte tag;

    public SerializerSupplier(byte tag) {
        this.tag = tag;
    }

    @Override
    public Object invoke() {
        switch (tag) {
            case 28:
            case 29:
                return BuiltinSerializersKt.ListSerializer(IntSerializer.INSTANCE);
            default:
                throw new IllegalArgumentException("tag " + tag);
        }
    }
}
