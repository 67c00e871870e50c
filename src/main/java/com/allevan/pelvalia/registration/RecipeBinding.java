/*
 * Builds the RegistrationRecipe from the Unit-qualified RegistrationConfigurationHolder. The
 * module registers this binding as a provider under the string qualifier recipe.
 */
package com.allevan.pelvalia.registration;

import binding.ParametersHolder;

import injection.DiHelper;

import java.util.Arrays;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import registration.RegistrationConfigurationHolder;
import registration.RegistrationRecipe;

import resolution.ComponentResolver;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class RecipeBinding extends Lambda<RegistrationRecipe> implements Function2<ComponentResolver, ParametersHolder, RegistrationRecipe> {
    public RecipeBinding() {
        super(2);
        RegistrationRecipeFactory registrationRecipeFactory = RegistrationRecipeFactory.INSTANCE;
    }

    @Override
    public final RegistrationRecipe invoke(ComponentResolver componentResolver, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(componentResolver, "$this$null");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Only the holder is resolved and the incoming parameters are not read, so callers cannot
        // pass a different holder through them.
        return RegistrationRecipeFactory.INSTANCE.invoke((RegistrationConfigurationHolder) DiHelper.unwrap(componentResolver.get(Reflection.getOrCreateKotlinClass(RegistrationConfigurationHolder.class), Unit.INSTANCE, new ParametersHolder(Arrays.copyOf(new Object[0], 0)))));
    }
}
