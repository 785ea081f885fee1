/*
 * Holds a result with a required status, an optional device token and a services list, together
 * with a kotlinx.serialization serializer that maps it to elements named status, device_token and
 * services. deserialize collects elements in any order and marks each in a bit mask, then passes
 * the values and mask to the four-argument constructor. That constructor demands status and
 * substitutes null or EmptyItems.INSTANCE for whatever is absent. serialize mirrors those defaults
 * by skipping a null token or default services unless the format asks for defaults. The services
 * serializer is created lazily through lazyChildSerializers and shared by both directions.
 */
package com.evbenex.app;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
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
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import unnamed.EmptyItems;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import unnamed.ElementEncoder;
import unnamed.SerializerProvider;
import unnamed.StateHolder;
import unnamed.SynthesizedSerializer;

@Serializable
public final class PairPollResponse {
    public static final Companion Companion = new Companion();
    // Only the services element (index 2) needs a lazily created serializer
    public static final Lazy[] lazyChildSerializers = {null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider((byte) 2))};
    /**
     * status is the only required element; deviceToken may be null, and services falls back to
     * EmptyItems.INSTANCE when absent.
     */
    public final String status;
    public final String deviceToken;
    public final List services;

    /**
     * Singleton serializer whose static descriptor fixes indices 0 status, 1 device_token and 2
     * services for both directions.
     */
    @SynthesizedSerializer
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        static {
            INSTANCE = new $serializer();
            $stable = 8;
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.evbenex.app.PairPollResponse", INSTANCE, 3);
            pluginDescriptor.addElement("status", false);
            // true marks device_token and services optional, leaving status as the one element
            // that must be present.
            pluginDescriptor.addElement("device_token", true);
            pluginDescriptor.addElement("services", true);
            descriptor = pluginDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // getValue() on lazySerializers[2] returns the one stored instance. With PUBLICATION
            // mode, concurrent first readers may each build one, but only the first value stored
            // is kept and seen afterwards.
            Lazy[] lazySerializers = PairPollResponse.lazyChildSerializers;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // device_token uses the nullable wrapper of the string serializer so an explicit null
            // is accepted, unlike status.
            return new KSerializer[]{stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), (KSerializer) lazySerializers[2].getValue()};
        }

        @Override
        public final PairPollResponse deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
            Lazy[] lazySerializers = PairPollResponse.lazyChildSerializers;
            int reading = 1;
            String deviceToken = null;
            List services = null;
            String status = null;
            int seenMask = 0;
            while (reading != 0) {
                int index = composite.decodeElementIndex(serialDescriptor);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                throw new UnknownFieldException(index);
                            }
                            // The services value decoded so far is passed in as the old value, so
                            // a format that supports it can update it rather than replace it.
                            services = (List) composite.decodeSerializableElement(serialDescriptor, 2, (KSerializer) lazySerializers[2].getValue(), services);
                            seenMask |= 4;
                        } else {
                            // A present-but-null device_token still sets bit 2, leaving
                            // deviceToken null just as when the element is absent.
                            deviceToken = (String) composite.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, deviceToken);
                            seenMask |= 2;
                        }
                    } else {
                        status = composite.decodeStringElement(serialDescriptor, 0);
                        seenMask |= 1;
                    }
                } else {
                    reading = 0;
                }
            }
            composite.endStructure(serialDescriptor);
            // Example: input with only status yields seenMask 1, which gives a null token and
            // EmptyItems.INSTANCE as services.
            return new PairPollResponse(seenMask, status, deviceToken, services);
        }

        public final void serialize(Encoder encoder, PairPollResponse pairPollResponse) {
            encoder.getClass();
            pairPollResponse.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            ElementEncoder composite = new ElementEncoder(encoder.beginStructure(serialDescriptor));
            Lazy[] lazySerializers = PairPollResponse.lazyChildSerializers;
            composite.encodeStringElement(serialDescriptor, 0, pairPollResponse.status);
            // A null token is skipped unless the format encodes defaults, so a decoded null is
            // written back as an absent element.
            if (composite.shouldEncodeDefaults(serialDescriptor) || pairPollResponse.deviceToken != null) {
                composite.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, pairPollResponse.deviceToken);
            }
            // Services equal to the absent default are skipped unless defaults are encoded;
            // decoding such output restores the same default through the constructor.
            if (composite.shouldEncodeDefaults(serialDescriptor) || !Intrinsics.areEqual(pairPollResponse.services, EmptyItems.INSTANCE)) {
                composite.encodeSerializableElement(serialDescriptor, 2, (KSerializer) lazySerializers[2].getValue(), pairPollResponse.services);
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
            // Untyped bridge; a value of another type fails the cast.
            serialize(encoder, (PairPollResponse) value);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    public PairPollResponse(int seenMask, String status, String deviceToken, List services) {
        // Bit 1 stands for status. Example: mask 6 (token and services only) gives 6 & 1 = 0, so
        // the library throws an exception naming status.
        if (1 != (seenMask & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.status = status;
        // Bit 2 clear means device_token was absent, so null stands for both an absent and an
        // explicit null token.
        if ((seenMask & 2) == 0) {
            this.deviceToken = null;
        } else {
            this.deviceToken = deviceToken;
        }
        // Bit 4 clear means services was absent, and the shared EmptyItems.INSTANCE replaces the
        // null placeholder.
        if ((seenMask & 4) == 0) {
            services = EmptyItems.INSTANCE;
            this.services = services;
        } else {
            this.services = services;
        }
    }

    @Override
    public final String toString() {
        return StateHolder.builderOf("PairPollResponse(status=", this.status, ", deviceToken=", this.deviceToken, ", services=")
                .append(this.services).append(")").toString();
    }

    @Override
    public final int hashCode() {
        int hashCode = this.status.hashCode() * 31;
        String deviceToken = this.deviceToken;
        // Computes (status*31 + token)*31 + services, with a null token counting as 0. Example:
        // status hash 1, null token and services hash 5 give (31 + 0)*31 + 5 = 966.
        return this.services.hashCode() + ((hashCode + (deviceToken == null ? 0 : deviceToken.hashCode())) * 31);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PairPollResponse)) {
            return false;
        }
        PairPollResponse that = (PairPollResponse) other;
        // Field-by-field comparison; through Intrinsics.areEqual two null tokens count as equal.
        if (!Intrinsics.areEqual(this.status, that.status) || !Intrinsics.areEqual(this.deviceToken, that.deviceToken) || !Intrinsics.areEqual(this.services, that.services)) {
            return false;
        }
        return true;
    }
}
