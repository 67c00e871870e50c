/*
 * Assembles a PerformerDetailViewModel by resolving its eight collaborators from the resolver
 * passed in. These are the performer repository, the request API, the string resolver, three
 * StoredListStore instances told apart by qualifier, a widget factory and a widget collection
 * lookup. Each lookup uses an empty ParametersHolder and passes through DiHelper.requireValue
 * before its cast. The caller's own parameters are null-checked but not used.
 */
package com.allevan.event.performers;

import api.RequestApi;

import binding.ParametersHolder;

import injection.DiHelper;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.localization.StringResolver;

import app.performers2.PerformerRepository;

import resolution.ComponentResolver;

import store.StoredListStore;

import app.performers.PerformerDetailViewModel;

import app.widgets2.WidgetCollectionLookup;
import app.widgets2.WidgetFactory;

public final class PerformerDetailViewModelFactory extends Lambda implements Function2 {
    /**
     * This is the shared instance that PerformerDetailViewModelBridge calls.
     */
    public static final PerformerDetailViewModelFactory INSTANCE = new PerformerDetailViewModelFactory();

    public PerformerDetailViewModelFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        ComponentResolver resolver = (ComponentResolver) o;
        ParametersHolder params = (ParametersHolder) o1;
        Intrinsics.checkNotNullParameter(resolver, "$this$bindViewModel");
        Intrinsics.checkNotNullParameter(params, "it");
        Object[] os = new Object[0];
        Unit unit = Unit.INSTANCE;
        PerformerRepository performerRepository = (PerformerRepository) DiHelper.requireValue(resolver.resolve(
                Reflection.getOrCreateKotlinClass(PerformerRepository.class), unit,
                new ParametersHolder(Arrays.copyOf(os, 0))));
        Object[] os1 = new Object[0];
        RequestApi requestApi = (RequestApi) DiHelper.requireValue(resolver.resolve(
                Reflection.getOrCreateKotlinClass(RequestApi.class), unit,
                new ParametersHolder(Arrays.copyOf(os1, 0))));
        Object[] os2 = new Object[0];
        StringResolver stringResolver = (StringResolver) DiHelper.requireValue(resolver.resolve(
                Reflection.getOrCreateKotlinClass(StringResolver.class), unit,
                new ParametersHolder(Arrays.copyOf(os2, 0))));
        Object[] os3 = new Object[0];
        // The three stores share one type, so only the qualifier string decides which binding is
        // returned. "MySchedule" selects the schedule list.
        StoredListStore scheduleStore = (StoredListStore) DiHelper.requireValue(resolver.resolve(
                Reflection.getOrCreateKotlinClass(StoredListStore.class), "MySchedule",
                new ParametersHolder(Arrays.copyOf(os3, 0))));
        Object[] os4 = new Object[0];
        // The "MyActivities" qualifier selects the activities list store.
        StoredListStore activitiesStore = (StoredListStore) DiHelper.requireValue(resolver.resolve(
                Reflection.getOrCreateKotlinClass(StoredListStore.class), "MyActivities",
                new ParametersHolder(Arrays.copyOf(os4, 0))));
        Object[] os5 = new Object[0];
        // PerformersModule binds "MyPerformers" to PerformersListViewModelFactory. This store is
        // therefore the MyPerformersStore built there, the same one the list screen uses.
        StoredListStore performersStore = (StoredListStore) DiHelper.requireValue(resolver.resolve(
                Reflection.getOrCreateKotlinClass(StoredListStore.class), "MyPerformers",
                new ParametersHolder(Arrays.copyOf(os5, 0))));
        Object[] os6 = new Object[0];
        WidgetFactory widgetFactory = (WidgetFactory) DiHelper.requireValue(resolver.resolve(
                Reflection.getOrCreateKotlinClass(WidgetFactory.class), unit,
                new ParametersHolder(Arrays.copyOf(os6, 0))));
        Object[] os7 = new Object[0];
        WidgetCollectionLookup widgetCollectionLookup = (WidgetCollectionLookup) DiHelper.requireValue(
                resolver.resolve(Reflection.getOrCreateKotlinClass(WidgetCollectionLookup.class), unit,
                        new ParametersHolder(Arrays.copyOf(os7, 0))));
        // Arguments are positional: widgetCollectionLookup is passed before widgetFactory, the
        // reverse of the order in which they were resolved.
        return new PerformerDetailViewModel(performerRepository, requestApi, stringResolver, scheduleStore,
                activitiesStore, performersStore, widgetCollectionLookup, widgetFactory);
    }
}
