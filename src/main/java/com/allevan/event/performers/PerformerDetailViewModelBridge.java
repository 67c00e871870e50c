/*
 * PerformersModule binds this provider under ViewModel with the PerformerDetailViewModel class as
 * qualifier. It forwards the resolver and parameters unchanged to the
 * PerformerDetailViewModelFactory singleton and casts the result to ViewModel.
 */
package com.allevan.event.performers;

import androidx.lifecycle.ViewModel;

import binding.ParametersHolder;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import resolution.ComponentResolver;

public final class PerformerDetailViewModelBridge extends Lambda implements Function2 {
    public PerformerDetailViewModelBridge() {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        ComponentResolver resolver = (ComponentResolver) o;
        ParametersHolder params = (ParametersHolder) o1;
        Intrinsics.checkNotNullParameter(resolver, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(params, "params");
        return (ViewModel) PerformerDetailViewModelFactory.INSTANCE.invoke(resolver, params);
    }
}
