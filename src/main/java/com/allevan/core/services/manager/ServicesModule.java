/*
 * Dependency module for the services feature. register binds ServiceManager and
 * ServicesConfigurationHolder as singletons under the Unit qualifier, and
 * ServicesConfigurationRecipe as a provider under the "recipe" qualifier. resolve then requests
 * ServiceManager once, so the manager, its handlers and the holder are created during module
 * resolution rather than on first use.
 */
package com.allevan.core.services.manager;

import app.di.DependencyAssembly;
import definition.BindingKind;
import injection.DiHelper;
import java.util.Arrays;
import binding.BindingRegistrar;
import binding.ParametersHolder;
import resolution.ComponentResolver;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ServicesModule implements DependencyAssembly {
    @Override
    public final void register(BindingRegistrar bindingRegistrar) {
        Intrinsics.checkNotNullParameter(bindingRegistrar, "registrar");
        bindingRegistrar.bind(Reflection.getOrCreateKotlinClass(ServiceManager.class), BindingKind.SINGLETON, Unit.INSTANCE, ServiceManagerFactory.INSTANCE);
        bindingRegistrar.bind(Reflection.getOrCreateKotlinClass(ServicesConfigurationHolder.class), BindingKind.SINGLETON, Unit.INSTANCE, new ServicesConfigurationHolderFactory());
        // Unlike the two singletons, this binding is a provider, and RecipeProvider builds a new
        // recipe whenever it runs; the holder it injects is the shared singleton.
        bindingRegistrar.bind(Reflection.getOrCreateKotlinClass(ServicesConfigurationRecipe.class), BindingKind.PROVIDER, "recipe", new RecipeProvider());
    }

    @Override
    public final void resolve(ComponentResolver componentResolver) {
        Intrinsics.checkNotNullParameter(componentResolver, "resolver");
        // The result is discarded; the call is made only to create the singleton now.
        DiHelper.unwrap(componentResolver.get(Reflection.getOrCreateKotlinClass(ServiceManager.class), Unit.INSTANCE, new ParametersHolder(Arrays.copyOf(new Object[0], 0))));
    }
}
