/*
 * Provider registered as the unqualified ScheduleDao: each invoke resolves a ResultProvider from
 * the given resolver and returns a new ScheduleRepository built on it. The parameters holder is
 * only null-checked. ScheduleDetailProviderBinding and ScheduleStateViewModelBinding obtain their
 * ScheduleDao through this binding.
 */
package com.allevan.event.scheduleItem;

import schedule.ScheduleRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import binding.ParametersHolder;
import injection.DiHelper;
import resolution.ComponentResolver;
import app.provider.ResultProvider;
import kotlinx.coroutines.Dispatchers;

public final class ScheduleStateProviderBinding extends Lambda implements Function2 {
    public static final ScheduleStateProviderBinding INSTANCE = new ScheduleStateProviderBinding();

    public ScheduleStateProviderBinding() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComponentResolver componentResolver = (ComponentResolver) obj;
        ParametersHolder parametersHolder = (ParametersHolder) obj2;
        Intrinsics.checkNotNullParameter(componentResolver, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        ResultProvider resultProvider = (ResultProvider) DiHelper.inject(componentResolver.resolve(Reflection.getOrCreateKotlinClass(ResultProvider.class), Unit.INSTANCE, new ParametersHolder(new Object[0])));
        // Dispatchers.IO is passed as the repository's dispatcher, and each call builds a separate
        // repository.
        kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getIO();
        return new ScheduleRepository(resultProvider, dispatcher);
    }
}
