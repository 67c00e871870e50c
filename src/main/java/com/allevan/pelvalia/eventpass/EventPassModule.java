/*
 * Binds the event pass feature in the dependency container: register hands FeatureFactory's shared
 * instance to DiHelper.bindFeature under the feature key, and resolve does no work.
 */
package com.allevan.pelvalia.eventpass;

import app.di.DependencyAssembly;

import binding.BindingRegistrar;
import binding.ParametersHolder;

import com.allevan.pelvalia.eventpass.initializer.EventPassInitializer;

import injection.DiHelper;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import resolution.ComponentResolver;

/**
 * Registers the event pass feature under EventPassInitializer.FEATURE_KEY; a new initializer is
 * built on each lookup.
 */
public final class EventPassModule implements DependencyAssembly {

    @Override
    public final void resolve(ComponentResolver resolver) {
        // Throws if the container passes null; nothing needs resolving at startup.
        Intrinsics.checkNotNullParameter(resolver, "resolver");
    }

    @Override
    public final void register(BindingRegistrar registrar) {
        Intrinsics.checkNotNullParameter(registrar, "registrar");
        DiHelper.bindFeature(registrar, EventPassInitializer.FEATURE_KEY, FeatureFactory.INSTANCE);
    }

    /**
     * A function object taking two arguments; super(2) sets that arity.
     */
    public static final class FeatureFactory extends Lambda<EventPassInitializer> implements Function2<ComponentResolver, ParametersHolder, EventPassInitializer> {
        /**
         * One stateless factory serves every registration.
         */
        public static final FeatureFactory INSTANCE = new FeatureFactory();

        public FeatureFactory() {
            super(2);
        }

        @Override
        public final EventPassInitializer invoke(ComponentResolver resolver, ParametersHolder parameters) {
            // The resolver and parameters are only null-checked; the initializer takes neither.
            Intrinsics.checkNotNullParameter(resolver, "$this$bindFeature");
            Intrinsics.checkNotNullParameter(parameters, "it");
            return new EventPassInitializer();
        }
    }
}
