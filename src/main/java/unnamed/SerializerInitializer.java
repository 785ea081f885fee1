/*
 * Builds one serializer, chosen by tag, each time it is invoked. Tag 15 gives a list-of-String
 * serializer and tag 22 an object serializer for LoginRoute.INSTANCE; any other tag throws.
 */
package unnamed;

import com.evbenex.app.LoginRoute;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Lazily built serializers: 15 the List of String of LineInfo.allowed_output_formats, 22 the
 * object serializer of LoginRoute.
 */
public final class SerializerInitializer implements Function0 {
    /**
     * The tag is fixed at construction, so an instance always yields the same kind of serializer.
     */
    private final byte tag;

    public SerializerInitializer(byte tag) {
        this.tag = tag;
    }

    @Override
    public Object invoke() {
        switch (tag) {
            case 15:
                return BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE);
            case 22:
                // Decoding with this serializer returns the LoginRoute.INSTANCE singleton itself.
                return new ObjectSerializer("com.evbenex.app.LoginRoute", LoginRoute.INSTANCE);
            default:
                // For an unknown tag the message names it, for example "tag 7".
                throw new IllegalArgumentException("tag " + tag);
        }
    }
}
