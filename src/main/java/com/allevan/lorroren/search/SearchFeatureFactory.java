/*
 * Two-argument factory that SearchModule binds under SearchFeature.FEATURE_KEY. When invoked with
 * a resolver and a parameter holder, it null-checks both and returns a new SearchFeature. Neither
 * argument affects the result.
 */
package com.allevan.lorroren.search;

import binding.ParametersHolder;

import lm.p_2;

import resolution.ComponentResolver;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SearchFeatureFactory extends Lambda implements p_2 {
    public SearchFeatureFactory() {
        super(2);
        int referenceId = SearchModule.SearchFeatureReference.ID;
    }

    @Override
    public final Object L(Object receiver, Object parameters) {
        ComponentResolver resolver = (ComponentResolver) receiver;
        ParametersHolder holder = (ParametersHolder) parameters;
        Intrinsics.checkNotNullParameter(resolver, "$this$null");
        Intrinsics.checkNotNullParameter(holder, "it");
        int referenceId = SearchModule.SearchFeatureReference.ID;
        // Each invocation produces a separate SearchFeature instance.
        return new SearchFeature();
    }
}
