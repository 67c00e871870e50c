/*
 * Registers the IP-location bindings: a ConcreteIPLocationService singleton built from the
 * Downloader, an IPLocationFlowProvider that resolves to that same service, the restricted-area
 * ConditionResolver, the configuration holder and startup singletons, and the recipe under the
 * "recipe" qualifier. Each factory is a stateless Function2 that takes the ComponentResolver
 * first. Each resolves its dependencies by class, with Unit as the qualifier and empty parameters,
 * and unwraps them through DiHelper. The startup and the recipe both resolve the single
 * IPLocationConfigurationSerializer, so they share one holder instance.
 */
package com.allevan.core.services.iplocation;

import app.conditions.ConditionResolver;
import app.di.DependencyAssembly;
import app.httpclient.Downloader;
import app.iplocation.flow.IPLocationFlowProvider;
import app.iplocation.flow.IPLocationConfigurationSerializer;
import app.iplocation.flow.IPLocationStartup;
import app.content.coroutines.ContentCatalog;
import app.localstorage.LocalStorageResolver;
import app.widgets2.LazyProvider;

import binding.BindingRegistrar;
import binding.ParametersHolder;

import definition.BindingKind;

import injection.DiHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import resolution.ComponentResolver;

/**
 * Binds the IP-location service once, and the same instance as the IPLocationFlowProvider the
 * service manager waits on; and the condition Core.IPLocation.RestrictedArea.
 */
public final class IpLocationModule implements DependencyAssembly {

    @Override
    public final void resolve(ComponentResolver resolver) {
        // Nothing is resolved here; this module does all its work in register.
        Intrinsics.checkNotNullParameter(resolver, "resolver");
    }

    @Override
    public final void register(BindingRegistrar registrar) {
        Intrinsics.checkNotNullParameter(registrar, "registrar");
        // The service is bound under its concrete class, so every lookup in this module asks for
        // ConcreteIPLocationService, not the interface.
        registrar.bind(Reflection.getOrCreateKotlinClass(ConcreteIPLocationService.class), BindingKind.SINGLETON, Unit.INSTANCE, ServiceFactory.INSTANCE);
        // This binding builds nothing of its own: its factory returns the service singleton, so
        // both lookups reach one object.
        registrar.bind(Reflection.getOrCreateKotlinClass(IPLocationFlowProvider.class), BindingKind.PROVIDER, Unit.INSTANCE, FlowProviderFactory.INSTANCE);
        // The condition's key is the qualifier, which keeps this ConditionResolver apart from
        // other conditions bound under the same class.
        registrar.bind(Reflection.getOrCreateKotlinClass(ConditionResolver.class), BindingKind.PROVIDER, IPLocationRestrictedAreaCondition.Companion.getKey(), ConditionFactory.INSTANCE);
        // The configuration the content applies, and the startup that fetches the location for it.
        registrar.bind(Reflection.getOrCreateKotlinClass(IPLocationConfigurationSerializer.class), BindingKind.SINGLETON, Unit.INSTANCE, ConfigurationHolderFactory.INSTANCE);
        // The startup's four dependencies are resolved only when this singleton is first built.
        registrar.bind(Reflection.getOrCreateKotlinClass(IPLocationStartup.class), BindingKind.SINGLETON, Unit.INSTANCE, StartupFactory.INSTANCE);
        // The content's Core.IPLocation recipe, which sets that configuration.
        registrar.bind(Reflection.getOrCreateKotlinClass(IPLocationConfigurationRecipe.class), BindingKind.PROVIDER, "recipe", (resolver, parameters) -> new IPLocationConfigurationRecipe(
                (IPLocationConfigurationSerializer) DiHelper.unwrap(resolver.resolve(Reflection.getOrCreateKotlinClass(IPLocationConfigurationSerializer.class), Unit.INSTANCE, new ParametersHolder(new Object[0])))));
    }

    /**
     * Builds the service from the container's Downloader and ignores the second argument, the
     * lookup parameters.
     */
    public static final class ServiceFactory extends Lambda implements Function2 {
        public static final ServiceFactory INSTANCE = new ServiceFactory();

        public ServiceFactory() {
            // The arity is 2, matching Function2's resolver and parameters arguments.
            super(2);
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            ComponentResolver componentResolver = (ComponentResolver) obj;
            // The parameter name appears in the null-check error and names the resolver as the
            // receiver of a singleton-binding lambda.
            Intrinsics.checkNotNullParameter(componentResolver, "$this$bindSingleton");
            return new ConcreteIPLocationService((Downloader) DiHelper.unwrap(componentResolver.resolve(Reflection.getOrCreateKotlinClass(Downloader.class), Unit.INSTANCE, new ParametersHolder(new Object[0]))));
        }
    }

    /**
     * Returns the resolved service itself; ConditionFactory casts the result to
     * IPLocationFlowProvider, so ConcreteIPLocationService must implement that interface for the
     * cast to succeed.
     */
    public static final class FlowProviderFactory extends Lambda implements Function2 {
        public static final FlowProviderFactory INSTANCE = new FlowProviderFactory();

        public FlowProviderFactory() {
            super(2);
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            ComponentResolver componentResolver = (ComponentResolver) obj;
            Intrinsics.checkNotNullParameter(componentResolver, "$this$bindProvider");
            return DiHelper.unwrap(componentResolver.resolve(Reflection.getOrCreateKotlinClass(ConcreteIPLocationService.class), Unit.INSTANCE, new ParametersHolder(new Object[0])));
        }
    }

    public static final class ConditionFactory extends Lambda implements Function2 {
        public static final ConditionFactory INSTANCE = new ConditionFactory();

        public ConditionFactory() {
            super(2);
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            ComponentResolver componentResolver = (ComponentResolver) obj;
            Intrinsics.checkNotNullParameter(componentResolver, "$this$bindProvider");
            // The stored location is read from the local storage current at each check.
            LazyProvider<LocalStorageResolver> localStorage = new LazyProvider<>(Reflection.getOrCreateKotlinClass(LocalStorageResolver.class), componentResolver, Unit.INSTANCE);
            // The condition gets the stored-location accessor and the flow provider, which
            // resolves to the service singleton.
            return new IPLocationRestrictedAreaCondition(IPLocationStorage.ipLocationAccessor(localStorage),
                    (IPLocationFlowProvider) DiHelper.unwrap(componentResolver.resolve(Reflection.getOrCreateKotlinClass(IPLocationFlowProvider.class), Unit.INSTANCE, new ParametersHolder(new Object[0]))));
        }
    }

    /**
     * Needs no dependencies; because the binding is a singleton, the startup and the recipe get
     * this one holder.
     */
    public static final class ConfigurationHolderFactory extends Lambda implements Function2 {
        public static final ConfigurationHolderFactory INSTANCE = new ConfigurationHolderFactory();

        public ConfigurationHolderFactory() {
            super(2);
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            Intrinsics.checkNotNullParameter((ComponentResolver) obj, "$this$bindSingleton");
            return new IPLocationConfigurationSerializer();
        }
    }

    public static final class StartupFactory extends Lambda implements Function2 {
        public static final StartupFactory INSTANCE = new StartupFactory();

        public StartupFactory() {
            super(2);
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            ComponentResolver componentResolver = (ComponentResolver) obj;
            Intrinsics.checkNotNullParameter(componentResolver, "$this$bindSingleton");
            // The local storage resolver is wrapped in IPLocationStartupState, which is where the
            // startup keeps the fetched location.
            return new IPLocationStartup(
                    (ContentCatalog) DiHelper.unwrap(componentResolver.resolve(Reflection.getOrCreateKotlinClass(ContentCatalog.class), Unit.INSTANCE, new ParametersHolder(new Object[0]))),
                    (ConcreteIPLocationService) DiHelper.unwrap(componentResolver.resolve(Reflection.getOrCreateKotlinClass(ConcreteIPLocationService.class), Unit.INSTANCE, new ParametersHolder(new Object[0]))),
                    (IPLocationConfigurationSerializer) DiHelper.unwrap(componentResolver.resolve(Reflection.getOrCreateKotlinClass(IPLocationConfigurationSerializer.class), Unit.INSTANCE, new ParametersHolder(new Object[0]))),
                    new IPLocationStartupState((LocalStorageResolver) DiHelper.unwrap(componentResolver.resolve(Reflection.getOrCreateKotlinClass(LocalStorageResolver.class), Unit.INSTANCE, new ParametersHolder(new Object[0])))));
        }
    }
}
