/*
 * Builds, for tag 2, a list serializer whose element serializer comes from Service's companion.
 * Each call builds a new one, and any other tag throws IllegalArgumentException naming the tag.
 */
package unnamed;

import com.evbenex.app.Service;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/**
 * Lazily built serializers: 2 the List of Service of PairPollResponse.services.
 */
public final class SerializerProvider implements Function0 {
    private final byte tag;

    public SerializerProvider(byte tag) {
        this.tag = tag;
    }

    @Override
    public Object invoke() {
        switch (tag) {
            case 2:
                return BuiltinSerializersKt.ListSerializer(Service.Companion.serializer());
            default:
                throw new IllegalArgumentException("tag " + tag);
        }
    }
}
