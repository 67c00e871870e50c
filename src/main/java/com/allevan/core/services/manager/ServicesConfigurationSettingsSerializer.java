/*
 * Custom kotlinx.serialization serializer for ServicesConfiguration.Settings that accepts either
 * an explicit "start" value or a boolean "startAtLaunch". Serialization writes only "start".
 * Decoding reads the fields in any order. A "start" element always sets the value, while
 * "startAtLaunch" fills it in only when nothing is set yet. Decoding fails if neither field leaves
 * a non-null start.
 */
package com.allevan.core.services.manager;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlin.jvm.internal.Intrinsics;

public final class ServicesConfigurationSettingsSerializer implements KSerializer<ServicesConfiguration.Settings> {
    private static final SerializerCompanion Companion = new SerializerCompanion();
    /**
     * SettingsDescriptorBuilder adds the elements in order, so index 0 is "start" and index 1 is
     * "startAtLaunch", which deserialize relies on.
     */
    public final SerialDescriptor descriptor = SerialDescriptorsKt.buildClassSerialDescriptor("ServicesConfiguration.Settings", new SerialDescriptor[0], SettingsDescriptorBuilder.INSTANCE);

    public static final class SerializerCompanion {
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, ServicesConfiguration.Settings settings) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(settings, "value");
        SerialDescriptor descriptor2 = this.descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        // Only start is written, so reading input in the "startAtLaunch" form and writing it back
        // yields the "start" form.
        beginStructure.encodeSerializableElement(descriptor2, 0, ServicesConfiguration.Start.Companion.serializer(), settings.start);
        beginStructure.endStructure(descriptor2);
    }

    @Override
    public final ServicesConfiguration.Settings deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor descriptor2 = this.descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        ServicesConfiguration.Start start = null;
        while (true) {
            // The value -1 is CompositeDecoder.DECODE_DONE and marks the end of the object.
            int index = beginStructure.decodeElementIndex(descriptor2);
            if (index == -1) {
                break;
            }
            if (index != 0) {
                // "startAtLaunch" is only used when no explicit "start" has been read yet
                if (index != 1) {
                    continue;
                }
                // The boolean is read even when start is already set, so the decoder moves past
                // the element either way.
                boolean atLaunch = beginStructure.decodeBooleanElement(descriptor2, index);
                if (start != null) {
                    continue;
                }
                // Example: {"startAtLaunch": true} gives AT_LAUNCH and false gives BY_USER. When a
                // non-null "start" also appears, in either order, "start" decides.
                if (atLaunch) {
                    start = ServicesConfiguration.Start.AT_LAUNCH;
                    continue;
                }
                start = ServicesConfiguration.Start.BY_USER;
                continue;
            }
            // This overwrites anything set from startAtLaunch; an explicit null here clears it, so
            // the check below can still fail.
            start = beginStructure.decodeNullableSerializableElement(descriptor2, index, ServicesConfiguration.Start.Companion.serializer(), null);
        }
        if (start == null) {
            // Example: both {} and {"start": null} end with this exception.
            throw new SerializationException("Either 'startAtLaunch' or 'start' must be present in ServicesConfiguration.Settings");
        }
        beginStructure.endStructure(descriptor2);
        return new ServicesConfiguration.Settings(start);
    }
}
