/*
 * Feature factory bound under ScheduleItemDetailFeature.KEY. invoke null-checks the resolver and
 * the parameters and returns a new ScheduleItemDetailFeature, so each call yields a separate
 * instance and neither argument is otherwise used.
 */
package com.allevan.event.scheduleItem;

import com.allevan.event.scheduleItem.ui.scheduledetail.ScheduleItemDetailFeature;

import binding.ParametersHolder;
import resolution.ComponentResolver;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ScheduleDetailScreenFactory extends Lambda implements Function2 {
    public ScheduleDetailScreenFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Intrinsics.checkNotNullParameter((ComponentResolver) obj, "$this$null");
        Intrinsics.checkNotNullParameter((ParametersHolder) obj2, "it");
        return new ScheduleItemDetailFeature();
    }
}
