package com.allevan.pelvalia.elvetix;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import binding.ParametersHolder;

import resolution.ComponentResolver;

/**
 * Factory handed to bindFeature. It ignores the resolver and parameters and returns a new
 * ElvetixFeature on every call.
 */
public final class FeatureFactory extends Lambda implements Function2 {

    public static final FeatureFactory INSTANCE = new FeatureFactory();

    public FeatureFactory() {
        super(2);
    }

    @Override
    public final Object invoke(final Object p, final Object q) {
        ComponentResolver bindFeature = (ComponentResolver)p;
        ParametersHolder it = (ParametersHolder)q;

        Intrinsics.checkNotNullParameter(bindFeature, "$this$bindFeature");
        Intrinsics.checkNotNullParameter(it, "it");
        return new ElvetixFeature();
    }
}
