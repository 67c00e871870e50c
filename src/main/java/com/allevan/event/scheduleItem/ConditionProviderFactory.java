/*
 * Builds the in-my-schedule condition. It resolves the FavoritesManager bound under the
 * "MySchedule" qualifier from the given resolver and passes it to IsInMyScheduleConditionFactory,
 * which constructs an IsInMyScheduleCondition. The incoming parameters are only null-checked and
 * are otherwise ignored.
 */
package com.allevan.event.scheduleItem;

import binding.ParametersHolder;
import favorites.FavoritesManager;
import injection.DiHelper;
import resolution.ComponentResolver;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ConditionProviderFactory extends Lambda implements Function2 {
    public ConditionProviderFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComponentResolver componentResolver = (ComponentResolver) obj;
        ParametersHolder parametersHolder = (ParametersHolder) obj2;
        Intrinsics.checkNotNullParameter(componentResolver, "$this$null");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        IsInMyScheduleConditionFactory instance = IsInMyScheduleConditionFactory.INSTANCE;
        // The "MySchedule" qualifier matches the FavoritesManager binding registered in
        // ScheduleItemModule.
        return instance.invoke(DiHelper.inject(componentResolver.resolve(Reflection.getOrCreateKotlinClass(FavoritesManager.class), "MySchedule", new ParametersHolder(new Object[0]))));
    }
}
