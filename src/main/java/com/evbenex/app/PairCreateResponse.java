/*
 * Holds a pairing code, activation URL, pair token, expiry and poll interval as an immutable
 * value, with a kotlinx.serialization serializer that maps it to elements named pair_code,
 * activate_url, pair_token, expires_in and poll_interval. Decoding goes through
 * $serializer.deserialize, which records each element it reads in a bit mask and hands the values
 * plus the mask to the six-argument constructor. That constructor rejects input missing any of the
 * first four elements and fills the poll interval with 3 when it is absent. Encoding writes the
 * four required elements in index order and the poll interval only under the condition noted
 * there.
 */
package com.evbenex.app;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import unnamed.HashUtils;
import unnamed.ElementEncoder;
import unnamed.StateHolder;
import unnamed.SynthesizedSerializer;

@Serializable
public final class PairCreateResponse {
    /**
     * Companion.serializer() returns the shared $serializer singleton, giving callers one entry
     * point to this type's serializer.
     */
    public static final Companion Companion = new Companion();
    public final String pairCode;
    public final String activateUrl;
    public final String pairToken;
    public final long expiresIn;
    public final long pollInterval;

    /**
     * Stateless singleton serializer. The descriptor built once in the static block is shared by
     * every call, and the element indices 0 to 4 fixed there are the ones deserialize switches on
     * and serialize writes.
     */
    @SynthesizedSerializer
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        static {
            INSTANCE = new $serializer();
            $stable = 8;
            // Element order here defines the indices: 0 pair_code, 1 activate_url, 2 pair_token, 3
            // expires_in, 4 poll_interval. Reordering these lines would change which field each
            // decoded index lands in.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.evbenex.app.PairCreateResponse", INSTANCE, 5);
            pluginDescriptor.addElement("pair_code", false);
            pluginDescriptor.addElement("activate_url", false);
            pluginDescriptor.addElement("pair_token", false);
            pluginDescriptor.addElement("expires_in", false);
            // true marks poll_interval optional, matching the constructor's default of 3; the
            // other four elements are false and so required.
            pluginDescriptor.addElement("poll_interval", true);
            descriptor = pluginDescriptor;
        }

        private $serializer() {
        }

        /**
         * Serializers are returned in element index order, three strings then two longs, and must
         * line up with the descriptor positions.
         */
        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, LongSerializer.INSTANCE, LongSerializer.INSTANCE};
        }

        @Override
        public final PairCreateResponse deserialize(Decoder decoder) {
            // getClass() is used only to throw NullPointerException early when decoder is null.
            decoder.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
            // Locals start at 0 or null, but whether a value was actually read is tracked by
            // seenMask, not by these starting values.
            long pollInterval = 0;
            String pairCode = null;
            String activateUrl = null;
            String pairToken = null;
            long expiresIn = 0;
            int reading = 1;
            int seenMask = 0;
            while (reading != 0) {
                // Formats may deliver elements in any order, so the loop asks for the next index
                // each time; -1 signals the end of the structure, and a repeated element simply
                // overwrites the earlier value.
                int index = composite.decodeElementIndex(serialDescriptor);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                if (index != 3) {
                                    if (index != 4) {
                                        // Any index above 4 is rejected rather than skipped.
                                        throw new UnknownFieldException(index);
                                    }
                                    pollInterval = composite.decodeLongElement(serialDescriptor, 4);
                                    // Bits 1, 2, 4, 8 and 16 mark indices 0 to 4; the constructor
                                    // reads them to find missing and defaulted elements.
                                    seenMask |= 16;
                                } else {
                                    expiresIn = composite.decodeLongElement(serialDescriptor, 3);
                                    seenMask |= 8;
                                }
                            } else {
                                pairToken = composite.decodeStringElement(serialDescriptor, 2);
                                seenMask |= 4;
                            }
                        } else {
                            activateUrl = composite.decodeStringElement(serialDescriptor, 1);
                            seenMask |= 2;
                        }
                    } else {
                        pairCode = composite.decodeStringElement(serialDescriptor, 0);
                        seenMask |= 1;
                    }
                } else {
                    reading = 0;
                }
            }
            composite.endStructure(serialDescriptor);
            // Example: input with every element except poll_interval gives seenMask 1|2|4|8 = 15,
            // so the constructor accepts it and sets pollInterval to 3.
            return new PairCreateResponse(seenMask, pairCode, activateUrl, pairToken, expiresIn, pollInterval);
        }

        public final void serialize(Encoder encoder, PairCreateResponse pairCreateResponse) {
            // Both arguments are null-checked up front, the same way as in deserialize.
            encoder.getClass();
            pairCreateResponse.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            ElementEncoder composite = new ElementEncoder(encoder.beginStructure(serialDescriptor));
            composite.encodeStringElement(serialDescriptor, 0, pairCreateResponse.pairCode);
            composite.encodeStringElement(serialDescriptor, 1, pairCreateResponse.activateUrl);
            composite.encodeStringElement(serialDescriptor, 2, pairCreateResponse.pairToken);
            long expiresIn = pairCreateResponse.expiresIn;
            // encodeElement followed by encodeLong writes the long under index 3; expires_in is
            // always written because it has no default.
            composite.encodeElement(serialDescriptor, 3);
            composite.encodeLong(expiresIn);
            // The poll interval is written only when it differs from its default of 3
            if (composite.shouldEncodeDefaults(serialDescriptor) || pairCreateResponse.pollInterval != 3) {
                long pollInterval = pairCreateResponse.pollInterval;
                composite.encodeElement(serialDescriptor, 4);
                composite.encodeLong(pollInterval);
            }
            composite.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridge for the untyped interface method; a value of any other type fails with
            // ClassCastException.
            serialize(encoder, (PairCreateResponse) value);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Called by deserialize with the mask of seen elements rather than used for direct
     * construction.
     */
    public PairCreateResponse(int seenMask, String pairCode, String activateUrl, String pairToken, long expiresIn, long pollInterval) {
        // The low four bits (mask 15) are the required elements. Example: mask 7 means expires_in
        // was never read, and 7 & 15 = 7 ≠ 15, so construction fails.
        if (15 != (seenMask & 15)) {
            // The library call throws an exception naming the absent elements from the descriptor;
            // the throw null after it only ends the branch.
            PluginExceptionsKt.throwMissingFieldException(seenMask, 15, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.pairCode = pairCode;
        this.activateUrl = activateUrl;
        this.pairToken = pairToken;
        this.expiresIn = expiresIn;
        // Bit 16 clear means poll_interval was absent, so the default 3 applies instead of the
        // decoder's placeholder 0.
        if ((seenMask & 16) == 0) {
            this.pollInterval = 3;
        } else {
            this.pollInterval = pollInterval;
        }
    }

    @Override
    public final String toString() {
        // Renders all five fields in declaration order inside PairCreateResponse(...).
        return StateHolder.builderOf("PairCreateResponse(pairCode=", this.pairCode, ", activateUrl=", this.activateUrl, ", pairToken=")
                .append(this.pairToken).append(", expiresIn=").append(this.expiresIn)
                .append(", pollInterval=").append(this.pollInterval).append(")").toString();
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with factor 31 through HashUtils and adds the poll
        // interval's Long.hashCode last. It uses the same five fields as equals, so equal objects
        // hash alike.
        return Long.hashCode(this.pollInterval) + HashUtils.combineLong(HashUtils.combine(HashUtils.combine(this.pairCode.hashCode() * 31, 31, this.activateUrl), 31, this.pairToken), 31, this.expiresIn);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PairCreateResponse)) {
            return false;
        }
        PairCreateResponse that = (PairCreateResponse) other;
        // All five fields must match: strings compare by value through Intrinsics.areEqual and
        // longs by ==.
        if (!Intrinsics.areEqual(this.pairCode, that.pairCode) || !Intrinsics.areEqual(this.activateUrl, that.activateUrl) || !Intrinsics.areEqual(this.pairToken, that.pairToken) || this.expiresIn != that.expiresIn || this.pollInterval != that.pollInterval) {
            return false;
        }
        return true;
    }
}
