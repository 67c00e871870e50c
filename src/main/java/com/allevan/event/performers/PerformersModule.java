/*
 * Registers everything the performers package contributes to the dependency container. That covers
 * the repository provider, the "MyPerformers" store, the list and detail features with their view
 * model providers, the detail presenter widget and the performer conditions. resolve does nothing
 * beyond its null check; all setup happens in register.
 */
package com.allevan.event.performers;

import androidx.lifecycle.ViewModel;

import app.di.DependencyAssembly;

import binding.BindingRegistrar;

import com.allevan.lorroren.navigation.feature.info.FeatureKey;
import com.allevan.lorroren.widgets.WidgetCollectionConfiguration;

import injection.DiHelper;

import definition.BindingKind;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import presenter.PerformerDetailPresenter;

import app.performers2.PerformerRepository;

import resolution.ComponentResolver;

import store.StoredListStore;

import app.performers.PerformerDetailViewModel;
import app.performers.PerformersListViewModel;

import app.widget.WidgetRegistrationKt;

import com.allevan.event.performers.conditions.PerformerConditions;

public final class PerformersModule implements DependencyAssembly {

    @Override
    public final void resolve(ComponentResolver resolver) {
        Intrinsics.checkNotNullParameter(resolver, "resolver");
    }

    @Override
    public final void register(BindingRegistrar registrar) {
        Intrinsics.checkNotNullParameter(registrar, "registrar");
        PerformerRepositoryFactory repositoryFactory = PerformerRepositoryFactory.INSTANCE;
        Unit unit = Unit.INSTANCE;
        KClass repositoryClass = Reflection.getOrCreateKotlinClass(PerformerRepository.class);
        BindingKind kind = BindingKind.PROVIDER;
        // This is the unqualified (Unit) binding for PerformerRepository. The factories in this
        // package look the repository up with the same Unit qualifier.
        registrar.bind(repositoryClass, kind, unit, repositoryFactory);
        PerformersListViewModelFactory storeFactory = PerformersListViewModelFactory.INSTANCE;
        // This qualifier string pairs the binding with the "MyPerformers" lookups in both view
        // model factories; the strings must match for those lookups to reach this store.
        registrar.bind(Reflection.getOrCreateKotlinClass(StoredListStore.class), kind, "MyPerformers", storeFactory);
        FeatureKey listKey = PerformersListFeature.FEATURE_KEY;
        DiHelper.registerFeature(registrar, listKey, new PerformersListFeatureFactory());
        PerformersListScreenModelBridge listBridge = new PerformersListScreenModelBridge();
        // Both view model bindings use the ViewModel type and are told apart only by the view
        // model class given as qualifier.
        registrar.bind(Reflection.getOrCreateKotlinClass(ViewModel.class), kind, PerformersListViewModel.class, listBridge);
        FeatureKey detailKey = PerformerDetailFeature.FEATURE_KEY;
        DiHelper.registerFeature(registrar, detailKey, new PerformerDetailFeatureFactory());
        PerformerDetailViewModelBridge detailBridge = new PerformerDetailViewModelBridge();
        registrar.bind(Reflection.getOrCreateKotlinClass(ViewModel.class), kind, PerformerDetailViewModel.class, detailBridge);
        WidgetCollectionConfiguration.Instance.WidgetKey widgetKey = PerformerDetailPresenter.WIDGET_KEY;
        // The detail presenter is registered as a widget under PerformerDetailPresenter.WIDGET_KEY
        // rather than as a feature, using a new PerformerDetailPresenterFactory.
        WidgetRegistrationKt.registerWidget(registrar, widgetKey, new PerformerDetailPresenterFactory());
        // Performer conditions are registered last, on the same registrar.
        PerformerConditions.register(registrar);
    }
}
