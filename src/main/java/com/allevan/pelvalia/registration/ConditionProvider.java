/*
 * Adapts ConditionBinding to the ConditionResolver type that the module registers. invoke forwards
 * the resolver and parameters unchanged and casts the result.
 */
package com.allevan.pelvalia.registration;

import binding.ParametersHolder;

import app.conditions.ConditionResolver;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import resolution.ComponentResolver;
import kotlin.jvm.internal.Intrinsics;

public final class ConditionProvider extends Lambda<ConditionResolver> implements Function2<ComponentResolver, ParametersHolder, ConditionResolver> {
    /**
     * Held as an untyped Function2, so the cast in invoke is this class's only check on what the
     * binding returns.
     */
    public final Function2 binding;

    public ConditionProvider(ConditionBinding conditionBinding) {
        super(2);
        this.binding = conditionBinding;
    }

    @Override
    public final ConditionResolver invoke(ComponentResolver componentResolver, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(componentResolver, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(parametersHolder, "params");
        // A result that is not a ConditionResolver fails here with ClassCastException at
        // resolution time, not at registration.
        return (ConditionResolver) this.binding.invoke(componentResolver, parametersHolder);
    }
}
