/*
 * Carries an account record (auth, status, expiry, trial flag, connection counts and allowed
 * output formats) and converts it with kotlinx.serialization under snake_case keys.
 * $serializer.deserialize gathers present elements into locals plus a bit mask, and the mask
 * constructor keeps present values and fills absent ones with 0, "" or EmptyItems.INSTANCE.
 * serialize writes back only non-default values unless the format encodes defaults. The answered
 * flag is not one of the seven serialized elements: the mask constructor sets it true, the
 * no-argument constructor sets it false, and equals, hashCode and toString include it.
 */
package com.evbenex.app;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import unnamed.EmptyItems;
import unnamed.HashUtils;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import unnamed.ElementEncoder;
import unnamed.SerializerInitializer;
import unnamed.SynthesizedSerializer;

@Serializable
public final class LineInfo {
    public static final Companion Companion = new Companion();
    /**
     * Indexed by element position; only element 6, the output format list, needs a lazily built
     * serializer, while the longs and the string use built-in serializers directly, so entries 0
     * to 5 are null and must never be read.
     */
    public static final Lazy[] serializers = {null, null, null, null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerInitializer((byte) 15))};
    public final long auth;
    public final String status;
    public final long expiresAt;
    public final long isTrial;
    public final long maxConnections;
    public final long activeConnections;
    public final boolean answered;
    public final List outputFormats;

    @SynthesizedSerializer
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;
        public static final int $stable = 8;

        static {
            // Serial names differ from the field names, for example expiresAt is "exp_date" and
            // activeConnections is "active_cons"; all seven are optional, and element i maps to
            // mask bit 1 << i.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.evbenex.app.LineInfo", INSTANCE, 7);
            generatedDescriptor.addElement("auth", true);
            generatedDescriptor.addElement("status", true);
            generatedDescriptor.addElement("exp_date", true);
            generatedDescriptor.addElement("is_trial", true);
            generatedDescriptor.addElement("max_connections", true);
            generatedDescriptor.addElement("active_cons", true);
            generatedDescriptor.addElement("allowed_output_formats", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            LongSerializer longSerializer = LongSerializer.INSTANCE;
            // One serializer per element in descriptor order; the same LongSerializer instance
            // covers elements 0, 2, 3, 4 and 5.
            return new KSerializer[]{longSerializer, StringSerializer.INSTANCE, longSerializer, longSerializer, longSerializer, longSerializer, (KSerializer) LineInfo.serializers[6].getValue()};
        }

        @Override
        public final LineInfo deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder structureDecoder = decoder.beginStructure(serialDescriptor);
            Lazy[] lazySerializers = LineInfo.serializers;
            // Locals start at the same defaults the mask constructor uses, though for absent
            // elements these values are ignored because their mask bits stay clear.
            long auth = 0L;
            boolean reading = true;
            String status = null;
            List outputFormats = null;
            long expiresAt = 0L;
            long isTrial = 0L;
            long maxConnections = 0L;
            long activeConnections = 0L;
            int mask = 0;
            while (reading) {
                int index = structureDecoder.decodeElementIndex(serialDescriptor);
                // Each case decodes one element and sets its bit; for input with only "status" and
                // "max_connections" the mask becomes 2 | 16 = 18.
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        // Longs go through decodeSerializableElement and are unboxed through
                        // Number, while the string element uses decodeStringElement.
                        auth = ((Number) structureDecoder.decodeSerializableElement(serialDescriptor, 0, LongSerializer.INSTANCE, auth)).longValue();
                        mask |= 1;
                        break;
                    case 1:
                        status = structureDecoder.decodeStringElement(serialDescriptor, 1);
                        mask |= 2;
                        break;
                    case 2:
                        expiresAt = ((Number) structureDecoder.decodeSerializableElement(serialDescriptor, 2, LongSerializer.INSTANCE, expiresAt)).longValue();
                        mask |= 4;
                        break;
                    case 3:
                        isTrial = ((Number) structureDecoder.decodeSerializableElement(serialDescriptor, 3, LongSerializer.INSTANCE, isTrial)).longValue();
                        mask |= 8;
                        break;
                    case 4:
                        maxConnections = ((Number) structureDecoder.decodeSerializableElement(serialDescriptor, 4, LongSerializer.INSTANCE, maxConnections)).longValue();
                        mask |= 16;
                        break;
                    case 5:
                        activeConnections = ((Number) structureDecoder.decodeSerializableElement(serialDescriptor, 5, LongSerializer.INSTANCE, activeConnections)).longValue();
                        mask |= 32;
                        break;
                    case 6:
                        outputFormats = (List) structureDecoder.decodeSerializableElement(serialDescriptor, 6, (KSerializer) lazySerializers[6].getValue(), outputFormats);
                        mask |= 64;
                        break;
                    default:
                        // Unknown indices abort decoding rather than being ignored.
                        throw new UnknownFieldException(index);
                }
            }
            structureDecoder.endStructure(serialDescriptor);
            // answered is not passed in; the constructor sets it itself.
            return new LineInfo(mask, auth, status, expiresAt, isTrial, maxConnections, activeConnections, outputFormats);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, LineInfo lineInfo) {
            List outputFormats = lineInfo.outputFormats;
            long activeConnections = lineInfo.activeConnections;
            long maxConnections = lineInfo.maxConnections;
            long isTrial = lineInfo.isTrial;
            long expiresAt = lineInfo.expiresAt;
            String status = lineInfo.status;
            long auth = lineInfo.auth;
            SerialDescriptor serialDescriptor = descriptor;
            ElementEncoder elementEncoder = new ElementEncoder(encoder.beginStructure(serialDescriptor));
            Lazy[] lazySerializers = LineInfo.serializers;
            // Fields holding their default value are only written when the format asks for defaults.
            if (elementEncoder.encodesDefaults(serialDescriptor) || auth != 0) {
                elementEncoder.encodeElement(serialDescriptor, 0, LongSerializer.INSTANCE, Long.valueOf(auth));
            }
            // The string default is the empty string, so a blank status is left out just like a
            // zero long.
            if (elementEncoder.encodesDefaults(serialDescriptor) || !Intrinsics.areEqual(status, "")) {
                elementEncoder.encodeString(serialDescriptor, 1, status);
            }
            if (elementEncoder.encodesDefaults(serialDescriptor) || expiresAt != 0) {
                elementEncoder.encodeElement(serialDescriptor, 2, LongSerializer.INSTANCE, Long.valueOf(expiresAt));
            }
            if (elementEncoder.encodesDefaults(serialDescriptor) || isTrial != 0) {
                elementEncoder.encodeElement(serialDescriptor, 3, LongSerializer.INSTANCE, Long.valueOf(isTrial));
            }
            if (elementEncoder.encodesDefaults(serialDescriptor) || maxConnections != 0) {
                elementEncoder.encodeElement(serialDescriptor, 4, LongSerializer.INSTANCE, Long.valueOf(maxConnections));
            }
            if (elementEncoder.encodesDefaults(serialDescriptor) || activeConnections != 0) {
                elementEncoder.encodeElement(serialDescriptor, 5, LongSerializer.INSTANCE, Long.valueOf(activeConnections));
            }
            // The list is compared by equality with EmptyItems.INSTANCE, the same value both
            // constructors use as its default.
            if (elementEncoder.encodesDefaults(serialDescriptor) || !Intrinsics.areEqual(outputFormats, EmptyItems.INSTANCE)) {
                elementEncoder.encodeElement(serialDescriptor, 6, (KSerializer) lazySerializers[6].getValue(), outputFormats);
            }
            // answered is never written, so decoding this output always yields answered true,
            // whatever the encoded object's flag was.
            elementEncoder.finish(serialDescriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            serialize(encoder, (LineInfo) obj);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LineInfo)) {
            return false;
        }
        LineInfo lineInfo = (LineInfo) obj;
        // Compares all eight fields including answered, so LineInfo() and an instance decoded from
        // empty input differ: both hold defaults, but the first has answered false and the second
        // true.
        return this.auth == lineInfo.auth && Intrinsics.areEqual(this.status, lineInfo.status) && this.expiresAt == lineInfo.expiresAt && this.isTrial == lineInfo.isTrial && this.maxConnections == lineInfo.maxConnections && this.activeConnections == lineInfo.activeConnections && this.answered == lineInfo.answered && Intrinsics.areEqual(this.outputFormats, lineInfo.outputFormats);
    }

    @Override
    public final int hashCode() {
        // Starts from auth's hash times 31, folds in status, the four other longs and answered
        // through HashUtils, and adds the list's hash last, covering the same fields equals
        // compares.
        return this.outputFormats.hashCode() + HashUtils.combineBoolean(HashUtils.combineLong(HashUtils.combineLong(HashUtils.combineLong(HashUtils.combineLong(HashUtils.combine(Long.hashCode(this.auth) * 31, 31, this.status), 31, this.expiresAt), 31, this.isTrial), 31, this.maxConnections), 31, this.activeConnections), 31, this.answered);
    }

    @Override
    public final String toString() {
        long auth = this.auth;
        String status = this.status;
        long expiresAt = this.expiresAt;
        long isTrial = this.isTrial;
        long maxConnections = this.maxConnections;
        long activeConnections = this.activeConnections;
        boolean answered = this.answered;
        List outputFormats = this.outputFormats;
        // Prints fields under their Java names, not their serial names, and includes answered.
        StringBuilder sb = new StringBuilder("LineInfo(auth=");
        sb.append(auth);
        sb.append(", status=");
        sb.append(status);
        sb.append(", expiresAt=");
        sb.append(expiresAt);
        sb.append(", isTrial=");
        sb.append(isTrial);
        sb.append(", maxConnections=");
        sb.append(maxConnections);
        sb.append(", activeConnections=");
        sb.append(activeConnections);
        sb.append(", answered=");
        sb.append(answered);
        sb.append(", outputFormats=");
        sb.append(outputFormats);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Builds the all-default value with answered false; deserialize never uses this constructor.
     */
    public LineInfo() {
        this.auth = 0L;
        this.status = "";
        this.expiresAt = 0L;
        this.isTrial = 0L;
        this.maxConnections = 0L;
        this.activeConnections = 0L;
        this.answered = false;
        this.outputFormats = EmptyItems.INSTANCE;
    }

    /**
     * Used by deserialize; for each clear bit the matching argument is dropped, so mask 18 keeps
     * only status and maxConnections and zeroes auth, expiresAt, isTrial and activeConnections.
     */
    public LineInfo(int mask, long auth, String status, long expiresAt, long isTrial, long maxConnections, long activeConnections, List outputFormats) {
        // Each bit of mask marks a field present in the input; missing ones get defaults.
        if ((mask & 1) == 0) {
            this.auth = 0L;
        } else {
            this.auth = auth;
        }
        if ((mask & 2) == 0) {
            this.status = "";
        } else {
            this.status = status;
        }
        if ((mask & 4) == 0) {
            this.expiresAt = 0L;
        } else {
            this.expiresAt = expiresAt;
        }
        if ((mask & 8) == 0) {
            this.isTrial = 0L;
        } else {
            this.isTrial = isTrial;
        }
        if ((mask & 16) == 0) {
            this.maxConnections = 0L;
        } else {
            this.maxConnections = maxConnections;
        }
        if ((mask & 32) == 0) {
            this.activeConnections = 0L;
        } else {
            this.activeConnections = activeConnections;
        }
        // Only instances built from a server answer are marked as answered.
        this.answered = true;
        // Bit 64 is element 6; an absent list gets the shared empty list rather than null.
        if ((mask & 64) == 0) {
            this.outputFormats = EmptyItems.INSTANCE;
        } else {
            this.outputFormats = outputFormats;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            // Returns the same shared instance that $serializer.INSTANCE holds.
            return $serializer.INSTANCE;
        }
    }
}
