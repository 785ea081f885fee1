/*
 * Holds server, account and subscription fields, and converts seven of its ten fields with
 * kotlinx.serialization under keys such as service_id, subscription_name and expires_at. The
 * $serializer always writes id, server, username and password. It writes name, expiresAt and
 * isTrial only when the output asks for defaults or the value differs from its default. On read it
 * collects values and a mask of the keys seen, and the mask-taking constructor rejects input that
 * lacks any of the four required keys. That constructor also fills the optional fields and sets
 * status, maxConnections and liveFormats to fixed values. toCredentials hands the connection
 * fields to a Session, and copy$default builds a copy with changed fields.
 */
package com.evbenex.app;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import unnamed.FlexibleLongSerializer;
import unnamed.HashUtils;
import unnamed.LivePrefs;
import unnamed.ElementEncoder;
import unnamed.Session;
import unnamed.SynthesizedSerializer;

@Serializable
public final class Service {
    public static final Companion Companion = new Companion();
    public final long id;
    public final String name;
    public final String server;
    public final String username;
    public final String password;
    public final long expiresAt;
    public final boolean isTrial;
    public final String status;
    public final long maxConnections;
    public final List liveFormats;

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
            // The optional flags make service_id, server, username and password required; their
            // mask bits 1, 4, 8 and 16 sum to the 29 that the constructor checks.
            PluginGeneratedSerialDescriptor tmpSerialDesc = new PluginGeneratedSerialDescriptor("com.evbenex.app.Service", INSTANCE, 7);
            tmpSerialDesc.addElement("service_id", false);
            tmpSerialDesc.addElement("subscription_name", true);
            tmpSerialDesc.addElement("server", false);
            tmpSerialDesc.addElement("username", false);
            tmpSerialDesc.addElement("password", false);
            tmpSerialDesc.addElement("expires_at", true);
            tmpSerialDesc.addElement("is_trial", true);
            descriptor = tmpSerialDesc;
        }

        public final void serialize(Encoder encoder, Service value) {
            encoder.getClass();
            value.getClass();
            SerialDescriptor serialDesc = descriptor;
            ElementEncoder output = new ElementEncoder(encoder.beginStructure(serialDesc));
            FlexibleLongSerializer longSerializer = FlexibleLongSerializer.INSTANCE;
            // id and expiresAt both go through FlexibleLongSerializer here and in deserialize, so
            // each element is read with the serializer that wrote it.
            output.encodeSerializableElement(serialDesc, 0, longSerializer, Long.valueOf(value.id));
            // "Subscription" is what the constructor assigns when subscription_name is missing, so
            // leaving that name out still decodes to an equal value.
            if (output.shouldEncodeElementDefault(serialDesc) || !Intrinsics.areEqual(value.name, "Subscription")) {
                output.encodeStringElement(serialDesc, 1, value.name);
            }
            output.encodeStringElement(serialDesc, 2, value.server);
            output.encodeStringElement(serialDesc, 3, value.username);
            output.encodeStringElement(serialDesc, 4, value.password);
            // In the same way, expiresAt is omitted when it is 0 and isTrial when it is false, the
            // values the constructor substitutes.
            if (output.shouldEncodeElementDefault(serialDesc) || value.expiresAt != 0L) {
                output.encodeSerializableElement(serialDesc, 5, longSerializer, Long.valueOf(value.expiresAt));
            }
            if (output.shouldEncodeElementDefault(serialDesc) || value.isTrial) {
                // Element 6 is written as a plain boolean.
                output.encodeElement(serialDesc, 6);
                output.encodeBoolean(value.isTrial);
            }
            output.endStructure(serialDesc);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (Service) value);
        }

        @Override
        public final Service deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            int bitMask0 = 0;
            boolean isTrial = false;
            long id = 0L;
            long expiresAt = 0L;
            String name = null;
            String host = null;
            String user = null;
            String pass = null;
            boolean shouldContinue = true;
            while (shouldContinue) {
                int index = input.decodeElementIndex(desc);
                switch (index) {
                    case -1:
                        shouldContinue = false;
                        continue;
                    case 0:
                        id = ((Number) input.decodeSerializableElement(desc, 0, FlexibleLongSerializer.INSTANCE, Long.valueOf(id))).longValue();
                        bitMask0 |= 1;
                        continue;
                    case 1:
                        name = input.decodeStringElement(desc, 1);
                        bitMask0 |= 2;
                        continue;
                    case 2:
                        host = input.decodeStringElement(desc, 2);
                        bitMask0 |= 4;
                        continue;
                    case 3:
                        user = input.decodeStringElement(desc, 3);
                        bitMask0 |= 8;
                        continue;
                    case 4:
                        pass = input.decodeStringElement(desc, 4);
                        bitMask0 |= 16;
                        continue;
                    case 5:
                        expiresAt = ((Number) input.decodeSerializableElement(desc, 5, FlexibleLongSerializer.INSTANCE, Long.valueOf(expiresAt))).longValue();
                        bitMask0 |= 32;
                        continue;
                    case 6:
                        // decodeBooleanElement matches the plain boolean written in serialize and
                        // the BooleanSerializer listed in childSerializers.
                        isTrial = input.decodeBooleanElement(desc, 6);
                        bitMask0 |= 64;
                        continue;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(desc);
            // Example: input with service_id, server and username but no password gives 1 | 4 | 8
            // = 13, and 13 & 29 = 13 rather than 29, so the constructor throws for the missing
            // password.
            return new Service(bitMask0, id, name, host, user, pass, expiresAt, isTrial);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Entries follow element indices 0 to 6, and indices 1 to 4 share one
            // StringSerializer.
            return new KSerializer[]{FlexibleLongSerializer.INSTANCE, (KSerializer) stringSerializer, stringSerializer, stringSerializer, stringSerializer, FlexibleLongSerializer.INSTANCE, BooleanSerializer.INSTANCE};
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    public final Session toCredentials() {
        // Only server, username, password, expiresAt, maxConnections and liveFormats reach the
        // Session; id, name, isTrial and status are not passed on.
        return new Session(this.server, this.username, this.password, this.expiresAt, this.maxConnections, this.liveFormats);
    }

    // Bits 32, 64, 256 and 512 of i keep the current expiresAt, isTrial, maxConnections and liveFormats.
    public static Service copy$default(Service service, long expires, boolean isTrial, String status, long maxConn, List liveFormats, int i) {
        // Example: i = 32 | 512 = 544 keeps expiresAt and liveFormats from service, while isTrial
        // and maxConn come from the arguments. Status has no bit and is always taken from the
        // argument, and id, name, server, username and password are always copied from service.
        if ((i & 32)!= 0) {
            expires = service.expiresAt;
        }
        if ((i & 64)!= 0) {
            isTrial = service.isTrial;
        }
        if ((i & 256)!= 0) {
            maxConn = service.maxConnections;
        }
        if ((i & 512)!= 0) {
            liveFormats = service.liveFormats;
        }
        // These getClass calls throw NullPointerException if service, any copied string, status or
        // the resolved liveFormats is null, before the new object is built.
        service.getClass();
        service.name.getClass();
        service.server.getClass();
        service.username.getClass();
        service.password.getClass();
        status.getClass();
        liveFormats.getClass();
        return new Service(service.id, service.name, service.server, service.username, service.password, expires, isTrial, status, maxConn, liveFormats);
    }

    public final boolean equals(Object other) {
        if (this != other) {
            // Compares all ten fields, including the three that serialization does not carry, so a
            // copy with only a changed status is unequal to its source even though both serialize
            // the same way.
            if (!(other instanceof Service) || this.id != ((Service) other).id ||!Intrinsics.areEqual(this.name, ((Service) other).name) ||!Intrinsics.areEqual(this.server, ((Service) other).server) ||!Intrinsics.areEqual(this.username, ((Service) other).username) ||!Intrinsics.areEqual(this.password, ((Service) other).password) || this.expiresAt!= ((Service) other).expiresAt || this.isTrial!= ((Service) other).isTrial ||!this.status.equals(((Service) other).status) || this.maxConnections!= ((Service) other).maxConnections ||!Intrinsics.areEqual(this.liveFormats, ((Service) other).liveFormats)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // Covers the same ten fields in the order equals uses, passing 31 to each HashUtils step
        // and adding liveFormats.hashCode() last, so liveFormats must be non-null here.
        int result = Long.hashCode(this.id);
        int combine = HashUtils.combine(result * 31, 31, this.name);
        combine = HashUtils.combine(combine, 31, this.server);
        combine = HashUtils.combine(combine, 31, this.username);
        combine = HashUtils.combine(combine, 31, this.password);
        combine = HashUtils.combineLong(combine, 31, this.expiresAt);
        combine = HashUtils.combineBoolean(combine, 31, this.isTrial);
        combine = HashUtils.combine(combine, 31, this.status);
        combine = HashUtils.combineLong(combine, 31, this.maxConnections);
        return combine + this.liveFormats.hashCode();
    }

    public final String toString() {
        return "Service(id=" + this.id + ", name=" + this.name + ", server=" + this.server + ", username=" + this.username + ", password=" + this.password + ", expiresAt=" + this.expiresAt + ", isTrial=" + this.isTrial + ", status=" + this.status + ", maxConnections=" + this.maxConnections + ", liveFormats=" + this.liveFormats + ")";
    }

    // Used by the serializer; status, maxConnections and liveFormats are not part of the JSON.
    public Service(int seen0, long id, String name, String host, String user, String pass, long expiresAt, boolean isTrial) {
        // Rejects any mask that lacks one of bits 1, 4, 8 or 16; bits 2, 32 and 64 only choose
        // between the decoded value and its default.
        if (29 != (seen0 & 29)) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 29, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        if ((seen0 & 2) == 0) {
            this.name = "Subscription";
        } else {
            this.name = name;
        }
        this.server = host;
        this.username = user;
        this.password = pass;
        this.expiresAt = (seen0 & 32) == 0 ? 0 : expiresAt;
        if ((seen0 & 64) == 0) {
            this.isTrial = false;
        } else {
            this.isTrial = isTrial;
        }
        // Every deserialized Service starts with status "Active", maxConnections 0 and the list
        // held in LivePrefs.supportedFormats; copy$default or the ten-argument constructor can set
        // other values.
        this.status = "Active";
        this.maxConnections = 0;
        this.liveFormats = LivePrefs.supportedFormats;
    }

    /**
     * Assigns every field exactly as given, without null checks; copy$default checks its
     * references before it calls this constructor.
     */
    public Service(long id, String name, String host, String user, String pass, long expiresAt, boolean isTrial, String status, long maxConnections, List liveFormats) {
        this.id = id;
        this.name = name;
        this.server = host;
        this.username = user;
        this.password = pass;
        this.expiresAt = expiresAt;
        this.isTrial = isTrial;
        this.status = status;
        this.maxConnections = maxConnections;
        this.liveFormats = liveFormats;
    }
}
