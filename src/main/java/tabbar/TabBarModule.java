/*
 * Registers the tab bar's dependency bindings. register adds a factory keyed by
 * TabBarFeature.FEATURE_KEY that builds a new TabBarFeature. It also adds a provider binding of
 * ViewModel for TabBarResolver, whose instances come from ResolverDefinition wrapped in a
 * ViewModelInstanceFactory. resolve only checks its argument and does nothing else.
 */
package tabbar;

import androidx.lifecycle.ViewModel;

import app.di.DependencyAssembly;

import binding.BindingRegistrar;
import binding.ParametersHolder;

import app.conditions.ConditionSetEvaluator;

import definition.BindingKind;

import injection.DiHelper;

import feature.layout.FeatureInitializerResolver;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import metrics.MappedMetadataService;

import resolution.ComponentResolver;

import tabbarflow.TabBarResolver;

import app.lorroren.ui.ViewModelInstanceFactory;

public final class TabBarModule implements DependencyAssembly {
    @Override
    public final void resolve(ComponentResolver componentResolver) {
        Intrinsics.checkNotNullParameter(componentResolver, "resolver");
    }

    @Override
    public final void register(BindingRegistrar bindingRegistrar) {
        Intrinsics.checkNotNullParameter(bindingRegistrar, "registrar");
        DiHelper.registerFactory(bindingRegistrar, TabBarFeature.FEATURE_KEY, new FeatureDefinition());
        BindingRegistrar $this$factoryOf = bindingRegistrar;
        ViewModelInstanceFactory viewModelFactory = new ViewModelInstanceFactory(new ResolverDefinition());
        // The binding is made against the ViewModel type, with TabBarResolver.class passed
        // alongside under BindingKind.PROVIDER. ResolverDefinition is reached through the
        // ViewModelInstanceFactory that wraps it.
        $this$factoryOf.bind(Reflection.getOrCreateKotlinClass(ViewModel.class), BindingKind.PROVIDER, TabBarResolver.class, viewModelFactory);
    }

    /**
     * Creates the tab bar feature.
     */
    public static final class FeatureDefinition extends Lambda implements Function2 {
        public FeatureDefinition() {
            super(2);
        }

        @Override
        public final Object invoke(Object scope, Object parameters) {
            ComponentResolver resolver = (ComponentResolver) scope;
            ParametersHolder holder = (ParametersHolder) parameters;
            Intrinsics.checkNotNullParameter(resolver, "$this$null");
            Intrinsics.checkNotNullParameter(holder, "it");
            return new TabBarFeature();
        }
    }

    /**
     * Resolves the dependencies of the [TabBarResolver] and creates it.
     */
    public static final class ResolverDefinition extends Lambda implements Function2 {
        public ResolverDefinition() {
            super(2);
        }

        @Override
        public final Object invoke(Object scope, Object parameters) {
            ComponentResolver resolver = (ComponentResolver) scope;
            ParametersHolder holder = (ParametersHolder) parameters;
            Intrinsics.checkNotNullParameter(resolver, "$this$null");
            Intrinsics.checkNotNullParameter(holder, "it");
            TabBarResolverFactory factory = TabBarResolverFactory.INSTANCE;
            Object featureResolver = DiHelper.get(resolver.resolve(Reflection.getOrCreateKotlinClass(FeatureInitializerResolver.class), Unit.INSTANCE, new ParametersHolder(Arrays.copyOf(new Object[0], 0))));
            Object conditionChecker = DiHelper.get(resolver.resolve(Reflection.getOrCreateKotlinClass(ConditionSetEvaluator.class), Unit.INSTANCE, new ParametersHolder(Arrays.copyOf(new Object[0], 0))));
            // The argument order must match the casts in TabBarResolverFactory.invoke (feature
            // resolver, condition evaluator, metadata service); swapping two of them would fail
            // there with a ClassCastException.
            return factory.invoke(featureResolver, conditionChecker, DiHelper.get(resolver.resolve(Reflection.getOrCreateKotlinClass(MappedMetadataService.class), Unit.INSTANCE, new ParametersHolder(Arrays.copyOf(new Object[0], 0)))));
        }
    }
}
