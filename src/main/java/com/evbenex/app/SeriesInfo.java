/*
 * Pairs a SeriesDetails value with a map of episodes and converts the pair with
 * kotlinx.serialization as a structure of two optional elements, "info" and "episodes". The nested
 * $serializer builds its descriptor once in a static block and writes each element only when the
 * output asks for defaults or the value differs from the default. On read it records the elements
 * seen in a bit mask. The mask-taking constructor then fills any missing element with the same
 * defaults the no-argument constructor uses, so a value left out reads back equal to one written
 * out.
 */
package com.evbenex.app;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.MapsKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import unnamed.ElementEncoder;
import unnamed.SynthesizedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import unnamed.TypeTag;

@Serializable
public final class SeriesInfo {
    public static final Companion Companion = new Companion();
    // Index 1 holds the lazily created serializer for the episodes map.
    public static final Lazy[] lazySerializers = new Lazy[]{null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new TypeTag((byte) 12))};
    public final SeriesDetails info;
    public final Map episodes;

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
            // Both elements pass true for optional, so an input with neither key still decodes;
            // the order of these calls fixes indices 0 and 1 used in serialize, deserialize and
            // childSerializers.
            PluginGeneratedSerialDescriptor tmpSerialDesc = new PluginGeneratedSerialDescriptor("com.evbenex.app.SeriesInfo", INSTANCE, 2);
            tmpSerialDesc.addElement("info", true);
            tmpSerialDesc.addElement("episodes", true);
            descriptor = tmpSerialDesc;
        }

        public final void serialize(Encoder encoder, SeriesInfo value) {
            encoder.getClass();
            value.getClass();
            SerialDescriptor serialDesc = descriptor;
            ElementEncoder output = new ElementEncoder(encoder.beginStructure(serialDesc));
            // Slot 0 of the array stays null because the info serializer is fetched from
            // SeriesDetails.Companion each time. With PUBLICATION mode the slot 1 initializer may
            // run more than once under contention, but only one result is published to all
            // callers.
            Lazy[] lazyArr = SeriesInfo.lazySerializers;
            // The info element is left out when it equals a freshly built SeriesDetails as judged
            // by Intrinsics.areEqual, and so by SeriesDetails.equals; decoding rebuilds that same
            // default when bit 1 of the mask is absent.
            if (output.shouldEncodeElementDefault(serialDesc) || !Intrinsics.areEqual(value.info, new SeriesDetails())) {
                output.encodeSerializableElement(serialDesc, 0, SeriesDetails.Companion.serializer(), value.info);
            }
            // MapsKt.emptyMap() is the same default that both constructors assign, so an unchanged episodes
            // map is left out and restored on decode.
            if (output.shouldEncodeElementDefault(serialDesc) || !Intrinsics.areEqual(value.episodes, MapsKt.emptyMap())) {
                output.encodeSerializableElement(serialDesc, 1, (KSerializer) lazyArr[1].getValue(), value.episodes);
            }
            output.endStructure(serialDesc);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (SeriesInfo) value);
        }

        @Override
        public final SeriesInfo deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            Lazy[] lazyArr = SeriesInfo.lazySerializers;
            // Both start null and each decode call receives the current value as the previous one,
            // so a repeated key is decoded with the earlier result passed in.
            SeriesDetails info = null;
            boolean shouldContinue = true;
            int bitMask0 = 0;
            Map map = null;
            while (shouldContinue) {
                // Reads indices until decodeElementIndex returns -1, the library's
                // end-of-structure marker; any index other than 0 or 1 throws
                // UnknownFieldException.
                int index = input.decodeElementIndex(desc);
                if (index != -1) {
                    if (index == 0) {
                        info = (SeriesDetails) input.decodeSerializableElement(desc, 0, SeriesDetails.Companion.serializer(), info);
                        bitMask0 |= 1;
                    } else if (index == 1) {
                        map = (Map) input.decodeSerializableElement(desc, 1, (KSerializer) lazyArr[1].getValue(), map);
                        bitMask0 |= 2;
                    } else {
                        throw new UnknownFieldException(index);
                    }
                } else {
                    shouldContinue = false;
                }
            }
            input.endStructure(desc);
            // Example: input holding only "episodes" leaves bitMask0 at 2, so the constructor
            // keeps the decoded map and builds a new SeriesDetails for info.
            return new SeriesInfo(bitMask0, info, map);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public KSerializer[] childSerializers() {
            Lazy[] lazyArr = SeriesInfo.lazySerializers;
            // Listed in element index order to match the descriptor, with the episodes serializer
            // taken from the same lazy slot that serialize and deserialize use.
            return new KSerializer[]{(KSerializer) SeriesDetails.Companion.serializer(), (KSerializer) lazyArr[1].getValue()};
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
        if (!(other instanceof SeriesInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.info, ((SeriesInfo) other).info)) {
            return false;
        }
        return Intrinsics.areEqual(this.episodes, ((SeriesInfo) other).episodes);
    }

    public final int hashCode() {
        // Combines as info hash times 31 plus episodes hash, covering the same two fields equals
        // compares.
        int result = this.info.hashCode() * 31;
        return result + this.episodes.hashCode();
    }

    public final String toString() {
        return "SeriesInfo(info=" + this.info + ", episodes=" + this.episodes + ")";
    }

    // Used by the serializer; the bits of seen$0 mark which fields were read.
    public SeriesInfo(int seen$0, SeriesDetails info, Map episodes) {
        Map empty;
        // Example: a mask of 1 keeps the decoded info and replaces the map with an empty one; a
        // mask of 0 gives the same value as the no-argument constructor.
        if ((seen$0 & 1) == 0) {
            this.info = new SeriesDetails();
        } else {
            this.info = info;
        }
        if ((seen$0 & 2) != 0) {
            this.episodes = episodes;
        } else {
            empty = MapsKt.emptyMap();
            this.episodes = empty;
        }
    }

    /**
     * Yields exactly the defaults serialize compares against, so an instance built here writes no
     * elements unless the output asks for defaults, provided SeriesDetails equals a fresh
     * SeriesDetails.
     */
    public SeriesInfo() {
        Map empty;
        this.info = new SeriesDetails();
        empty = MapsKt.emptyMap();
        this.episodes = empty;
    }
}
