/*
 * Function-reference object for the IsInMyScheduleCondition constructor: the shared INSTANCE takes
 * a FavoritesManager, null-checks it and returns a new condition wrapping it.
 */
package com.allevan.event.scheduleItem;

import com.allevan.event.scheduleItem.conditions.IsInMyScheduleCondition;

import favorites.FavoritesManager;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class IsInMyScheduleConditionFactory extends FunctionReferenceImpl implements Function1 {
    public static final IsInMyScheduleConditionFactory INSTANCE = new IsInMyScheduleConditionFactory();

    public IsInMyScheduleConditionFactory() {
        // Arity 1, together with the owner class, the name "<init>" and the constructor signature,
        // describes the referenced constructor to the Kotlin runtime.
        super(1, IsInMyScheduleCondition.class, "<init>", "<init>(Lcom/allevan/lorroren/favorites/FavoritesManager;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        FavoritesManager favoritesManager = (FavoritesManager) obj;
        Intrinsics.checkNotNullParameter(favoritesManager, "p0");
        return new IsInMyScheduleCondition(favoritesManager);
    }
}
