/*
 * Dependency assembly for the core layer. register first binds the CoreConfigurationHolder
 * singleton, then adds a fixed list of feature modules, then adds providers and one single-thread
 * coroutine scope. The provider bindings are lambdas in this package that look up their
 * dependencies in the resolver each time they are called. The recipe, recipe override and zone id
 * providers all resolve the CoreConfigurationHolder bound here. resolve can only succeed once
 * LocalStorage is resolvable, and register does not bind it directly but through the
 * LocalStorageModule it adds.
 */
package app.core.modules;

import app.assets.setup.AssetsModule;

import app.auth.RequestSigner;

import app.content.di.ContentModule;

import app.content3.ContentVersion;

import app.deferredcommand.DeferredCommandModule;

import app.di.DependencyAssembly;

import app.localstorage.InstallationStorage;

import app.localstorage.LocalStorage;

import com.allevan.core.conditions.ConditionsModule;

import com.allevan.core.localstorage.LocalStorageModule;

import com.allevan.core.location.LocationModule;

import com.allevan.core.services.iplocation.IpLocationModule;

import com.allevan.core.services.manager.ServicesModule;

import components.ComponentsModule;

import core.recipe.ContextCoreRecipe;

import core.recipe.CoreConfigurationHolder;

import core.recipe.CoreRecipe;

import di.OTAModule;

import binding.BindingRegistrar;

import binding.ParametersHolder;

import definition.BindingKind;

import resolution.ComponentResolver;

import injection.DiHelper;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.CoroutineScope;

import permissions2.PermissionsModule;

import remotestate.RemoteStateModule;

import support.SupportModule;

import timezone.ZoneIdProvider;

public final class CoreModule implements DependencyAssembly {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }

        @Override // app.di.DependencyAssembly
    public final void resolve(ComponentResolver componentResolver) {
        Intrinsics.checkNotNullParameter(componentResolver, "resolver");
        InstallationStorage accessor = ((LocalStorage) DiHelper.resolveInstance(componentResolver.resolve(Reflection.getOrCreateKotlinClass(LocalStorage.class), Unit.INSTANCE, new ParametersHolder(new Object[0])))).accessor;
        // Reads the first delegated property of the storage; the value itself is not used.
        accessor.installationId.getValue(accessor, InstallationStorage.$$delegatedProperties[0]);
    }

        @Override // app.di.DependencyAssembly
    public final void register(BindingRegistrar bindingRegistrar) {
        Intrinsics.checkNotNullParameter(bindingRegistrar, "registrar");
        // Bound as SINGLETON with the Unit qualifier. The recipe, recipe override and zone id
        // providers below resolve CoreConfigurationHolder with that same qualifier, so all three
        // depend on this binding.
        bindingRegistrar.bind(Reflection.getOrCreateKotlinClass(CoreConfigurationHolder.class), BindingKind.SINGLETON, Unit.INSTANCE, ConfigurationHolderFactory.INSTANCE);
        // Each of these modules contributes its own bindings to the same registrar, in the order
        // listed.
        bindingRegistrar.register(new LocalStorageModule());
        bindingRegistrar.register(new ConditionsModule());
        bindingRegistrar.register(new ContentModule());
        bindingRegistrar.register(new ComponentsModule());
        bindingRegistrar.register(new LocationModule());
        bindingRegistrar.register(new AssetsModule());
        bindingRegistrar.register(new SupportModule());
        // A second ContentModule from another package, written fully qualified because the simple
        // name is already taken by the import above.
        bindingRegistrar.register(new app.di2.ContentModule());
        bindingRegistrar.register(new OTAModule());
        bindingRegistrar.register(new RemoteStateModule());
        bindingRegistrar.register(new PermissionsModule());
        bindingRegistrar.register(new IpLocationModule());
        bindingRegistrar.register(new ServicesModule());
        bindingRegistrar.register(new DeferredCommandModule());
        // Each PROVIDER binding gets a new lambda object per call to register, while the SINGLETON
        // bindings reuse the shared INSTANCE fields.
        bindingRegistrar.bind(Reflection.getOrCreateKotlinClass(RequestSigner.class), BindingKind.PROVIDER, Unit.INSTANCE, new ProviderFactory());
        bindingRegistrar.bind(Reflection.getOrCreateKotlinClass(ZoneIdProvider.class), BindingKind.PROVIDER, Unit.INSTANCE, new RecipeProviderBinding());
        // These two bindings carry the string qualifiers "recipe" and "recipeOverride" in place of
        // Unit.INSTANCE. Both are built from the same CoreConfigurationHolder, and the override
        // variant also takes a Context.
        bindingRegistrar.bind(Reflection.getOrCreateKotlinClass(CoreRecipe.class), BindingKind.PROVIDER, "recipe", new RecipeConfigurationBinding());
        bindingRegistrar.bind(Reflection.getOrCreateKotlinClass(ContextCoreRecipe.class), BindingKind.PROVIDER, "recipeOverride", new RecipeOverrideBinding());
        // The "singleThreadScope" scope is bound as SINGLETON, unlike the PROVIDER bindings around
        // it. Its factory creates a new executor thread on every invocation.
        bindingRegistrar.bind(Reflection.getOrCreateKotlinClass(CoroutineScope.class), BindingKind.SINGLETON, "singleThreadScope", SingleThreadScopeFactory.INSTANCE);
        bindingRegistrar.bind(Reflection.getOrCreateKotlinClass(ContentVersion.class), BindingKind.PROVIDER, Unit.INSTANCE, new ContentVersionBinding());
    }
}
