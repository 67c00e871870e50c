/*
 * Adapts CalrerelMemberSessionBinder to the ViewModel binding. invoke null-checks the resolver and
 * parameters, forwards both unchanged to the stored binder, and returns its CalrerelLoginViewModel
 * as a ViewModel.
 */
package com.allevan.ticketing.providers.calrerel;

import androidx.lifecycle.ViewModel;

import app.calrerel.login.CalrerelLoginViewModel;
import binding.ParametersHolder;
import resolution.ComponentResolver;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Widens the binder's CalrerelLoginViewModel result to ViewModel so it fits the ViewModel binding.
 */
public final class CalrerelViewModelFactory extends Lambda<ViewModel> implements Function2<ComponentResolver, ParametersHolder, ViewModel> {
    /**
     * Set once in the constructor. The field has the general Function2 type, although only a
     * binder can be passed in.
     */
    public final Function2<ComponentResolver, ParametersHolder, CalrerelLoginViewModel> $binder;

    public CalrerelViewModelFactory(CalrerelMemberSessionBinder memberSessionBinder) {
        super(2);
        this.$binder = memberSessionBinder;
    }

    @Override // kotlin.jvm.functions.Function2
    public final ViewModel invoke(ComponentResolver bindProvider, ParametersHolder params) {
        Intrinsics.checkNotNullParameter(bindProvider, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(params, "params");
        // Each call builds a new view model through the binder. Nothing is cached here.
        return this.$binder.invoke(bindProvider, params);
    }
}
