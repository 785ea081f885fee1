/*
 * Wraps a single optional LineInfo, read from and written to the element "user_info", with the
 * serializer reachable both through a static method and through Companion. Decoding tracks
 * presence in a one-bit mask, and the mask constructor leaves user null when the element was
 * absent. An explicit null and a missing element therefore both yield a null user, and serialize
 * leaves out a null user unless defaults are encoded.
 */
package com.evbenex.app;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import unnamed.ElementEncoder;
import unnamed.SynthesizedSerializer;

@Serializable
public final class LoginResponse {
    public static final Companion Companion = new Companion();

    /** The serializer, as Kotlin callers ask for it. */
    public static KSerializer<LoginResponse> serializer() {
        // Returns the same instance as Companion.serializer(), cast to the typed interface.
        return (KSerializer) $serializer.INSTANCE;
    }

    public final LineInfo user;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoginResponse)) {
            return false;
        }
        return Intrinsics.areEqual(this.user, ((LoginResponse) obj).user);
    }

    @Override
    public final int hashCode() {
        // A null user hashes to 0, consistent with equals, where two null users compare equal.
        LineInfo lineInfo = this.user;
        if (lineInfo == null) {
            return 0;
        }
        return lineInfo.hashCode();
    }

    @Override
    public final String toString() {
        return "LoginResponse(user=" + this.user + ")";
    }

    @SynthesizedSerializer
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;
        public static final int $stable = 8;

        static {
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.evbenex.app.LoginResponse", INSTANCE, 1);
            generatedDescriptor.addElement("user_info", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // The child serializer is LineInfo's wrapped as nullable, because user_info may hold
            // null.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(LineInfo.$serializer.INSTANCE)};
        }

        @Override
        public final LoginResponse deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder structureDecoder = decoder.beginStructure(serialDescriptor);
            boolean reading = true;
            int mask = 0;
            LineInfo lineInfo = null;
            while (reading) {
                int index = structureDecoder.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else {
                    // Only index 0 exists; any other index fails decoding.
                    if (index != 0) {
                        throw new UnknownFieldException(index);
                    }
                    // The nullable decode accepts a null value, so "user_info": null sets mask to
                    // 1 while lineInfo stays null.
                    lineInfo = (LineInfo) structureDecoder.decodeNullableSerializableElement(serialDescriptor, 0, LineInfo.$serializer.INSTANCE, lineInfo);
                    // Plain assignment is enough because bit 0 is the only bit in use.
                    mask = 1;
                }
            }
            structureDecoder.endStructure(serialDescriptor);
            return new LoginResponse(mask, lineInfo);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, LoginResponse loginResponse) {
            LineInfo user = loginResponse.user;
            SerialDescriptor serialDescriptor = descriptor;
            ElementEncoder elementEncoder = new ElementEncoder(encoder.beginStructure(serialDescriptor));
            // A missing user is only written when the format asks for defaults.
            if (elementEncoder.encodesDefaults(serialDescriptor) || user != null) {
                // Written through the nullable path, so a null user is emitted as an explicit null
                // when defaults are encoded.
                elementEncoder.encodeNullableElement(serialDescriptor, 0, LineInfo.$serializer.INSTANCE, user);
            }
            elementEncoder.finish(serialDescriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            // Casts and delegates to the typed overload; any other type throws ClassCastException.
            serialize(encoder, (LoginResponse) obj);
        }
    }

    public LoginResponse(int mask, LineInfo user) {
        // Bit 0 of mask marks whether the user was present in the input.
        if ((mask & 1) == 0) {
            this.user = null;
        } else {
            this.user = user;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
