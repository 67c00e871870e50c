/*
 * Registers the registration feature's dependency graph. The graph includes a configuration holder
 * that the recipe, override store and feature bindings look up, a ViewModel for the coordinator,
 * an onboarding layout, a condition, a device-linking command handler and the IxvaRix service.
 * register only hands factory objects to the registrar and calls none of them, so no dependency is
 * built during registration. resolve does nothing beyond its null check.
 */
package com.allevan.pelvalia.registration;

import androidx.lifecycle.ViewModel;

import app.di.DependencyAssembly;

import binding.BindingRegistrar;

import com.allevan.lorroren.navigation.feature.info.FeatureKey;
import com.allevan.lorroren.onboarding.pages.OnboardingPageKey;
import com.allevan.pelvalia.registration.commands.DeviceLinkingCommand;

import commands.CommandHandler;

import app.conditions.ConditionResolver;

import coordinator.RegistrationCoordinator;

import ixvarix.IxvaRix;

import definition.BindingKind;

import feature.RegistrationFeature;

import injection.DiHelper;

import manager.ThuziRegistrationManager;

import onboarding3.LayoutResolver;

import registration.FileRegistrationConfigStore;
import registration.RegistrationConfigurationHolder;
import registration.RegistrationRecipe;

import resolution.ComponentResolver;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class PelvaliaRegistrationModule implements DependencyAssembly {

    @Override
    public final void register(BindingRegistrar bindingRegistrar) {
        Intrinsics.checkNotNullParameter(bindingRegistrar, "registrar");
        // The holder is the only bind call here with SINGLETON kind. It is qualified by Unit, the
        // qualifier that RecipeBinding, RecipeOverrideBinding, FeatureBinding and
        // OnboardingBinding use to look it up.
        bindingRegistrar.bind(Reflection.getOrCreateKotlinClass(RegistrationConfigurationHolder.class), BindingKind.SINGLETON, Unit.INSTANCE, RegistrationConfigurationHolderFactory.INSTANCE);
        // The recipe and its file override store are qualified by the strings recipe and
        // recipeOverride, so a lookup of either type must use that same string.
        bindingRegistrar.bind(Reflection.getOrCreateKotlinClass(RegistrationRecipe.class), BindingKind.PROVIDER, "recipe", new RecipeBinding());
        bindingRegistrar.bind(Reflection.getOrCreateKotlinClass(FileRegistrationConfigStore.class), BindingKind.PROVIDER, "recipeOverride", new RecipeOverrideBinding());
        bindingRegistrar.bind(Reflection.getOrCreateKotlinClass(ThuziRegistrationManager.class), BindingKind.PROVIDER, Unit.INSTANCE, new RootLayoutBinding());
        // The key's name and version are reused below to build the onboarding page key, which ties
        // the layout entry to this feature.
        FeatureKey featureKey = RegistrationFeature.FEATURE_KEY;
        DiHelper.bindFeature(bindingRegistrar, featureKey, new FeatureBinding());
        bindingRegistrar.bind(Reflection.getOrCreateKotlinClass(LayoutResolver.class), BindingKind.PROVIDER, new OnboardingPageKey(featureKey.getName(), featureKey.getVersion()), new OnboardingBinding());
        // Qualified by the RegistrationCoordinator class, so this coordinator's entry is kept
        // distinct from other ViewModel entries.
        bindingRegistrar.bind(Reflection.getOrCreateKotlinClass(ViewModel.class), BindingKind.PROVIDER, RegistrationCoordinator.class, new CoordinatorProvider(new CoordinatorBinding()));
        bindingRegistrar.bind(Reflection.getOrCreateKotlinClass(ConditionResolver.class), BindingKind.PROVIDER, PelvaliaRegisteredCondition.registrationKey, new ConditionProvider(new ConditionBinding()));
        bindingRegistrar.bind(Reflection.getOrCreateKotlinClass(CommandHandler.class), BindingKind.PROVIDER, DeviceLinkingCommand.COMMAND_KEY, DeviceLinkingCommandFactory.INSTANCE);
        // The Unit qualifier must match the IxvaRix lookup in CoordinatorBinding.
        bindingRegistrar.bind(Reflection.getOrCreateKotlinClass(IxvaRix.class), BindingKind.PROVIDER, Unit.INSTANCE, new IxvaRixBinding());
    }

    @Override
    public final void resolve(ComponentResolver componentResolver) {
        Intrinsics.checkNotNullParameter(componentResolver, "resolver");
    }
}
