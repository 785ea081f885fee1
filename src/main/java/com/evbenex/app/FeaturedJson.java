/*
 * Holds two lists, movies and series, and converts them to and from a kotlinx.serialization
 * structure with the elements "movies" and "series". Decoding runs through
 * $serializer.deserialize, which records in a bit mask which elements arrived and passes it to the
 * mask constructor, where absent lists become EmptyItems.INSTANCE. Encoding goes the other way and
 * drops lists equal to that empty default unless the format encodes defaults. Both directions
 * share the lazily built element serializers in the static serializers array, indexed by element
 * position.
 */
package com.evbenex.app;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import unnamed.EmptyItems;
import unnamed.SynthesizedSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import unnamed.ElementEncoder;
import kotlinx.serialization.Serializable;
import unnamed.SerializerSupplier;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.UnknownFieldException;

@Serializable
public final class FeaturedJson {
    public static final Companion Companion = new Companion();
    /**
     * One lazy serializer per element, index 0 for movies and 1 for series, matching the
     * descriptor order; PUBLICATION mode lets concurrent first calls race, but only one built
     * value is kept and returned from then on.
     */
    public static final Lazy[] serializers = {LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerSupplier((byte) 28)), LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerSupplier((byte) 29))};
    public final List movies;
    public final List series;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FeaturedJson)) {
            return false;
        }
        FeaturedJson featuredJson = (FeaturedJson) obj;
        return Intrinsics.areEqual(this.movies, featuredJson.movies) && Intrinsics.areEqual(this.series, featuredJson.series);
    }

    @Override
    public final int hashCode() {
        // Combines the two list hashes as movies * 31 + series, over the same two lists that
        // equals compares; for example, list hashes 2 and 5 give 67.
        return this.series.hashCode() + (this.movies.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "FeaturedJson(movies=" + this.movies + ", series=" + this.series + ")";
    }

    @SynthesizedSerializer
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;
        public static final int $stable = 8;

        static {
            // Both elements are marked optional, so either may be absent from the input; their
            // positions 0 and 1 are the indices used by deserialize, serialize and the mask bits.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.evbenex.app.FeaturedJson", INSTANCE, 2);
            generatedDescriptor.addElement("movies", true);
            generatedDescriptor.addElement("series", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] lazySerializers = FeaturedJson.serializers;
            // Returns the element serializers in descriptor order, forcing each lazy value on
            // first use.
            return new KSerializer[]{(KSerializer) lazySerializers[0].getValue(), (KSerializer) lazySerializers[1].getValue()};
        }

        @Override
        public final FeaturedJson deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder structureDecoder = decoder.beginStructure(serialDescriptor);
            Lazy[] lazySerializers = FeaturedJson.serializers;
            List movies = null;
            boolean reading = true;
            int mask = 0;
            List series = null;
            // Reads element indices until the decoder reports -1; each known index decodes its
            // list and sets bit 1 << index in mask, so an input carrying only series ends with
            // mask 2.
            while (reading) {
                int index = structureDecoder.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    movies = (List) structureDecoder.decodeSerializableElement(serialDescriptor, 0, (KSerializer) lazySerializers[0].getValue(), movies);
                    mask |= 1;
                } else if (index == 1) {
                    series = (List) structureDecoder.decodeSerializableElement(serialDescriptor, 1, (KSerializer) lazySerializers[1].getValue(), series);
                    mask |= 2;
                } else {
                    // An index other than 0 or 1 fails decoding with UnknownFieldException instead
                    // of being skipped.
                    throw new UnknownFieldException(index);
                }
            }
            // The structure is closed only after the last element is read, and the object is built
            // afterwards from the collected values and mask.
            structureDecoder.endStructure(serialDescriptor);
            return new FeaturedJson(mask, movies, series);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, FeaturedJson featuredJson) {
            List series = featuredJson.series;
            List movies = featuredJson.movies;
            SerialDescriptor serialDescriptor = descriptor;
            ElementEncoder elementEncoder = new ElementEncoder(encoder.beginStructure(serialDescriptor));
            Lazy[] lazySerializers = FeaturedJson.serializers;
            // Default (empty) lists are only written when the format asks for defaults.
            if (elementEncoder.encodesDefaults(serialDescriptor) || !Intrinsics.areEqual(movies, EmptyItems.INSTANCE)) {
                elementEncoder.encodeElement(serialDescriptor, 0, (KSerializer) lazySerializers[0].getValue(), movies);
            }
            if (elementEncoder.encodesDefaults(serialDescriptor) || !Intrinsics.areEqual(series, EmptyItems.INSTANCE)) {
                elementEncoder.encodeElement(serialDescriptor, 1, (KSerializer) lazySerializers[1].getValue(), series);
            }
            elementEncoder.finish(serialDescriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            // Untyped entry point from the serializer interface; it casts and delegates, so an
            // argument that is not a FeaturedJson throws ClassCastException.
            serialize(encoder, (FeaturedJson) obj);
        }
    }

    public FeaturedJson(int mask, List movies, List series) {
        // Each bit of mask marks a field present in the input; missing ones get defaults.
        if ((mask & 1) == 0) {
            // With mask 2, movies was absent, so it takes the shared empty list even if a non-null
            // movies argument was passed.
            this.movies = EmptyItems.INSTANCE;
        } else {
            this.movies = movies;
        }
        if ((mask & 2) == 0) {
            this.series = EmptyItems.INSTANCE;
        } else {
            this.series = series;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            // Returns the one shared serializer instance, which keeps its state only in static
            // fields.
            return $serializer.INSTANCE;
        }
    }
}
