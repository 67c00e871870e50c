/*
 * Dependency assembly that registers the full-screen media feature under FEATURE_KEY, with
 * FullScreenMediaBinder as the builder that runs at resolution time; its resolve step only checks
 * its argument.
 */
package com.allevan.lorroren.fullscreenmedia;

import app.di.DependencyAssembly;

import com.allevan.lorroren.navigation.feature.info.FeatureKey;

import kotlin.jvm.internal.Intrinsics;

import binding.BindingRegistrar;

import resolution.ComponentResolver;

import injection.DiHelper;

public final class FullScreenMediaModule implements DependencyAssembly {
    @Override
    public final void register(BindingRegistrar bindingRegistrar) {
        Intrinsics.checkNotNullParameter(bindingRegistrar, "registrar");
        FeatureKey featureKey = FullScreenMediaFeature.FEATURE_KEY;
        DiHelper.bindFeature(bindingRegistrar, featureKey, new FullScreenMediaBinder());
    }

    @Override
    public final void resolve(ComponentResolver componentResolver) {
        // Nothing is resolved eagerly here; the feature is created only when the bound binder
        // runs.
        Intrinsics.checkNotNullParameter(componentResolver, "resolver");
    }
}
