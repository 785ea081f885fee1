/*
 * Holds eight fields of a series record and converts them with kotlinx.serialization under wire
 * keys that differ from the field names: series_id, cover, rating_5based, last_modified,
 * backdrop_path and is_adult map to id, icon, rating5, added, backdrop and adult. The nested
 * $serializer writes series_id and name every time, and writes each of the six optional elements
 * only when the output asks for defaults or the value differs from its default. On read it gathers
 * values together with a bit mask of the keys seen. The mask-taking constructor rejects input that
 * lacks either required key and fills each absent optional field with "", null, 0.0, 0 or false.
 * The static serializer() and Companion.serializer() both return the single $serializer instance.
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

import unnamed.FlexibleBooleanSerializer;
import unnamed.FlexibleDoubleSerializer;
import unnamed.FlexibleLongSerializer;
import unnamed.HashUtils;
import unnamed.NonNullStringSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import unnamed.ElementEncoder;
import unnamed.SynthesizedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

@Serializable
public final class SeriesJson {
    public static final Companion Companion = new Companion();

    /** The serializer, as Kotlin callers ask for it. */
    public static KSerializer<SeriesJson> serializer() {
        // Returns the same instance as Companion.serializer(), cast to the typed KSerializer.
        return (KSerializer) $serializer.INSTANCE;
    }

    public final int id;

    public final String name;

    public final String categoryId;

    public final String icon;

    public final double rating5;

    public final long added;

    public final String backdrop;

    public final boolean adult;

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
            // The second argument marks optionality, so only series_id and name are required; this
            // is why the constructor checks the low two bits of the mask.
            PluginGeneratedSerialDescriptor tmpSerialDesc = new PluginGeneratedSerialDescriptor("com.evbenex.app.SeriesJson", INSTANCE, 8);
            tmpSerialDesc.addElement("series_id", false);
            tmpSerialDesc.addElement("name", false);
            tmpSerialDesc.addElement("category_id", true);
            tmpSerialDesc.addElement("cover", true);
            tmpSerialDesc.addElement("rating_5based", true);
            tmpSerialDesc.addElement("last_modified", true);
            tmpSerialDesc.addElement("backdrop_path", true);
            tmpSerialDesc.addElement("is_adult", true);
            descriptor = tmpSerialDesc;
        }

        public final void serialize(Encoder encoder, SeriesJson value) {
            encoder.getClass();
            value.getClass();
            SerialDescriptor serialDesc = descriptor;
            ElementEncoder output = new ElementEncoder(encoder.beginStructure(serialDesc));
            output.encodeIntElement(0, value.id, serialDesc);
            output.encodeStringElement(serialDesc, 1, value.name);
            // Each optional element is compared with the exact value the constructor substitutes
            // when its key is missing, so a skipped element decodes to an equal value; categoryId
            // and backdrop fall back to "" and icon falls back to null.
            if (output.shouldEncodeElementDefault(serialDesc) || !Intrinsics.areEqual(value.categoryId, "")) {
                output.encodeStringElement(serialDesc, 2, value.categoryId);
            }
            if (output.shouldEncodeElementDefault(serialDesc) || value.icon != null) {
                output.encodeNullableSerializableElement(serialDesc, 3, StringSerializer.INSTANCE, value.icon);
            }
            // Double.compare makes -0.0 differ from 0.0, so a rating of -0.0 is written; a NaN
            // rating also compares unequal to 0.0 and is written.
            if (output.shouldEncodeElementDefault(serialDesc) || Double.compare(value.rating5, 0.0d) != 0) {
                // Rating, added, backdrop and adult use the same Flexible or NonNull serializer
                // here as in deserialize and childSerializers, so each element is read with the
                // serializer that wrote it.
                output.encodeSerializableElement(serialDesc, 4, FlexibleDoubleSerializer.INSTANCE, Double.valueOf(value.rating5));
            }
            if (output.shouldEncodeElementDefault(serialDesc) || value.added != 0L) {
                output.encodeSerializableElement(serialDesc, 5, FlexibleLongSerializer.INSTANCE, Long.valueOf(value.added));
            }
            if (output.shouldEncodeElementDefault(serialDesc) || !Intrinsics.areEqual(value.backdrop, "")) {
                output.encodeSerializableElement(serialDesc, 6, NonNullStringSerializer.INSTANCE, value.backdrop);
            }
            // adult is written only when it is true, because false is the default the constructor
            // restores.
            if (output.shouldEncodeElementDefault(serialDesc) || value.adult) {
                output.encodeSerializableElement(serialDesc, 7, FlexibleBooleanSerializer.INSTANCE, Boolean.valueOf(value.adult));
            }
            output.endStructure(serialDesc);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (SeriesJson) value);
        }

        @Override
        public final SeriesJson deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            // Locals start at the constructor's defaults or null; a local's value only counts
            // where its mask bit is set, because otherwise the constructor ignores that argument.
            String cover = null;
            int bitMask0 = 0;
            int id = 0;
            boolean adult = false;
            String name = null;
            String categoryId = null;
            double ratingVal = 0.0d;
            long lastModified = 0L;
            boolean shouldContinue = true;
            String backdrop = null;
            while (shouldContinue) {
                int index = input.decodeElementIndex(desc);
                switch (index) {
                    case -1:
                        shouldContinue = false;
                        continue;
                    case 0:
                        id = input.decodeIntElement(desc, 0);
                        bitMask0 |= 1;
                        continue;
                    case 1:
                        name = input.decodeStringElement(desc, 1);
                        bitMask0 |= 2;
                        continue;
                    case 2:
                        categoryId = input.decodeStringElement(desc, 2);
                        bitMask0 |= 4;
                        continue;
                    case 3:
                        // cover is read through a nullable serializer, so an explicit null in the
                        // input sets bit 8 and still leaves icon null, the same result as a
                        // missing key.
                        cover = (String) input.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, cover);
                        bitMask0 |= 8;
                        continue;
                    case 4:
                        // The current value is passed in as the previous value, and the boxed
                        // result is unwrapped through Number.
                        ratingVal = ((Number) input.decodeSerializableElement(desc, 4, FlexibleDoubleSerializer.INSTANCE, Double.valueOf(ratingVal))).doubleValue();
                        bitMask0 |= 16;
                        continue;
                    case 5:
                        lastModified = ((Number) input.decodeSerializableElement(desc, 5, FlexibleLongSerializer.INSTANCE, Long.valueOf(lastModified))).longValue();
                        bitMask0 |= 32;
                        continue;
                    case 6:
                        backdrop = (String) input.decodeSerializableElement(desc, 6, NonNullStringSerializer.INSTANCE, backdrop);
                        bitMask0 |= 64;
                        continue;
                    case 7:
                        adult = (Boolean) input.decodeSerializableElement(desc, 7, FlexibleBooleanSerializer.INSTANCE, Boolean.valueOf(adult));
                        bitMask0 |= 128;
                        continue;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(desc);
            // The rating comes first and the mask second, following the constructor's parameter
            // order rather than the field order. Example: input with series_id, name and is_adult
            // gives bitMask0 = 1 | 2 | 128 = 131.
            return new SeriesJson(ratingVal, bitMask0, id, lastModified, name, categoryId, cover, backdrop, adult);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public KSerializer[] childSerializers() {
            NonNullStringSerializer nonNullStringSerializer = NonNullStringSerializer.INSTANCE;
            // Entries follow element indices 0 to 7 and must stay aligned with the addElement
            // calls; index 3 is the only nullable one.
            return new KSerializer[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), FlexibleDoubleSerializer.INSTANCE, FlexibleLongSerializer.INSTANCE, (KSerializer) nonNullStringSerializer, FlexibleBooleanSerializer.INSTANCE};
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
        if (!(other instanceof SeriesJson)) {
            return false;
        }
        if (this.id != ((SeriesJson) other).id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, ((SeriesJson) other).name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.categoryId, ((SeriesJson) other).categoryId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.icon, ((SeriesJson) other).icon)) {
            return false;
        }
        // Double.compare treats two NaN ratings as equal and 0.0 and -0.0 as different, which
        // keeps equals consistent with the Double.hashCode used in hashCode.
        if (Double.compare(this.rating5, ((SeriesJson) other).rating5) != 0) {
            return false;
        }
        if (this.added != ((SeriesJson) other).added) {
            return false;
        }
        if (!Intrinsics.areEqual(this.backdrop, ((SeriesJson) other).backdrop)) {
            return false;
        }
        return this.adult == ((SeriesJson) other).adult;
    }

    public final int hashCode() {
        // Folds the fields in the same order equals compares them, passing 31 to each HashUtils
        // step and counting a null icon as 0, so equal objects get equal hashes.
        int result = Integer.hashCode(this.id);
        int i = result * 31;
        int combine = HashUtils.combine(i, 31, this.name);
        int combine2 = HashUtils.combine(combine, 31, this.categoryId);
        int result2 = this.icon == null ? 0 : this.icon.hashCode();
        int i2 = (combine2 + result2) * 31;
        int combine3 = HashUtils.combineLong((Double.hashCode(this.rating5) + i2) * 31, 31, this.added);
        return Boolean.hashCode(this.adult) + HashUtils.combine(combine3, 31, this.backdrop);
    }

    public final String toString() {
        return "SeriesJson(id=" + this.id + ", name=" + this.name + ", categoryId=" + this.categoryId + ", icon=" + this.icon + ", rating5=" + this.rating5 + ", added=" + this.added + ", backdrop=" + this.backdrop + ", adult=" + this.adult + ")";
    }

    // Used by the serializer; the bits of seen0 mark which fields were read.
    public SeriesJson(double rating5, int seen0, int id, long added, String name, String categoryId, String icon, String backdrop, boolean adult) {
        String empty = "";
        // Example: a mask of 9, from series_id and cover only, gives 9 & 3 = 1 rather than 3. The
        // missing name then makes the call at the end throw, with the descriptor supplying the
        // names of the absent fields.
        if (3 == (seen0 & 3)) {
            this.id = id;
            this.name = name;
            if ((seen0 & 4) == 0) {
                this.categoryId = empty;
            } else {
                this.categoryId = categoryId;
            }
            if ((seen0 & 8) == 0) {
                this.icon = null;
            } else {
                this.icon = icon;
            }
            if ((seen0 & 16) == 0) {
                this.rating5 = 0.0d;
            } else {
                this.rating5 = rating5;
            }
            // added falls back to 0 when last_modified is absent, the same value that serialize
            // leaves out.
            this.added = (seen0 & 32) == 0 ? 0 : added;
            if ((seen0 & 64) == 0) {
                this.backdrop = "";
            } else {
                this.backdrop = backdrop;
            }
            if ((seen0 & 128) == 0) {
                this.adult = false;
            } else {
                this.adult = adult;
            }
            return;
        }
        PluginExceptionsKt.throwMissingFieldException(seen0, 3, $serializer.INSTANCE.getDescriptor());
        throw null;
    }
}
