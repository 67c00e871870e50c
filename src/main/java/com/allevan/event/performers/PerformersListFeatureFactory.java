/*
 * A two-argument provider that PerformersModule passes to DiHelper.registerFeature. Each call only
 * null-checks its arguments and returns a new PerformersListFeature.
 */
package com.allevan.event.performers;

import binding.ParametersHolder;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import resolution.ComponentResolver;

public final class PerformersListFeatureFactory extends Lambda implements Function2 {
    public PerformersListFeatureFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        ComponentResolver resolver = (ComponentResolver) o;
        ParametersHolder params = (ParametersHolder) o1;
        Intrinsics.checkNotNullParameter(resolver, "$this$null");
        Intrinsics.checkNotNullParameter(params, "it");
        return new PerformersListFeature();
    }
}
