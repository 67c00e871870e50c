/*
 * Builds the object that the module registers as the registration onboarding page's
 * LayoutResolver. It resolves LocalStorage and the RegistrationConfigurationHolder and passes them
 * to RegistrationOnboardingFactory, which constructs a RegistrationFeature from them.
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

public final class OnboardingBinding extends Lambda<RegistrationFeature> implements Function2<ComponentResolver, ParametersHolder, RegistrationFeature> {
    public OnboardingBinding() {
        super(2);
        RegistrationOnboardingFactory registrationOnboardingFactory = RegistrationOnboardingFactory.INSTANCE;
    }

    @Override
    public final RegistrationFeature invoke(ComponentResolver componentResolver, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(componentResolver, "$this$null");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        Unit unit = Unit.INSTANCE;
        // These are the same lookups as FeatureBinding, in the same order, but they go through
        // RegistrationOnboardingFactory. Each invoke yields a new RegistrationFeature, separate
        // from the one built for the feature key. Both receive what the resolver returns for the
        // Unit-qualified holder.
        return RegistrationOnboardingFactory.INSTANCE.invoke((LocalStorage) DiHelper.unwrap(componentResolver.get(Reflection.getOrCreateKotlinClass(LocalStorage.class), unit, new ParametersHolder(Arrays.copyOf(new Object[0], 0)))), (RegistrationConfigurationHolder) DiHelper.unwrap(componentResolver.get(Reflection.getOrCreateKotlinClass(RegistrationConfigurationHolder.class), unit, new ParametersHolder(Arrays.copyOf(new Object[0], 0)))));
    }
}
