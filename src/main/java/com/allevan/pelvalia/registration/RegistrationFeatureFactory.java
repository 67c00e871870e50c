/*
 * Wraps the RegistrationFeature constructor as a two-argument function over storage and the
 * configuration holder. FeatureBinding resolves both and calls the shared INSTANCE.
 */
package com.allevan.pelvalia.registration;

import app.localstorage.LocalStorage;

import feature.RegistrationFeature;

import kotlin.jvm.functions.Function2;

import mm.FunctionReferenceImpl;

import registration.RegistrationConfigurationHolder;
import kotlin.jvm.internal.Intrinsics;

public final class RegistrationFeatureFactory extends kotlin.jvm.internal.Lambda<RegistrationFeature> implements Function2<LocalStorage, RegistrationConfigurationHolder, RegistrationFeature> {
    public static final RegistrationFeatureFactory INSTANCE = new RegistrationFeatureFactory();

    public RegistrationFeatureFactory() {
        super(2);
    }

    @Override
    public final RegistrationFeature invoke(LocalStorage localStorage, RegistrationConfigurationHolder registrationConfigurationHolder) {
        // Both arguments are checked in order, so a null storage fails as p0 before the holder is
        // examined.
        Intrinsics.checkNotNullParameter(localStorage, "p0");
        Intrinsics.checkNotNullParameter(registrationConfigurationHolder, "p1");
        return new RegistrationFeature(localStorage, registrationConfigurationHolder);
    }
}
