/*
 * Carries a series id, a title and an optional poster, and converts them with
 * kotlinx.serialization as a three-element structure in which every element is required. Its
 * $serializer writes all three elements each time, including poster when it is null. On read it
 * sets one bit per element seen, and the mask-taking constructor accepts only the full mask of 7
 * and otherwise throws. The plain three-argument constructor is for direct use and rejects a null
 * title.
 */
package com.evbenex.app;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import unnamed.HashUtils;
import kotlinx.serialization.internal.PluginExceptionsKt;
import unnamed.ElementEncoder;
import unnamed.SynthesizedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import unnamed.StateHolder;

@Serializable
public final class SeriesRoute {
    public static final Companion Companion = new Companion();
    public final int seriesId;
    public final String title;
    public final String poster;

    @SynthesizedSerializer
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;
        public static final int $stable = 8;

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        private $serializer() {
        }

        static {
            // All three elements pass false for optional, so every key must be present, although
            // poster may still carry a null value.
            PluginGeneratedSerialDescriptor tmpSerialDesc = new PluginGeneratedSerialDescriptor("com.evbenex.app.SeriesRoute", INSTANCE, 3);
            tmpSerialDesc.addElement("seriesId", false);
            tmpSerialDesc.addElement("title", false);
            tmpSerialDesc.addElement("poster", false);
            descriptor = tmpSerialDesc;
        }

        public final void serialize(Encoder encoder, SeriesRoute value) {
            encoder.getClass();
            value.getClass();
            SerialDescriptor serialDesc = descriptor;
            ElementEncoder output = new ElementEncoder(encoder.beginStructure(serialDesc));
            output.encodeIntElement(0, value.seriesId, serialDesc);
            output.encodeStringElement(serialDesc, 1, value.title);
            // Poster is not compared against any default, so a null poster is written as an
            // explicit null and read back through the same nullable serializer.
            output.encodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, value.poster);
            output.endStructure(serialDesc);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (SeriesRoute) value);
        }

        @Override
        public final SeriesRoute deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            int bitMask0 = 0;
            int seriesId = 0;
            String title = null;
            String poster = null;
            // Reads indices until -1 marks the end of the structure; any index above 2 throws
            // UnknownFieldException.
            while (true) {
                int index = input.decodeElementIndex(desc);
                if (index != -1) {
                    if (index == 0) {
                        seriesId = input.decodeIntElement(desc, 0);
                        bitMask0 |= 1;
                    } else if (index == 1) {
                        title = input.decodeStringElement(desc, 1);
                        bitMask0 |= 2;
                    } else if (index == 2) {
                        poster = (String) input.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, poster);
                        bitMask0 |= 4;
                    } else {
                        throw new UnknownFieldException(index);
                    }
                } else {
                    break;
                }
            }
            input.endStructure(desc);
            return new SeriesRoute(bitMask0, seriesId, title, poster);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public KSerializer[] childSerializers() {
            // Order matches descriptor indices 0 to 2, and only poster is wrapped as nullable.
            return new KSerializer[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SeriesRoute)) {
            return false;
        }
        if (this.seriesId != ((SeriesRoute) other).seriesId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, ((SeriesRoute) other).title)) {
            return false;
        }
        // Intrinsics.areEqual compares without failing on null, so two routes whose posters are
        // both null are equal when their id and title match.
        return Intrinsics.areEqual(this.poster, ((SeriesRoute) other).poster);
    }

    public final int hashCode() {
        int result = Integer.hashCode(this.seriesId);
        int combine = HashUtils.combine(result * 31, 31, this.title);
        // A null poster adds 0, in line with equals treating two null posters as equal.
        return combine + (this.poster == null ? 0 : this.poster.hashCode());
    }

    public final String toString() {
        return StateHolder.finish(new StringBuilder("SeriesRoute(seriesId=").append(this.seriesId).append(", title=").append(this.title).append(", poster="), this.poster, ")");
    }

    // Used by the serializer; all three fields are required.
    public SeriesRoute(int seen0, int seriesId, String title, String poster) {
        // Example: input with seriesId and title but no poster key gives seen0 = 3, and 3 & 7 is
        // not 7, so construction throws even though poster's value may be null.
        if (7 == (seen0 & 7)) {
            this.seriesId = seriesId;
            this.title = title;
            this.poster = poster;
        } else {
            PluginExceptionsKt.throwMissingFieldException(seen0, 7, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
    }

    public SeriesRoute(int seriesId, String title, String poster) {
        // getClass throws NullPointerException for a null title before any field is assigned;
        // poster is not checked and may be null.
        title.getClass();
        this.seriesId = seriesId;
        this.title = title;
        this.poster = poster;
    }
}
