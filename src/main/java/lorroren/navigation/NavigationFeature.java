/*
 * Dependency assembly for navigation. Resolve only checks its argument for null. Register adds two
 * PROVIDER bindings: FeatureInitializerResolver, built by a new DIFeatureResolverFactory, and
 * NavigationRouter, built by the shared NavigationRouteFactory. The router factory itself resolves
 * FeatureInitializerResolver from the container, which the first binding can satisfy.
 */
package lorroren.navigation;

import app.di.DependencyAssembly;

import binding.BindingRegistrar;

import definition.BindingKind;

import resolution.ComponentResolver;

import com.allevan.lorroren.navigation.route.NavigationRouter;

import feature.layout.FeatureInitializerResolver;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class NavigationFeature implements DependencyAssembly {
    @Override
    public final void resolve(ComponentResolver componentResolver) {
        Intrinsics.checkNotNullParameter(componentResolver, "resolver");
    }

    @Override
    public final void register(BindingRegistrar bindingRegistrar) {
        Intrinsics.checkNotNullParameter(bindingRegistrar, "registrar");
        DIFeatureResolverFactory featureResolverFactory = new DIFeatureResolverFactory();
        // Unit.INSTANCE is the qualifier for both bindings, the same qualifier
        // NavigationRouteFactory passes when it resolves its dependencies.
        Unit qualifier = Unit.INSTANCE;
        KClass featureResolverClass = Reflection.getOrCreateKotlinClass(FeatureInitializerResolver.class);
        BindingKind kind = BindingKind.PROVIDER;
        bindingRegistrar.bind(featureResolverClass, kind, qualifier, featureResolverFactory);
        NavigationRouteFactory routeFactory = NavigationRouteFactory.INSTANCE;
        bindingRegistrar.bind(Reflection.getOrCreateKotlinClass(NavigationRouter.class), kind, qualifier, routeFactory);
    }
}
