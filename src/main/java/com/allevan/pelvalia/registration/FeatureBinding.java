/*
 * Builds the registration feature by resolving LocalStorage and the
 * RegistrationConfigurationHolder and passing both to RegistrationFeatureFactory. The module
 * registers this binding through DiHelper.bindFeature under RegistrationFeature.FEATURE_KEY.
 */
package com.allevan.pelvalia.registration;

import app.localstorage.LocalStorage;

import binding.ParametersHolder;

import feature.RegistrationFeature;

import injection.DiHelper;

import java.util.Arrays;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import registration.RegistrationConfigurationHolder;

import resolution.ComponentResolver;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class FeatureBinding extends Lambda<RegistrationFeature> implements Function2<ComponentResolver, ParametersHolder, RegistrationFeature> {
    public FeatureBinding() {
        super(2);
        RegistrationFeatureFactory registrationFeatureFactory = RegistrationFeatureFactory.INSTANCE;
    }

    @Override
    public final RegistrationFeature invoke(ComponentResolver componentResolver, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(componentResolver, "$this$null");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        Unit unit = Unit.INSTANCE;
        // LocalStorage is looked up first, then the configuration holder, both under the Unit
        // qualifier with empty parameters. The holder is bound under Unit in this module, so this
        // feature and the recipe entries all receive whatever the resolver yields for that
        // SINGLETON entry.
        return RegistrationFeatureFactory.INSTANCE.invoke((LocalStorage) DiHelper.unwrap(componentResolver.get(Reflection.getOrCreateKotlinClass(LocalStorage.class), unit, new ParametersHolder(Arrays.copyOf(new Object[0], 0)))), (RegistrationConfigurationHolder) DiHelper.unwrap(componentResolver.get(Reflection.getOrCreateKotlinClass(RegistrationConfigurationHolder.class), unit, new ParametersHolder(Arrays.copyOf(new Object[0], 0)))));
    }
}
