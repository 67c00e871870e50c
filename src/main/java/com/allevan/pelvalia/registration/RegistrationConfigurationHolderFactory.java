/*
 * Creates an empty RegistrationConfigurationHolder with its no-argument constructor. The module
 * binds this shared INSTANCE as the holder's SINGLETON entry.
 */
package com.allevan.pelvalia.registration;

import binding.ParametersHolder;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import registration.RegistrationConfigurationHolder;

import resolution.ComponentResolver;
import kotlin.jvm.internal.Intrinsics;

public final class RegistrationConfigurationHolderFactory extends Lambda<RegistrationConfigurationHolder> implements Function2<ComponentResolver, ParametersHolder, RegistrationConfigurationHolder> {
    public static final RegistrationConfigurationHolderFactory INSTANCE = new RegistrationConfigurationHolderFactory();

    public RegistrationConfigurationHolderFactory() {
        super(2);
    }

    @Override
    public final RegistrationConfigurationHolder invoke(ComponentResolver componentResolver, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(componentResolver, "$this$bindSingleton");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Nothing from the resolver or the parameters reaches the holder, because its constructor
        // takes no arguments.
        return new RegistrationConfigurationHolder();
    }
}
