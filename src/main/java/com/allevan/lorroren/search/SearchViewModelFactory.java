/*
 * Shared two-argument factory that SearchModule wraps in ViewModelInstanceFactory. It builds a
 * SearchViewModel from the first value in the parameter holder, which must be a List.
 */
package com.allevan.lorroren.search;

import binding.ParametersHolder;

import java.util.List;

import lm.p_2;

import resolution.ComponentResolver;

import app.search.viewmodel.SearchViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SearchViewModelFactory extends Lambda implements p_2 {
    public static final SearchViewModelFactory INSTANCE = new SearchViewModelFactory();

    public SearchViewModelFactory() {
        super(2);
    }

    @Override
    public final Object L(Object receiver, Object parameters) {
        ComponentResolver resolver = (ComponentResolver) receiver;
        ParametersHolder holder = (ParametersHolder) parameters;
        Intrinsics.checkNotNullParameter(resolver, "$this$bindViewModel");
        Intrinsics.checkNotNullParameter(holder, "params");
        // Only values[0] is read. An empty holder throws ArrayIndexOutOfBoundsException, and a
        // first value that is not a List fails the cast.
        return new SearchViewModel((List) holder.values[0]);
    }
}
