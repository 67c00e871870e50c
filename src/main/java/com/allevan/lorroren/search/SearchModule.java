/*
 * Wires the search feature into dependency injection. register binds SearchFeatureFactory under
 * SearchFeature.FEATURE_KEY, then registers a ViewModel provider that creates SearchViewModel
 * through SearchViewModelFactory wrapped in ViewModelInstanceFactory. resolve only null-checks its
 * argument and registers nothing.
 */
package com.allevan.lorroren.search;

import androidx.lifecycle.ViewModel;

import app.di.DependencyAssembly;

import binding.BindingRegistrar;

import com.allevan.lorroren.navigation.feature.info.FeatureKey;

import definition.BindingKind;

import app.lorroren.ui.ViewModelInstanceFactory;

import injection.DiHelper;

import lm.p_2;

import mm.i_2;

import resolution.ComponentResolver;

import app.search.viewmodel.SearchViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class SearchModule implements DependencyAssembly {
    @Override
    public final void resolve(ComponentResolver resolver) {
        Intrinsics.checkNotNullParameter(resolver, "resolver");
    }

    @Override
    public final void register(BindingRegistrar registrar) {
        Intrinsics.checkNotNullParameter(registrar, "registrar");
        SearchFeature.Companion.getClass();
        FeatureKey featureKey = SearchFeature.FEATURE_KEY;
        int referenceId = SearchFeatureReference.ID;
        // Feature lookups by FEATURE_KEY reach SearchFeatureFactory, which creates a new
        // SearchFeature each time.
        DiHelper.bindFeature(registrar, featureKey, new SearchFeatureFactory());
        SearchViewModelFactory viewModelFactory = SearchViewModelFactory.INSTANCE;
        ViewModelInstanceFactory instanceFactory = new ViewModelInstanceFactory((p_2) viewModelFactory);
        // The binding is keyed by the ViewModel type with SearchViewModel.class as the concrete
        // class, and the PROVIDER kind.
        registrar.bind(Reflection.getOrCreateKotlinClass(ViewModel.class), BindingKind.PROVIDER, SearchViewModel.class, instanceFactory);
    }

    // Function reference to the SearchFeature constructor.
    static final class SearchFeatureReference extends i_2 implements lm.a_2 {
        public static final int ID;

        static {
            ID = 0;
        }

        public SearchFeatureReference() {
            // "<init>" and "()V" name the no-argument constructor in JVM notation, matching what b
            // calls.
            super(0, SearchFeature.class, "<init>", "<init>()V", 0);
        }

        @Override
        public final Object b() {
            // Creates a new SearchFeature on each call, like SearchFeatureFactory.
            return new SearchFeature();
        }
    }
}
