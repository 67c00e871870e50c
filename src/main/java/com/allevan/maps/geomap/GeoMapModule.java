/*
 * Registers the geo map's dependency bindings: the GeoMapFeature under its feature key, and a
 * provider of MapViewModel bound under the ViewModel type. register does all the work; resolve
 * only checks its argument for null. When the provider runs, GeoMapProviderFactory delegates to
 * the shared GeoMapViewModelFactory instance. That factory resolves a RegionRepository, a
 * LocationService and a FeatureInitializerResolver with no parameters, and a FilteringHandler with
 * the caller's parameters, then passes all four to MapViewModel.
 */
package com.allevan.maps.geomap;

import androidx.lifecycle.ViewModel;

import app.di.DependencyAssembly;

import binding.BindingRegistrar;
import binding.ParametersHolder;

import definition.BindingKind;

import com.allevan.lorroren.filtering.FilteringHandler;

import resolution.ComponentResolver;

import feature.layout.FeatureInitializerResolver;

import injection.DiHelper;

import location.LocationService;

import app.location2.RegionRepository;

import maps.MapViewModel;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class GeoMapModule implements DependencyAssembly {
    @Override
    public final void register(BindingRegistrar registrar) {
        Intrinsics.checkNotNullParameter(registrar, "registrar");
        DiHelper.registerFeature(registrar, GeoMapFeature.FEATURE_KEY, new GeoMapFeatureFactory());
        // The binding is made with BindingKind.PROVIDER, with MapViewModel.class as its extra
        // argument and GeoMapProviderFactory as the factory that runs on resolution.
        registrar.bindProvider(Reflection.getOrCreateKotlinClass(ViewModel.class), BindingKind.PROVIDER, MapViewModel.class, new GeoMapProviderFactory());
    }

    @Override
    public final void resolve(ComponentResolver resolver) {
        Intrinsics.checkNotNullParameter(resolver, "resolver");
    }

    public static final class GeoMapFeatureFactory extends Lambda implements Function2 {
        public GeoMapFeatureFactory() {
            // super(2) sets the lambda's arity to the two arguments of Function2.
            super(2);
        }

        @Override
        public final Object invoke(Object componentResolver, Object parametersHolder) {
            ComponentResolver feature = (ComponentResolver) componentResolver;
            ParametersHolder it = (ParametersHolder) parametersHolder;
            Intrinsics.checkNotNullParameter(feature, "$this$null");
            Intrinsics.checkNotNullParameter(it, "it");
            // The resolver and parameters are only null-checked; each call returns a fresh
            // GeoMapFeature.
            return new GeoMapFeature();
        }
    }

    public static final class GeoMapViewModelFactory extends Lambda implements Function2 {
        /**
         * A single shared instance, so GeoMapProviderFactory does not create a new factory object
         * per request.
         */
        public static final GeoMapViewModelFactory INSTANCE = new GeoMapViewModelFactory();

        public GeoMapViewModelFactory() {
            super(2);
        }

        @Override
        public final Object invoke(Object componentResolver, Object parametersHolder) {
            ComponentResolver bindViewModel = (ComponentResolver) componentResolver;
            ParametersHolder params = (ParametersHolder) parametersHolder;
            Intrinsics.checkNotNullParameter(bindViewModel, "$this$bindViewModel");
            Intrinsics.checkNotNullParameter(params, "params");
            Object[] noArgs = new Object[0];
            Unit unit = Unit.INSTANCE;
            KClass regionClass = Reflection.getOrCreateKotlinClass(RegionRepository.class);
            Object[] regionArgs = Arrays.copyOf(noArgs, 0);
            // Each of the first three dependencies is resolved from the same resolver with an
            // empty ParametersHolder, so caller parameters never reach them.
            RegionRepository regionRepository = (RegionRepository) DiHelper.get(bindViewModel.resolve(regionClass, unit, new ParametersHolder(regionArgs)));
            Object[] noPermissionArgs = new Object[0];
            KClass permissionsClass = Reflection.getOrCreateKotlinClass(LocationService.class);
            Object[] permissionArgs = Arrays.copyOf(noPermissionArgs, 0);
            LocationService permissionsService = (LocationService) DiHelper.get(bindViewModel.resolve(permissionsClass, unit, new ParametersHolder(permissionArgs)));
            Object[] noResolverArgs = new Object[0];
            KClass resolverClass = Reflection.getOrCreateKotlinClass(FeatureInitializerResolver.class);
            Object[] resolverArgs = Arrays.copyOf(noResolverArgs, 0);
            FeatureInitializerResolver featureResolver = (FeatureInitializerResolver) DiHelper.get(bindViewModel.resolve(resolverClass, unit, new ParametersHolder(resolverArgs)));
            Object[] values = params.values;
            // Only the FilteringHandler gets the caller's parameters. They are copied into a fresh
            // array, so later writes to params.values do not reach the handler's holder.
            Object[] valuesCopy = Arrays.copyOf(values, values.length);
            KClass handlerClass = Reflection.getOrCreateKotlinClass(FilteringHandler.class);
            Object[] handlerArgs = Arrays.copyOf(valuesCopy, valuesCopy.length);
            FilteringHandler filteringHandler = (FilteringHandler) DiHelper.get(bindViewModel.resolve(handlerClass, unit, new ParametersHolder(handlerArgs)));
            return new MapViewModel(regionRepository, permissionsService, featureResolver, filteringHandler);
        }
    }

    public static final class GeoMapProviderFactory extends Lambda implements Function2 {
        public GeoMapProviderFactory() {
            super(2);
        }

        @Override
        public final Object invoke(Object componentResolver, Object parametersHolder) {
            ComponentResolver bindProvider = (ComponentResolver) componentResolver;
            ParametersHolder params = (ParametersHolder) parametersHolder;
            Intrinsics.checkNotNullParameter(bindProvider, "$this$bindProvider");
            Intrinsics.checkNotNullParameter(params, "params");
            // The delegate returns a MapViewModel, which is cast to ViewModel to match the type
            // this provider is bound under.
            return (ViewModel) GeoMapViewModelFactory.INSTANCE.invoke(bindProvider, params);
        }
    }
}
