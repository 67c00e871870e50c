/*
 * Builds a RegistrationFeature from storage and the configuration holder in the same way as
 * RegistrationFeatureFactory. OnboardingBinding calls this shared INSTANCE for the onboarding
 * layout entry.
 */
package com.allevan.pelvalia.registration;

import app.localstorage.LocalStorage;

import feature.RegistrationFeature;

import kotlin.jvm.functions.Function2;

import mm.FunctionReferenceImpl;

import registration.RegistrationConfigurationHolder;
import kotlin.jvm.internal.Intrinsics;

public final class RegistrationOnboardingFactory extends kotlin.jvm.internal.Lambda<RegistrationFeature> implements Function2<LocalStorage, RegistrationConfigurationHolder, RegistrationFeature> {
    public static final RegistrationOnboardingFactory INSTANCE = new RegistrationOnboardingFactory();

    public RegistrationOnboardingFactory() {
        super(2);
    }

    @Override
    public final RegistrationFeature invoke(LocalStorage localStorage, RegistrationConfigurationHolder registrationConfigurationHolder) {
        Intrinsics.checkNotNullParameter(localStorage, "p0");
        Intrinsics.checkNotNullParameter(registrationConfigurationHolder, "p1");
        // Each call returns a new RegistrationFeature, so the onboarding entry and the feature-key
        // entry never share one instance through these factories.
        return new RegistrationFeature(localStorage, registrationConfigurationHolder);
    }
}
