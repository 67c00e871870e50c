/*
 * Provider that builds the MyScheduleManager bound as the "MySchedule" FavoritesManager. On each
 * invoke it eagerly resolves ScheduleDao, RemoteStateSink, AutomationRepository and
 * EventConfigurationHolder from the given resolver. It wraps LocalStorageResolver in a
 * LazyProvider tied to the same resolver and gives the manager a new coroutine scope on the IO
 * dispatcher. ScheduleItemModule registers the shared INSTANCE.
 */
package com.allevan.event.scheduleItem;

import com.allevan.event.automation.AutomationRepository;

import schedule.ScheduleDao;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import remotestate.RemoteStateSink;

import app.localstorage.LocalStorageResolver;

import binding.ParametersHolder;
import app.events.EventConfigurationHolder;
import injection.DiHelper;
import app.myschedule.remotestate.MyScheduleManager;
import resolution.ComponentResolver;
import app.widgets2.LazyProvider;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScopeKt;

public final class ScheduleDetailProviderBinding extends Lambda implements Function2 {
    public static final ScheduleDetailProviderBinding INSTANCE = new ScheduleDetailProviderBinding();

    public ScheduleDetailProviderBinding() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComponentResolver componentResolver = (ComponentResolver) obj;
        ParametersHolder parametersHolder = (ParametersHolder) obj2;
        Intrinsics.checkNotNullParameter(componentResolver, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Each call creates a fresh CoroutineScope on Dispatchers.IO, so two managers built by
        // this provider do not share a scope. ScheduleDao comes from the unqualified binding,
        // which ScheduleItemModule registers as ScheduleStateProviderBinding. The parameters
        // holder is only null-checked.
        return new MyScheduleManager((ScheduleDao) DiHelper.inject(componentResolver.resolve(Reflection.getOrCreateKotlinClass(ScheduleDao.class), Unit.INSTANCE, new ParametersHolder(new Object[0]))), (RemoteStateSink) DiHelper.inject(componentResolver.resolve(Reflection.getOrCreateKotlinClass(RemoteStateSink.class), Unit.INSTANCE, new ParametersHolder(new Object[0]))), new LazyProvider<>(Reflection.getOrCreateKotlinClass(LocalStorageResolver.class), componentResolver, Unit.INSTANCE), (AutomationRepository) DiHelper.inject(componentResolver.resolve(Reflection.getOrCreateKotlinClass(AutomationRepository.class), Unit.INSTANCE, new ParametersHolder(new Object[0]))), (EventConfigurationHolder) DiHelper.inject(componentResolver.resolve(Reflection.getOrCreateKotlinClass(EventConfigurationHolder.class), Unit.INSTANCE, new ParametersHolder(new Object[0]))), CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()));
    }
}
