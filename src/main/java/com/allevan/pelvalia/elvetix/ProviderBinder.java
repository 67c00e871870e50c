/*
 * Provider lambda for the ViewModel binding tagged ElvetixViewModel.class. It forwards the
 * resolver and parameters to ViewModelBinder and returns the result typed as ViewModel.
 */
package com.allevan.pelvalia.elvetix;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import binding.ParametersHolder;

import resolution.ComponentResolver;

public final class ProviderBinder extends Lambda implements Function2 {

    public ProviderBinder() {
        super(2);
    }

    @Override
    public final Object invoke(final Object p, final Object q) {
        ComponentResolver bindProvider = (ComponentResolver)p;
        ParametersHolder params = (ParametersHolder)q;
        Intrinsics.checkNotNullParameter(bindProvider, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(params, "params");

        // The cast throws ClassCastException if ViewModelBinder ever returns something that is not
        // a ViewModel.
        return (ViewModel) ViewModelBinder.INSTANCE.invoke(bindProvider, params);
    }

}
