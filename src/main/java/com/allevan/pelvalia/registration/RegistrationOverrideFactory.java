/*
 * Wraps the FileRegistrationConfigStore constructor as a function over an Android Context and the
 * configuration holder. RecipeOverrideBinding resolves both and calls the shared INSTANCE.
 */
package com.allevan.pelvalia.registration;

import android.content.Context;

import kotlin.jvm.functions.Function2;

import mm.FunctionReferenceImpl;

import registration.FileRegistrationConfigStore;
import registration.RegistrationConfigurationHolder;
import kotlin.jvm.internal.Intrinsics;

public final class RegistrationOverrideFactory extends kotlin.jvm.internal.Lambda<FileRegistrationConfigStore> implements Function2<Context, RegistrationConfigurationHolder, FileRegistrationConfigStore> {
    public static final RegistrationOverrideFactory INSTANCE = new RegistrationOverrideFactory();

    public RegistrationOverrideFactory() {
        super(2);
    }

    @Override
    public final FileRegistrationConfigStore invoke(Context context, RegistrationConfigurationHolder registrationConfigurationHolder) {
        // The Context is checked before the holder, so a null Context fails as p0 even when the
        // holder is also null.
        Intrinsics.checkNotNullParameter(context, "p0");
        Intrinsics.checkNotNullParameter(registrationConfigurationHolder, "p1");
        return new FileRegistrationConfigStore(context, registrationConfigurationHolder);
    }
}
