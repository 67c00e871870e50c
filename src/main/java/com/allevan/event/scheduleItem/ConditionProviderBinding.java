/*
 * Adapts a two-argument factory to the provider signature the registrar expects. invoke
 * null-checks the resolver and the parameters, hands both unchanged to the wrapped
 * ConditionProviderFactory, and casts the result to ConditionResolver.
 */
package com.allevan.event.scheduleItem;

import app.conditions.ConditionResolver;

import binding.ParametersHolder;
import resolution.ComponentResolver;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConditionProviderBinding extends Lambda implements Function2 {
    public final Function2 delegate;

    public ConditionProviderBinding(ConditionProviderFactory conditionProviderFactory) {
        super(2);
        this.delegate = conditionProviderFactory;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComponentResolver componentResolver = (ComponentResolver) obj;
        ParametersHolder parametersHolder = (ParametersHolder) obj2;
        Intrinsics.checkNotNullParameter(componentResolver, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(parametersHolder, "params");
        // A delegate result that is not a ConditionResolver fails here with ClassCastException.
        return (ConditionResolver) this.delegate.invoke(componentResolver, parametersHolder);
    }
}
