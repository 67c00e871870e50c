/*
 * Registers the navigation bindings: register binds RouteNavigator as a singleton under the Unit
 * qualifier, built by NavigationComponentFactory, while resolve does nothing.
 */
package app.navigation;

import app.di.DependencyAssembly;

import binding.BindingRegistrar;

import definition.BindingKind;

import resolution.ComponentResolver;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

public final class NavigationModule implements DependencyAssembly {

    @Override
    public final void resolve(ComponentResolver componentResolver) {
    }

    @Override
    public final void register(BindingRegistrar bindingRegistrar) {
        bindingRegistrar.bind(Reflection.getOrCreateKotlinClass(RouteNavigator.class), BindingKind.SINGLETON, Unit.INSTANCE, NavigationComponentFactory.INSTANCE);
    }
}
