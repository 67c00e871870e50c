/*
 * Provider bound in ScheduleItemModule for ViewModel under the ScheduleItemDetailViewModel class.
 * It null-checks the resolver and the parameters, forwards both to
 * ScheduleStateViewModelBinding.INSTANCE, and casts the returned ScheduleItemDetailViewModel to
 * ViewModel. That binding never reads the parameter values.
 */
package com.allevan.event.scheduleItem;

import androidx.lifecycle.ViewModel;

import binding.ParametersHolder;
import resolution.ComponentResolver;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ScheduleStateViewModelProvider extends Lambda implements Function2 {
    public ScheduleStateViewModelProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComponentResolver componentResolver = (ComponentResolver) obj;
        ParametersHolder parametersHolder = (ParametersHolder) obj2;
        Intrinsics.checkNotNullParameter(componentResolver, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(parametersHolder, "params");
        return (ViewModel) ScheduleStateViewModelBinding.INSTANCE.invoke(componentResolver, parametersHolder);
    }
}
