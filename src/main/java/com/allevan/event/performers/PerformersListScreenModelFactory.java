/*
 * Builds a PerformersListViewModel from the repository, a filtering handler, a widget factory, a
 * string resolver, the "MyPerformers" store and the app's current locale. Every lookup except one
 * uses the Unit qualifier with an empty ParametersHolder, except the FilteringHandler, whose
 * ParametersHolder is filled from the parameters this factory was given. The "MyPerformers" store
 * is selected by its qualifier string.
 */
package com.allevan.event.performers;

import binding.ParametersHolder;

import com.allevan.lorroren.filtering.FilteringHandler;

import injection.DiHelper;

import java.util.Arrays;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import app.localization.StringResolver;

import app.performers2.PerformerRepository;

import resolution.ComponentResolver;

import store.StoredListStore;

import support.AppUtils;

import app.performers.PerformersListViewModel;

import app.widgets2.WidgetFactory;

public final class PerformersListScreenModelFactory extends Lambda implements Function2 {
    /**
     * This is the shared instance that PerformersListScreenModelBridge calls.
     */
    public static final PerformersListScreenModelFactory INSTANCE = new PerformersListScreenModelFactory();

    public PerformersListScreenModelFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        ComponentResolver resolver = (ComponentResolver) o;
        ParametersHolder params = (ParametersHolder) o1;
        Intrinsics.checkNotNullParameter(resolver, "$this$bindViewModel");
        Intrinsics.checkNotNullParameter(params, "params");
        Object[] os = new Object[0];
        Unit unit = Unit.INSTANCE;
        KClass repositoryClass = Reflection.getOrCreateKotlinClass(PerformerRepository.class);
        Object[] os1 = Arrays.copyOf(os, 0);
        PerformerRepository repository = (PerformerRepository) DiHelper.requireValue(
                resolver.resolve(repositoryClass, unit, new ParametersHolder(os1)));
        // the handler receives the view model's own parameters
        Object[] values = params.values;
        // The values are copied twice, so the handler's ParametersHolder owns an array separate
        // from params.values. If params is empty, the handler gets an empty holder.
        Object[] os2 = Arrays.copyOf(values, values.length);
        KClass handlerClass = Reflection.getOrCreateKotlinClass(FilteringHandler.class);
        Object[] os3 = Arrays.copyOf(os2, os2.length);
        FilteringHandler filteringHandler = (FilteringHandler) DiHelper.requireValue(
                resolver.resolve(handlerClass, unit, new ParametersHolder(os3)));
        Object[] os4 = new Object[0];
        KClass widgetFactoryClass = Reflection.getOrCreateKotlinClass(WidgetFactory.class);
        Object[] os5 = Arrays.copyOf(os4, 0);
        WidgetFactory widgetFactory = (WidgetFactory) DiHelper.requireValue(
                resolver.resolve(widgetFactoryClass, unit, new ParametersHolder(os5)));
        Object[] os6 = new Object[0];
        KClass stringResolverClass = Reflection.getOrCreateKotlinClass(StringResolver.class);
        Object[] os7 = Arrays.copyOf(os6, 0);
        StringResolver stringResolver = (StringResolver) DiHelper.requireValue(
                resolver.resolve(stringResolverClass, unit, new ParametersHolder(os7)));
        Object[] os8 = new Object[0];
        KClass storeClass = Reflection.getOrCreateKotlinClass(StoredListStore.class);
        Object[] os9 = Arrays.copyOf(os8, 0);
        // This is the same qualifier the detail view model uses, so both screens resolve the store
        // that PerformersModule binds under "MyPerformers".
        StoredListStore storedList = (StoredListStore) DiHelper.requireValue(
                resolver.resolve(storeClass, "MyPerformers", new ParametersHolder(os9)));
        // The locale is read once, when this factory runs, and passed in as a plain value.
        Locale currentLocale = AppUtils.getApp().getLocale();
        return new PerformersListViewModel(repository, filteringHandler, widgetFactory, stringResolver, storedList,
                currentLocale);
    }
}
