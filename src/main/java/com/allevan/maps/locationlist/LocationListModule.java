/*
 * Wires the locations list screen into dependency injection. register binds a factory that creates
 * a new LocationListFeature under its key, plus a ViewModel provider keyed by
 * LocationListViewModel.class. When the provider runs, ProviderFactory forwards to the shared
 * ViewModelFactory. ViewModelFactory resolves five dependencies, reads the app locale and
 * constructs the view model. Only the FilteringHandler lookup receives the parameters given to the
 * provider; every other lookup gets an empty holder.
 */
package com.allevan.maps.locationlist;

import androidx.lifecycle.ViewModel;

import app.di.DependencyAssembly;

import binding.BindingRegistrar;
import binding.ParametersHolder;

import com.allevan.lorroren.filtering.FilteringHandler;

import resolution.ComponentResolver;

import app.widgets2.WidgetFactory;

import injection.DiHelper;

import java.util.Arrays;
import java.util.Locale;

import definition.BindingKind;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.localization.StringResolver;

import app.maps.MapsRepository;

import store.StoredListStore;

import app.support.AppUtils2;

/**
 * Dependency assembly for the Maps Locations List features.
 */
public final class LocationListModule implements DependencyAssembly {

    /**
     * Has no body; all dependencies are resolved lazily inside the factories below.
     */
    @Override
    public void resolve(final ComponentResolver resolver) {
    }

    @Override
    public void register(final BindingRegistrar registrar) {
        DiHelper.bindFeature(
                registrar,
                LocationListFeature.FEATURE_KEY,
                LocationListModule.FeatureFactory.INSTANCE
        );

        // A provider binding registers the factory itself, so the view model is built only when
        // the binding is invoked.
        registrar.bind(
                Reflection.getOrCreateKotlinClass(ViewModel.class),
                BindingKind.PROVIDER,
                LocationListViewModel.class,
                new LocationListModule.ProviderFactory()
        );
    }

    /**
     * Null-checks the resolver and parameters holder, then hands both unchanged to the shared
     * ViewModelFactory instance.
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
            return LocationListModule.ViewModelFactory.INSTANCE.invoke(this_, it);
        }
    }

    private static final class ViewModelFactory extends Lambda implements Function2 {

        /**
         * Holds no fields, so a single instance is shared by every provider call.
         */
        static final LocationListModule.ViewModelFactory INSTANCE = new LocationListModule.ViewModelFactory();

        ViewModelFactory() {
            super(2);
        }

        @Override
        public Object invoke(Object resolver, Object params) {
            ComponentResolver this_ = (ComponentResolver) resolver;
            ParametersHolder it = (ParametersHolder) params;

            Intrinsics.checkNotNullParameter(this_, "$this$bindViewModel");
            Intrinsics.checkNotNullParameter(it, "params");

            // Unit.INSTANCE is the default qualifier for all lookups except the stored list store.
            Unit defaultQualifier = Unit.INSTANCE;
            // explicitParams is reused as scratch space for each lookup's arguments, so its
            // contents at each resolve call depend on the reassignment just before it.
            Object[] explicitParams;
            explicitParams = new Object[0];
            final MapsRepository mapsRepository = (MapsRepository) DiHelper.requireInstance(this_.resolve(
                    Reflection.getOrCreateKotlinClass(MapsRepository.class),
                    defaultQualifier,
                    new ParametersHolder(Arrays.copyOf(explicitParams, explicitParams.length))
            ));

            explicitParams = new Object[0];
            final StringResolver stringResolver = (StringResolver) DiHelper.requireInstance(this_.resolve(
                    Reflection.getOrCreateKotlinClass(StringResolver.class),
                    defaultQualifier,
                    new ParametersHolder(Arrays.copyOf(explicitParams, explicitParams.length))
            ));

            // The filtering handler receives the parameters passed to this binding.
            explicitParams = it.values;
            Object[] localParameters;
            // Arrays.copyOf makes a new array here and again inside the holder, so the holder
            // passed to the resolver does not share the array object in it.values.
            localParameters = Arrays.copyOf(explicitParams, explicitParams.length);
            final FilteringHandler filteringHandler = (FilteringHandler) DiHelper.requireInstance(this_.resolve(
                    Reflection.getOrCreateKotlinClass(FilteringHandler.class),
                    defaultQualifier,
                    new ParametersHolder(Arrays.copyOf(localParameters, localParameters.length))
            ));

            // This reset matters: explicitParams still holds the caller's values from the
            // filtering lookup, and without it the widget factory lookup would receive them.
            explicitParams = new Object[0];
            final WidgetFactory widgetFactory = (WidgetFactory) DiHelper.requireInstance(this_.resolve(
                    Reflection.getOrCreateKotlinClass(WidgetFactory.class),
                    defaultQualifier,
                    new ParametersHolder(Arrays.copyOf(explicitParams, explicitParams.length))
            ));

            explicitParams = new Object[0];
            // The "myLocations" qualifier picks the same named StoredListStore binding that the
            // location detail module resolves.
            final StoredListStore storedListStore = (StoredListStore) DiHelper.requireInstance(this_.resolve(
                    Reflection.getOrCreateKotlinClass(StoredListStore.class),
                    "myLocations",
                    new ParametersHolder(Arrays.copyOf(explicitParams, explicitParams.length))
            ));

            // The locale comes from the app object rather than the resolver and is captured once,
            // when the view model is built.
            final Locale locale = AppUtils2.getApp().getLocale();

            // Argument order here is repository, string resolver, filtering handler, widget
            // factory, store, locale. This differs from the detail view model's order.
            return new LocationListViewModel(
                    mapsRepository,
                    stringResolver,
                    filteringHandler,
                    widgetFactory,
                    storedListStore,
                    locale
            );
        }
    }

    /**
     * Ignores its arguments beyond the null checks and returns a new LocationListFeature on every
     * call.
     */
    private static final class FeatureFactory extends Lambda implements Function2 {

        static final LocationListModule.FeatureFactory INSTANCE = new LocationListModule.FeatureFactory();

        FeatureFactory() {
            super(2);
        }

        @Override
        public Object invoke(Object resolver, Object params) {
            ComponentResolver this_ = (ComponentResolver) resolver;
            ParametersHolder it = (ParametersHolder) params;
            Intrinsics.checkNotNullParameter(this_, "$this$bindFeature");
            Intrinsics.checkNotNullParameter(it, "it");
            return new LocationListFeature();
        }
    }
}
