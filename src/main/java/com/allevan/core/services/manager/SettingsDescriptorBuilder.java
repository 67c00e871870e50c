/*
 * Fills the class descriptor used by ServicesConfigurationSettingsSerializer with two elements,
 * "start" and "startAtLaunch", both optional and without annotations. The order of the element
 * calls fixes their indices at 0 and 1, which the serializer's deserialize checks.
 */
package com.allevan.core.services.manager;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsDescriptorBuilder extends Lambda implements Function1 {
    public static final SettingsDescriptorBuilder INSTANCE = new SettingsDescriptorBuilder();

    public SettingsDescriptorBuilder() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        ClassSerialDescriptorBuilder descriptorBuilder = (ClassSerialDescriptorBuilder) o;
        Intrinsics.checkNotNullParameter(descriptorBuilder, "$this$buildClassSerialDescriptor");
        EmptyList annotations = EmptyList.INSTANCE;
        // The final true marks the element optional, so input may omit it; the serializer itself
        // requires that at least one of the two produce a start.
        descriptorBuilder.element("start", ServicesConfiguration.Start.Companion.serializer().getDescriptor(), annotations, true);
        // This element uses the plain Boolean descriptor, which matches decodeBooleanElement in
        // the serializer.
        descriptorBuilder.element("startAtLaunch", BooleanSerializer.INSTANCE.getDescriptor(), annotations, true);
        return Unit.INSTANCE;
    }
}
