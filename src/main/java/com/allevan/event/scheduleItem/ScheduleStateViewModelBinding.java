/*
 * Builds the ScheduleItemDetailViewModel, registered under ViewModel with that class as qualifier.
 * Each invoke resolves six collaborators from the given resolver, all with no parameters: the
 * unqualified ScheduleDao, ItemFlowSource, StageFlowSource, the FavoritesManager under
 * "MySchedule", WidgetCollectionLookup and WidgetFactory. It passes them to the constructor in
 * that order. Incoming parameters are only null-checked.
 */
package com.allevan.event.scheduleItem;

import schedule.ScheduleDao;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import binding.ParametersHolder;
import favorites.FavoritesManager;
import injection.DiHelper;
import data.flow.ItemFlowSource;
import resolution.ComponentResolver;
import schedule4.ScheduleItemDetailViewModel;
import stages.StageFlowSource;
import app.widgets2.WidgetCollectionLookup;
import app.widgets2.WidgetFactory;

public final class ScheduleStateViewModelBinding extends Lambda implements Function2 {
    public static final ScheduleStateViewModelBinding INSTANCE = new ScheduleStateViewModelBinding();

    public ScheduleStateViewModelBinding() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComponentResolver componentResolver = (ComponentResolver) obj;
        ParametersHolder parametersHolder = (ParametersHolder) obj2;
        Intrinsics.checkNotNullParameter(componentResolver, "$this$bindViewModel");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // As registered in ScheduleItemModule, the "MySchedule" FavoritesManager is the
        // MyScheduleManager from ScheduleDetailProviderBinding, and ScheduleDao is the
        // ScheduleRepository from ScheduleStateProviderBinding. The arguments must follow the
        // constructor's parameter order.
        ScheduleItemDetailViewModel scheduleItemDetailViewModel = new ScheduleItemDetailViewModel((ScheduleDao) DiHelper.inject(componentResolver.resolve(Reflection.getOrCreateKotlinClass(ScheduleDao.class), Unit.INSTANCE, new ParametersHolder(new Object[0]))), (ItemFlowSource) DiHelper.inject(componentResolver.resolve(Reflection.getOrCreateKotlinClass(ItemFlowSource.class), Unit.INSTANCE, new ParametersHolder(new Object[0]))), (StageFlowSource) DiHelper.inject(componentResolver.resolve(Reflection.getOrCreateKotlinClass(StageFlowSource.class), Unit.INSTANCE, new ParametersHolder(new Object[0]))), (FavoritesManager) DiHelper.inject(componentResolver.resolve(Reflection.getOrCreateKotlinClass(FavoritesManager.class), "MySchedule", new ParametersHolder(new Object[0]))), (WidgetCollectionLookup) DiHelper.inject(componentResolver.resolve(Reflection.getOrCreateKotlinClass(WidgetCollectionLookup.class), Unit.INSTANCE, new ParametersHolder(new Object[0]))), (WidgetFactory) DiHelper.inject(componentResolver.resolve(Reflection.getOrCreateKotlinClass(WidgetFactory.class), Unit.INSTANCE, new ParametersHolder(new Object[0]))));
        return scheduleItemDetailViewModel;
    }
}
