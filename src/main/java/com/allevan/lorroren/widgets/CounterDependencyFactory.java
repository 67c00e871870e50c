/*
 * Wraps the CounterWidgetInitializer constructor as a one-argument function, so that a resolved
 * CounterResolver can be turned into an initializer. CounterDependencyProvider uses the shared
 * INSTANCE.
 */
package com.allevan.lorroren.widgets;

import com.allevan.lorroren.counter.CounterResolver;
import com.allevan.lorroren.widgets.initializer.CounterWidgetInitializer;

import kotlin.jvm.functions.Function1;

import mm.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class CounterDependencyFactory extends FunctionReferenceImpl implements Function1 {
    public static final CounterDependencyFactory INSTANCE = new CounterDependencyFactory();

    public CounterDependencyFactory() {
        super(1, CounterWidgetInitializer.class, "<init>", "<init>(Lcom/allevan/lorroren/counter/CounterResolver;)V", 0);
    }

    @Override
    public final Object invoke(Object argument) {
        // The argument must be a CounterResolver, otherwise the cast throws a ClassCastException;
        // null gets past the cast but fails the check below.
        CounterResolver counterResolver = (CounterResolver) argument;
        Intrinsics.checkNotNullParameter(counterResolver, "p0");
        return new CounterWidgetInitializer(counterResolver);
    }
}
