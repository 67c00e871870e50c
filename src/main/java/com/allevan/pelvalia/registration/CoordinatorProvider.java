/*
 * Adapts CoordinatorBinding to the ViewModel type that the module registers under the
 * RegistrationCoordinator class key. invoke passes the resolver and parameters straight through
 * and casts the result to ViewModel.
 */
package com.allevan.pelvalia.registration;

import androidx.lifecycle.ViewModel;

import binding.ParametersHolder;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import resolution.ComponentResolver;
import kotlin.jvm.internal.Intrinsics;

public final class CoordinatorProvider extends Lambda<ViewModel> implements Function2<ComponentResolver, ParametersHolder, ViewModel> {
    public final Function2 binding;

    public CoordinatorProvider(CoordinatorBinding coordinatorBinding) {
        super(2);
        this.binding = coordinatorBinding;
    }

    @Override
    public final ViewModel invoke(ComponentResolver componentResolver, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(componentResolver, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(parametersHolder, "params");
        // If the binding's result is not a ViewModel, this cast fails with ClassCastException when
        // the provider is resolved.
        return (ViewModel) this.binding.invoke(componentResolver, parametersHolder);
    }
}
