/*
 * Holds a pairing code, activation URL, pair token and two long values, expiresAt and
 * pollIntervalMs, as an immutable value with a kotlinx.serialization serializer whose element
 * names match the field names. All five elements are required and have no defaults: deserialize
 * reads them in any order while setting one mask bit per element, and the mask-taking constructor
 * rejects the value unless all five bits are set. serialize always writes all five elements in
 * index order, so its own output passes that check. A second constructor builds the value directly
 * from arguments, null-checking the strings.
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
public final class PairingSession {
    public static final Companion Companion = new Companion();
    public final String code;
    public final String activateUrl;
    public final String pairToken;
    public final long expiresAt;
    public final long pollIntervalMs;

    /**
     * Singleton serializer shared by all calls; its descriptor fixes indices 0 code through 4
     * pollIntervalMs.
     */
    @SynthesizedSerializer
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        static {
            INSTANCE = new $serializer();
            $stable = 8;
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.evbenex.app.PairingSession", INSTANCE, 5);
            // Every element is marked false, so none may be omitted. Unlike the two response
            // types, the names here are the camelCase field names rather than snake_case.
            pluginDescriptor.addElement("code", false);
            pluginDescriptor.addElement("activateUrl", false);
            pluginDescriptor.addElement("pairToken", false);
            pluginDescriptor.addElement("expiresAt", false);
            pluginDescriptor.addElement("pollIntervalMs", false);
            descriptor = pluginDescriptor;
        }

        private $serializer() {
        }

        /**
         * Three string serializers then two long serializers, matching indices 0 to 4.
         */
        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, LongSerializer.INSTANCE, LongSerializer.INSTANCE};
        }

        @Override
        public final PairingSession deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
            // Zeros and nulls are placeholders only; the constructor relies on seenMask, so a
            // decoded 0 and a missing element are told apart.
            long pollIntervalMs = 0;
            String code = null;
            String activateUrl = null;
            String pairToken = null;
            long expiresAt = 0;
            int reading = 1;
            int seenMask = 0;
            while (reading != 0) {
                // -1 ends the loop; indices may arrive in any order, and a repeat overwrites the
                // earlier value.
                int index = composite.decodeElementIndex(serialDescriptor);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                if (index != 3) {
                                    if (index != 4) {
                                        // Indices outside 0 to 4 are rejected.
                                        throw new UnknownFieldException(index);
                                    }
                                    pollIntervalMs = composite.decodeLongElement(serialDescriptor, 4);
                                    seenMask |= 16;
                                } else {
                                    expiresAt = composite.decodeLongElement(serialDescriptor, 3);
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
                        code = composite.decodeStringElement(serialDescriptor, 0);
                        seenMask |= 1;
                    }
                } else {
                    reading = 0;
                }
            }
            composite.endStructure(serialDescriptor);
            // Example: stored data lacking pollIntervalMs gives seenMask 1|2|4|8 = 15, and the
            // constructor throws because 15 & 31 is not 31.
            return new PairingSession(seenMask, code, activateUrl, pairToken, expiresAt, pollIntervalMs);
        }

        public final void serialize(Encoder encoder, PairingSession pairingSession) {
            encoder.getClass();
            pairingSession.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            ElementEncoder composite = new ElementEncoder(encoder.beginStructure(serialDescriptor));
            composite.encodeStringElement(serialDescriptor, 0, pairingSession.code);
            composite.encodeStringElement(serialDescriptor, 1, pairingSession.activateUrl);
            composite.encodeStringElement(serialDescriptor, 2, pairingSession.pairToken);
            long expiresAt = pairingSession.expiresAt;
            composite.encodeElement(serialDescriptor, 3);
            // There is no default check here: both longs are written even when 0, as are the
            // strings, so encoding then decoding always sets all five mask bits.
            composite.encodeLong(expiresAt);
            long pollIntervalMs = pairingSession.pollIntervalMs;
            composite.encodeElement(serialDescriptor, 4);
            composite.encodeLong(pollIntervalMs);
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
            // Untyped bridge; a value that is not a PairingSession fails the cast.
            serialize(encoder, (PairingSession) value);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Called by deserialize; takes the element mask and offers no defaults.
     */
    public PairingSession(int seenMask, String code, String activateUrl, String pairToken, long expiresAt, long pollIntervalMs) {
        if (31 != (seenMask & 31)) {
            // Throws the library's missing-field exception built from the descriptor; the throw
            // null after it only ends the branch.
            PluginExceptionsKt.throwMissingFieldException(seenMask, 31, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.code = code;
        this.activateUrl = activateUrl;
        this.pairToken = pairToken;
        this.expiresAt = expiresAt;
        this.pollIntervalMs = pollIntervalMs;
    }

    @Override
    public final String toString() {
        // Lists all five fields in declaration order inside PairingSession(...).
        return StateHolder.builderOf("PairingSession(code=", this.code, ", activateUrl=", this.activateUrl, ", pairToken=")
                .append(this.pairToken).append(", expiresAt=").append(this.expiresAt)
                .append(", pollIntervalMs=").append(this.pollIntervalMs).append(")").toString();
    }

    @Override
    public final int hashCode() {
        // Combines the same five fields that equals compares, so objects equal under equals hash
        // alike.
        return Long.hashCode(this.pollIntervalMs) + HashUtils.combineLong(HashUtils.combine(HashUtils.combine(this.code.hashCode() * 31, 31, this.activateUrl), 31, this.pairToken), 31, this.expiresAt);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PairingSession)) {
            return false;
        }
        PairingSession that = (PairingSession) other;
        // Strings are compared by value and longs by ==; all five must match.
        if (!Intrinsics.areEqual(this.code, that.code) || !Intrinsics.areEqual(this.activateUrl, that.activateUrl) || !Intrinsics.areEqual(this.pairToken, that.pairToken) || this.expiresAt != that.expiresAt || this.pollIntervalMs != that.pollIntervalMs) {
            return false;
        }
        return true;
    }

    /**
     * Direct constructor whose argument order differs from the fields, with the longs first. Each
     * getClass() throws NullPointerException on a null string, while the longs accept any value,
     * including 0.
     */
    public PairingSession(long expiresAt, long pollIntervalMs, String code, String activateUrl, String pairToken) {
        code.getClass();
        activateUrl.getClass();
        pairToken.getClass();
        this.code = code;
        this.activateUrl = activateUrl;
        this.pairToken = pairToken;
        this.expiresAt = expiresAt;
        this.pollIntervalMs = pollIntervalMs;
    }
}
