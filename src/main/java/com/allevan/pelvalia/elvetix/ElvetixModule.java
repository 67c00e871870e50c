/*
 * Registers four bindings: the Elvetix feature under its KEY via FeatureFactory, the view model as
 * a ViewModel provider tagged with ElvetixViewModel.class, the ElvetixPresenter provider built by
 * ControllerProvider, and an ElvetixDeferredCommand singleton built by RepositoryProvider. resolve
 * only checks its argument, and all the work happens in register.
 */
package com.allevan.pelvalia.elvetix;

import androidx.lifecycle.ViewModel;

import app.di.DependencyAssembly;

import definition.BindingKind;

import injection.DiHelper;

import elvetix.ElvetixDeferredCommand;
import elvetix.ElvetixPresenter;
import elvetix.ElvetixViewModel;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import binding.BindingRegistrar;

import resolution.ComponentResolver;

/**
 * Registers the Elvetix feature, its view model, the presenter and the deferred command with the
 * given registrar.
 */
public final class ElvetixModule implements DependencyAssembly {

    @Override
    public final void resolve(ComponentResolver resolver) {
        Intrinsics.checkNotNullParameter(resolver, "resolver");
    }

    @Override
    public final void register(BindingRegistrar registrar) {
        Intrinsics.checkNotNullParameter(registrar, "registrar");

        // Reading the static Companion field makes the JVM initialize ElvetixFeature, so KEY is
        // set before it is passed below.
        ElvetixFeature.Companion.getClass();

        DiHelper.bindFeature(
                registrar,
                ElvetixFeature.KEY,
                FeatureFactory.INSTANCE
        );

        // View models are bound as providers, tagged with their concrete class
        registrar.bind(Reflection.getOrCreateKotlinClass(ViewModel.class), BindingKind.PROVIDER, ElvetixViewModel.class, new ProviderBinder());

        registrar.bind(Reflection.getOrCreateKotlinClass(ElvetixPresenter.class), BindingKind.PROVIDER, Unit.INSTANCE, new ControllerProvider());
        // Only the deferred command is bound as a singleton; the presenter and view model bindings
        // use PROVIDER.
        registrar.bind(Reflection.getOrCreateKotlinClass(ElvetixDeferredCommand.class), BindingKind.SINGLETON, Unit.INSTANCE, new RepositoryProvider());
    }
}
