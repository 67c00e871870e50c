package com.allevan.event.scheduleItem;

import binding.ParametersHolder;
import com.allevan.event.reminders.RemindersFeature;
import resolution.ComponentResolver;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Same shape as the schedule factory, for RemindersFeature (the reminders sheet the schedule's
 * reminders route opens): arguments unused, a new feature per call.
 */
public final class RemindersScreenFactory extends Lambda implements Function2 {
    public RemindersScreenFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Intrinsics.checkNotNullParameter((ComponentResolver) obj, "$this$null");
        Intrinsics.checkNotNullParameter((ParametersHolder) obj2, "it");
        return new RemindersFeature();
    }
}
