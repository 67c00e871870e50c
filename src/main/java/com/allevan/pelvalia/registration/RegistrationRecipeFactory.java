/*
 * Wraps the RegistrationRecipe constructor as a one-argument function over the configuration
 * holder. RecipeBinding resolves the holder and calls the shared INSTANCE.
 */
package com.allevan.pelvalia.registration;

import kotlin.jvm.functions.Function1;

import mm.FunctionReferenceImpl;

import registration.RegistrationConfigurationHolder;
import registration.RegistrationRecipe;
import kotlin.jvm.internal.Intrinsics;

public final class RegistrationRecipeFactory extends kotlin.jvm.internal.Lambda<RegistrationRecipe> implements Function1<RegistrationConfigurationHolder, RegistrationRecipe> {
    public static final RegistrationRecipeFactory INSTANCE = new RegistrationRecipeFactory();

    public RegistrationRecipeFactory() {
        super(1);
    }

    @Override
    public final RegistrationRecipe invoke(RegistrationConfigurationHolder registrationConfigurationHolder) {
        // A null holder fails here, before the recipe is constructed, and the error names the
        // argument p0.
        Intrinsics.checkNotNullParameter(registrationConfigurationHolder, "p0");
        return new RegistrationRecipe(registrationConfigurationHolder);
    }
}
