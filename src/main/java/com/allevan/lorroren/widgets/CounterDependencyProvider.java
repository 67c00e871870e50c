/*
 * Builds the creator registered for the counter widget key. It asks the resolver for the
 * CounterResolver bound under the Unit qualifier, then hands it to CounterDependencyFactory, which
 * calls the CounterWidgetInitializer constructor.
 */
package com.allevan.lorroren.widgets;

import binding.ParametersHolder;

import com.allevan.lorroren.counter.CounterResolver;

import java.util.Arrays;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import resolution.ComponentResolver;

import injection.DiHelper;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class CounterDependencyProvider extends Lambda implements Function2 {
    public CounterDependencyProvider() {
        // Arity 2 matches the resolver and parameter holder passed to invoke.
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        ComponentResolver componentResolver = (ComponentResolver) receiver;
        ParametersHolder parametersHolder = (ParametersHolder) parameters;
        Intrinsics.checkNotNullParameter(componentResolver, "$this$null");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // The dependency lookup uses a fresh empty ParametersHolder, so any parameters passed to
        // this creator do not reach the CounterResolver lookup.
        return CounterDependencyFactory.INSTANCE.invoke(DiHelper.unwrap(componentResolver.get(Reflection.getOrCreateKotlinClass(CounterResolver.class), Unit.INSTANCE, new ParametersHolder(Arrays.copyOf(new Object[0], 0)))));
    }
}
