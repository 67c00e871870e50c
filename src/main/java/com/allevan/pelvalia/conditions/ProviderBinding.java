/*
 * Adapts VirtualAccessCardProvider to the two-argument provider shape that ConditionsModule
 * registers.
 */
package com.allevan.pelvalia.conditions;

import app.conditions.ConditionResolver;

import resolution.ComponentResolver;

import binding.ParametersHolder;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

// Delegates to the wrapped provider and hands its result back as a ConditionResolver.
public final class ProviderBinding extends Lambda implements Function2 {
    /**
     * The field is typed as a general Function2, but the constructor only accepts a
     * VirtualAccessCardProvider.
     */
    public final Function2 $tmp0;

    public ProviderBinding(VirtualAccessCardProvider provider) {
        super(2);
        this.$tmp0 = provider;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComponentResolver componentResolver = (ComponentResolver) obj;
        ParametersHolder parametersHolder = (ParametersHolder) obj2;
        Intrinsics.checkNotNullParameter(componentResolver, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(parametersHolder, "params");
        // Both arguments are forwarded unchanged; a result that isn't a ConditionResolver would
        // fail this cast with a ClassCastException.
        return (ConditionResolver) this.$tmp0.invoke(componentResolver, parametersHolder);
    }
}
