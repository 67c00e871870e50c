package com.allevan.pelvalia.registration;

import binding.ParametersHolder;

import app.conditions.ConditionResolver;

import kotlin.jvm.functions.Function2;

import mm.Intrinsics;
import kotlin.jvm.internal.Lambda;

import resolution.ComponentResolver;

/**
 * Adapts ConditionBinding to the ConditionResolver type the module binds. Parameters are forwarded
 * unchanged, though ConditionBinding does not use them.
 */
public final class ConditionProvider extends Lambda<ConditionResolver> implements Function2<ComponentResolver, ParametersHolder, ConditionResolver> {
    public final Function2 binding;

    public ConditionProvider(ConditionBinding conditionBinding) {
        super(2);
        this.binding = conditionBinding;
    }

    @Override
    public final ConditionResolver invoke(ComponentResolver componentResolver, ParametersHolder parametersHolder) {
        Intrinsics.e(componentResolver, "$this$bindProvider");
        Intrinsics.e(parametersHolder, "params");
        // Throws ClassCastException if the binding's result is not a ConditionResolver.
        return (ConditionResolver) this.binding.invoke(componentResolver, parametersHolder);
    }
}
