/*
 * Builds the FileRegistrationConfigStore from the Android Context and the
 * RegistrationConfigurationHolder, both resolved from the component resolver. The module registers
 * this binding under the string qualifier recipeOverride.
 */
package com.allevan.pelvalia.registration;

import android.content.Context;

import binding.ParametersHolder;

import injection.DiHelper;

import java.util.Arrays;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import registration.FileRegistrationConfigStore;
import registration.RegistrationConfigurationHolder;

import resolution.ComponentResolver;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class RecipeOverrideBinding extends Lambda<FileRegistrationConfigStore> implements Function2<ComponentResolver, ParametersHolder, FileRegistrationConfigStore> {
    public RecipeOverrideBinding() {
        super(2);
        RegistrationOverrideFactory registrationOverrideFactory = RegistrationOverrideFactory.INSTANCE;
    }

    @Override
    public final FileRegistrationConfigStore invoke(ComponentResolver componentResolver, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(componentResolver, "$this$null");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        Unit unit = Unit.INSTANCE;
        // Context is resolved first with the Unit qualifier, so the graph must expose an Android
        // Context under Unit. The holder is resolved after it, and a failure resolving Context
        // stops before the holder is requested.
        return RegistrationOverrideFactory.INSTANCE.invoke((Context) DiHelper.unwrap(componentResolver.get(Reflection.getOrCreateKotlinClass(Context.class), unit, new ParametersHolder(Arrays.copyOf(new Object[0], 0)))), (RegistrationConfigurationHolder) DiHelper.unwrap(componentResolver.get(Reflection.getOrCreateKotlinClass(RegistrationConfigurationHolder.class), unit, new ParametersHolder(Arrays.copyOf(new Object[0], 0)))));
    }
}
