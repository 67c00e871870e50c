/*
 * Registers three inbox bindings with the registrar: the view model, the feature and the
 * notifications repository. The view model is built through InboxViewModelProvider, which resolves
 * the repository bound in the same call. The repository itself comes from InboxRepositoryProvider.
 */
package com.allevan.lorroren.inbox;

import androidx.lifecycle.ViewModel;

import app.di.DependencyAssembly;

import definition.BindingKind;

import com.allevan.lorroren.navigation.feature.info.FeatureKey;

import inbox.InboxNotificationsRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import binding.BindingRegistrar;

import resolution.ComponentResolver;

import injection.DiHelper;

import app.lorroren.ui.ViewModelInstanceFactory;

public final class InboxModule implements DependencyAssembly {
    @Override
    public final void register(BindingRegistrar bindingRegistrar) {
        // Reference to the InboxFeature constructor.
        final class InboxFeatureReference extends FunctionReferenceImpl implements Function0 {
            public static final int ID;

            static {
                ID = 0;
            }

            public InboxFeatureReference() {
                super(0, InboxFeature.class, "<init>", "<init>()V", 0);
            }

            @Override
            public final Object invoke() {
                return new InboxFeature();
            }
        }
        Intrinsics.checkNotNullParameter(bindingRegistrar, "registrar");
        InboxViewModelProvider viewModelProvider = new InboxViewModelProvider();
        // The provider lambda is wrapped in a ViewModelInstanceFactory, and that wrapper, not the
        // raw lambda, is what gets bound.
        ViewModelInstanceFactory viewModelFactory = new ViewModelInstanceFactory((Function2) viewModelProvider);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(ViewModel.class);
        BindingKind kind = BindingKind.PROVIDER;
        // Bound under the general ViewModel class with InboxViewModel.class as the third argument,
        // where the repository binding below passes Unit instead.
        bindingRegistrar.bind(viewModelClass, kind, InboxViewModel.class, viewModelFactory);
        FeatureKey key = InboxFeature.key;
        DiHelper.bindFeature(bindingRegistrar, key, new InboxFeatureProvider());
        InboxRepositoryProvider repositoryProvider = InboxRepositoryProvider.INSTANCE;
        Unit unit = Unit.INSTANCE;
        // Reuses the PROVIDER kind from the view-model binding.
        bindingRegistrar.bind(Reflection.getOrCreateKotlinClass(InboxNotificationsRepository.class), kind, unit, repositoryProvider);
    }

    @Override
    public final void resolve(ComponentResolver componentResolver) {
        // Nothing is resolved eagerly; dependencies are built only when the bound lambdas run.
        Intrinsics.checkNotNullParameter(componentResolver, "resolver");
    }
}
