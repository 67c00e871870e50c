/*
 * Wires the location detail screen into dependency injection. register adds two bindings: a
 * feature factory that creates a new LocationDetailFeature under its FEATURE_KEY, and a provider
 * for the ViewModel type keyed by LocationDetailViewModel.class. When the provider runs,
 * ProviderFactory checks its arguments and delegates to the shared ViewModelFactory.
 * ViewModelFactory resolves four collaborators from the same resolver and builds the view model.
 * Nothing is looked up when the module is loaded; every dependency is resolved inside the
 * factories.
 */
package com.allevan.maps.locationdetail;

import androidx.lifecycle.ViewModel;

import app.di.DependencyAssembly;

import binding.BindingRegistrar;
import binding.ParametersHolder;

import resolution.ComponentResolver;

import detailviewmodel.LocationDetailViewModel;

import app.widgets2.WidgetFactory;

import injection.DiHelper;

import java.util.Arrays;

import definition.BindingKind;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.localization.StringResolver;

import app.maps.MapsRepository;

import store.StoredListStore;

/**
 * Dependency assembly for the Maps Location Detail features.
 */
public final class LocationDetailModule implements DependencyAssembly {

    /**
     * Has no body; this assembly only contributes bindings through register.
     */
    @Override
    public void resolve(final ComponentResolver resolver) {
    }

    @Override
    public void register(final BindingRegistrar registrar) {
        DiHelper.bindFeature(
                registrar,
                LocationDetailFeature.FEATURE_KEY,
                LocationDetailModule.FeatureFactory.INSTANCE
        );

        // Registered as BindingKind.PROVIDER with a factory rather than an instance, so the view
        // model is built only when the binding is invoked.
        registrar.bind(
                Reflection.getOrCreateKotlinClass(ViewModel.class),
                BindingKind.PROVIDER,
                LocationDetailViewModel.class,
                new LocationDetailModule.ProviderFactory()
        );
    }

    /**
     * Called by the binding with the resolver and a parameters holder. It null-checks both and
     * forwards them unchanged to ViewModelFactory.INSTANCE. A new ProviderFactory is created on
     * each register call, while the other two factories are shared singletons.
     */
    private static final class ProviderFactory extends Lambda implements Function2 {

        ProviderFactory() {
            super(2);
        }

        @Override
        public Object invoke(Object resolver, Object params) {
            ComponentResolver this_ = (ComponentResolver) resolver;
            ParametersHolder it = (ParametersHolder) params;
            Intrinsics.checkNotNullParameter(this_, "$this$bindProvider");
            Intrinsics.checkNotNullParameter(it, "params");
            return ViewModelFactory.INSTANCE.invoke(this_, it);
        }
    }

    private static final class ViewModelFactory extends Lambda implements Function2 {
        /**
         * The factory has no fields, so one shared instance serves every call.
         */
        static final LocationDetailModule.ViewModelFactory INSTANCE = new LocationDetailModule.ViewModelFactory();

        ViewModelFactory() {
            super(2);
        }

        @Override
        public Object invoke(Object resolver, Object params) {
            ComponentResolver this_ = (ComponentResolver) resolver;
            ParametersHolder it = (ParametersHolder) params;
            Intrinsics.checkNotNullParameter(this_, "$this$bindViewModel");
            Intrinsics.checkNotNullParameter(it, "it");
            // Unit.INSTANCE is the default qualifier for three of the four lookups; only the
            // stored list store uses a named qualifier.
            Unit defaultQualifier = Unit.INSTANCE;
            Object[] stringResolverParams;
            // Each lookup gets a fresh empty ParametersHolder, so the parameters passed to this
            // binding reach none of the dependencies.
            stringResolverParams = new Object[0];
            StringResolver resolverService = (StringResolver) DiHelper.requireInstance(this_.resolve(
                    Reflection.getOrCreateKotlinClass(StringResolver.class),
                    defaultQualifier,
                    new ParametersHolder(Arrays.copyOf(stringResolverParams, stringResolverParams.length))
            ));
            Object[] mapsRepositoryParams;
            mapsRepositoryParams = new Object[0];
            MapsRepository mapsRepository = (MapsRepository) DiHelper.requireInstance(this_.resolve(
                    Reflection.getOrCreateKotlinClass(MapsRepository.class),
                    defaultQualifier,
                    new ParametersHolder(Arrays.copyOf(mapsRepositoryParams, mapsRepositoryParams.length))
            ));
            Object[] widgetFactoryParams;
            widgetFactoryParams = new Object[0];
            WidgetFactory widgetFactory = (WidgetFactory) DiHelper.requireInstance(this_.resolve(
                    Reflection.getOrCreateKotlinClass(WidgetFactory.class),
                    defaultQualifier,
                    new ParametersHolder(Arrays.copyOf(widgetFactoryParams, widgetFactoryParams.length))
            ));
            Object[] storedListStoreParams;
            storedListStoreParams = new Object[0];
            // The "myLocations" qualifier selects a specific StoredListStore binding, and the
            // locations list module asks for the same qualifier.
            StoredListStore storedListStore = (StoredListStore) DiHelper.requireInstance(this_.resolve(
                    Reflection.getOrCreateKotlinClass(StoredListStore.class),
                    "myLocations",
                    new ParametersHolder(Arrays.copyOf(storedListStoreParams, storedListStoreParams.length))
            ));
            // Argument order is string resolver, repository, widget factory, store. The list view
            // model takes its dependencies in a different order, so constructor calls can't be
            // copied between the two modules unchanged.
            LocationDetailViewModel viewModel = new LocationDetailViewModel(
                    resolverService,
                    mapsRepository,
                    widgetFactory,
                    storedListStore
            );
            return viewModel;
        }
    }

    /**
     * Apart from the null checks it ignores both arguments and returns a new feature on each call.
     */
    private static final class FeatureFactory extends Lambda implements Function2 {
        static final LocationDetailModule.FeatureFactory INSTANCE = new LocationDetailModule.FeatureFactory();

        FeatureFactory() {
            super(2);
        }

        @Override
        public Object invoke(Object second, Object second2) {
            ComponentResolver this_ = (ComponentResolver) second;
            ParametersHolder it = (ParametersHolder) second2;
            Intrinsics.checkNotNullParameter(this_, "$this$bindFeature");
            Intrinsics.checkNotNullParameter(it, "it");
            return new LocationDetailFeature();
        }
    }
}
