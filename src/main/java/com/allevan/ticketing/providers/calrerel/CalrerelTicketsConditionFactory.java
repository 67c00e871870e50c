/*
 * Builds a CalrerelTicketsCondition for the ConditionResolver binding that CalrerelModule
 * registers under the tickets condition key. The condition gets a LazyProvider made from the
 * LocalStorage class, this resolver and Unit.INSTANCE, not a LocalStorage instance, so invoke
 * itself performs no lookup.
 */
package com.allevan.ticketing.providers.calrerel;

import com.allevan.ticketing.providers.calrerel.conditions.CalrerelTicketsCondition;
import app.localstorage.LocalStorage;
import binding.ParametersHolder;
import resolution.ComponentResolver;
import app.widgets2.LazyProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Creates the tickets condition. CalrerelModule makes a new instance of this factory each time
 * register runs.
 */
public final class CalrerelTicketsConditionFactory extends Lambda<CalrerelTicketsCondition> implements Function2<ComponentResolver, ParametersHolder, CalrerelTicketsCondition> {
    public CalrerelTicketsConditionFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final CalrerelTicketsCondition invoke(ComponentResolver bindProvider, ParametersHolder params) {
        Intrinsics.checkNotNullParameter(bindProvider, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(params, "params");
        CalrerelTicketsCondition.Companion companion = CalrerelTicketsCondition.Companion;
        Unit from = Unit.INSTANCE;
        LazyProvider.Companion companion2 = LazyProvider.Companion;
        KClass kClassRefOrCreateKotlinClass = Reflection.getOrCreateKotlinClass(LocalStorage.class);
        // The parameters are only null-checked. Each call returns a new condition with its own
        // LazyProvider.
        return new CalrerelTicketsCondition(new LazyProvider<>(kClassRefOrCreateKotlinClass, bindProvider, from));
    }
}
