/*
 * Provider that ScheduleItemModule registers for ViewModel under the ScheduleListViewModel class.
 * It null-checks both arguments and passes them unchanged to
 * ScheduleListViewModelBinding.INSTANCE, so the parameters holder must carry the four values that
 * binding reads. The result is cast to ViewModel.
 */
package com.allevan.event.scheduleItem;

import androidx.lifecycle.ViewModel;

import binding.ParametersHolder;
import resolution.ComponentResolver;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ScheduleListViewModelProvider extends Lambda implements Function2 {
    public ScheduleListViewModelProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComponentResolver componentResolver = (ComponentResolver) obj;
        ParametersHolder parametersHolder = (ParametersHolder) obj2;
        Intrinsics.checkNotNullParameter(componentResolver, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(parametersHolder, "params");
        return (ViewModel) ScheduleListViewModelBinding.INSTANCE.invoke(componentResolver, parametersHolder);
    }
}
