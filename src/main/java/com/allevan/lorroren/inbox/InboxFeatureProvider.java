/*
 * Binding lambda that returns a new InboxFeature on every invocation. It null-checks the resolver
 * and parameters but does not use them, since InboxFeature takes no constructor arguments.
 */
package com.allevan.lorroren.inbox;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import binding.ParametersHolder;

import resolution.ComponentResolver;

public final class InboxFeatureProvider extends Lambda implements Function2 {
    public InboxFeatureProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        ComponentResolver componentResolver = (ComponentResolver) o;
        ParametersHolder parametersHolder = (ParametersHolder) o1;
        Intrinsics.checkNotNullParameter(componentResolver, "$this$null");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        return new InboxFeature();
    }
}
