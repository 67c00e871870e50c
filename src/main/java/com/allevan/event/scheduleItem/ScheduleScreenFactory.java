/*
 * Feature factory bound under ScheduleFeature.KEY that null-checks its two arguments and then
 * returns a new ScheduleFeature on each call without using either.
 */
package com.allevan.event.scheduleItem;

import binding.ParametersHolder;
import resolution.ComponentResolver;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ScheduleScreenFactory extends Lambda implements Function2 {
    public ScheduleScreenFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Intrinsics.checkNotNullParameter((ComponentResolver) obj, "$this$null");
        Intrinsics.checkNotNullParameter((ParametersHolder) obj2, "it");
        return new ScheduleFeature();
    }
}
