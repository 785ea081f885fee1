package com.evbenex.app;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import unnamed.GeneratedApi;
import unnamed.GeneratedClassSerializer;
import unnamed.GeneratedDescriptor;
import unnamed.ElementEncoder;
import unnamed.SerialModel;
import unnamed.StructureDecoder;
import unnamed.UnknownIndexException;

/**
 * Wraps the user_info object. user is null when the key is absent, and also when it is decoded as
 * null.
 */
@SerialModel
public final class LoginResponse {
    public static final Companion Companion = new Companion();

    /** The serializer, as Kotlin callers ask for it. */
    public static KSerializer<LoginResponse> serializer() {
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
        LineInfo lineInfo = this.user;
        if (lineInfo == null) {
            // A null user hashes to 0.
            return 0;
        }
        return lineInfo.hashCode();
    }

    @Override
    public final String toString() {
        return "LoginResponse(user=" + this.user + ")";
    }

    @GeneratedApi
    public static final class $serializer implements GeneratedClassSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;
        public static final int $stable = 8;

        static {
            GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor("com.evbenex.app.LoginResponse", INSTANCE, 1);
            generatedDescriptor.addElement("user_info", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Wrapped as nullable so that user_info may hold null.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(LineInfo.$serializer.INSTANCE)};
        }

        @Override
        public final LoginResponse deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            StructureDecoder structureDecoder = new StructureDecoder(decoder.beginStructure(serialDescriptor));
            boolean reading = true;
            int mask = 0;
            LineInfo lineInfo = null;
            while (reading) {
                int index = structureDecoder.nextIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else {
                    // Only index 0 exists, and anything else is rejected.
                    if (index != 0) {
                        throw new UnknownIndexException(index);
                    }
                    lineInfo = (LineInfo) structureDecoder.decodeNullableElement(serialDescriptor, 0, LineInfo.$serializer.INSTANCE, lineInfo);
                    // Plain assignment is enough because there is a single element bit.
                    mask = 1;
                }
            }
            structureDecoder.finish(serialDescriptor);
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
            serialize(encoder, (LoginResponse) obj);
        }
    }

    /**
     * Called by deserialize. When bit 0 is clear, the user argument is ignored.
     */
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
