/*
 * Declares the location bindings for the dependency container. register gives the registrar one
 * entry per component, each made of a class, a binding kind, a qualifier and a factory, while
 * resolve only checks its argument. Two condition resolvers share the ConditionResolver class and
 * are told apart only by their qualifier keys, and the other entries use literal strings or
 * Unit.INSTANCE. LocationServiceFactory and the Geofencer entry look up the region state, and
 * LocationServiceFactory also looks up the serializer, so those bindings must be present when
 * either is first resolved.
 */
package com.allevan.core.location;

import app.di.DependencyAssembly;

import binding.BindingRegistrar;
import binding.ParametersHolder;
import injection.DiHelper;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import definition.BindingKind;

import resolution.ComponentResolver;

// Registers the location conditions, recipes and services.
public final class LocationModule implements DependencyAssembly {
    @Override
    public final void resolve(ComponentResolver resolver) {
        Intrinsics.checkNotNullParameter(resolver, "resolver");
    }

    @Override
    public final void register(BindingRegistrar registrar) {
        Intrinsics.checkNotNullParameter(registrar, "registrar");
        // This entry and the permissions entry at the end both bind ConditionResolver, so their
        // qualifier keys must stay distinct for lookups to tell them apart.
        registrar.bind(Reflection.getOrCreateKotlinClass(app.conditions.ConditionResolver.class), BindingKind.PROVIDER, LocationRegionCondition.REGION_CONDITION_KEY, new app.conditions.ConditionProviderBinding(new RegionConditionProvider()));
        // The recipe and recipe-override providers use literal string qualifiers, and a lookup
        // must pass the same string to reach them.
        registrar.bind(Reflection.getOrCreateKotlinClass(recipes.RecipeProvider.class), BindingKind.PROVIDER, "recipe", new RecipeProviderBinding());
        registrar.bind(Reflection.getOrCreateKotlinClass(recipes.RecipeOverrideProvider.class), BindingKind.PROVIDER, "recipeOverride", new RecipeOverrideProviderBinding());
        registrar.bind(Reflection.getOrCreateKotlinClass(app.location.config.LocationConfigurationSerializer.class), BindingKind.SINGLETON, Unit.INSTANCE, new ConfigHolderProvider());
        // The key type is bound to the RegionsManager that LocationStateFactory builds.
        registrar.bind(Reflection.getOrCreateKotlinClass(app.location.regions.LocationStateFactoryKey.class), BindingKind.SINGLETON, Unit.INSTANCE, LocationStateFactory.INSTANCE);
        // LocationServiceFactory resolves the serializer and region state from this module, plus
        // bindings from elsewhere such as Context and a CoroutineScope qualified
        // "singleThreadScope".
        registrar.bind(Reflection.getOrCreateKotlinClass(location.LocationService.class), BindingKind.SINGLETON, Unit.INSTANCE, LocationServiceFactory.INSTANCE);
        // The broadcast receiver's Geofencer is the regions state (RegionsManager) itself.
        registrar.bind(Reflection.getOrCreateKotlinClass(geofence.Geofencer.class), BindingKind.PROVIDER, Unit.INSTANCE,
                (resolver, parameters) -> DiHelper.unwrap(resolver.resolve(Reflection.getOrCreateKotlinClass(app.location.regions.LocationStateFactoryKey.class), Unit.INSTANCE, new ParametersHolder(new Object[0]))));
        registrar.bind(Reflection.getOrCreateKotlinClass(app.conditions.ConditionResolver.class), BindingKind.PROVIDER, com.allevan.core.location.conditions.LocationPermissionsCondition.PERMISSIONS_CONDITION_KEY, new app.conditions.ConditionProviderBinding(new PermissionsConditionProvider()));
    }
}
