package com.allevan.pelvalia.registration;

import androidx.lifecycle.h0_2;

import binding.ParametersHolder;

import lm.Function2;

import mm.Intrinsics;
import mm.Lambda;

import resolver.ComponentResolver;

/**
 * Adapts CoordinatorBinding to the entry bound under the RegistrationCoordinator.class qualifier,
 * forwarding resolver and parameters unchanged.
 */
public final class CoordinatorProvider extends Lambda implements Function2<ComponentResolver, ParametersHolder, h0_2> {
    public final Function2 binding;

    public CoordinatorProvider(CoordinatorBinding coordinatorBinding) {
        super(2);
        this.binding = coordinatorBinding;
    }

    @Override
    public final h0_2 invoke(ComponentResolver componentResolver, ParametersHolder parametersHolder) {
        Intrinsics.e(componentResolver, "$this$bindProvider");
        Intrinsics.e(parametersHolder, "params");
        // The coordinator must be assignable to h0_2, or this cast throws.
        return (h0_2) this.binding.invoke(componentResolver, parametersHolder);
    }
}
