/*
 * Dependency module for the counter feature. resolve only checks that its argument is non-null.
 * register binds CounterResolver as a PROVIDER binding built by CounterViewModelFactory, so the
 * module's real work happens in register.
 */
package feature.registration;

import app.di.DependencyAssembly;

import binding.BindingRegistrar;

import definition.BindingKind;

import com.allevan.lorroren.counter.CounterResolver;

import resolution.ComponentResolver;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.Unit;

public final class CounterFeatureModule implements DependencyAssembly {
	@Override // app.di.DependencyAssembly
	public final void resolve(ComponentResolver componentResolver) {
		Intrinsics.checkNotNullParameter(componentResolver, "resolver");
	}

	@Override // app.di.DependencyAssembly
	public final void register(BindingRegistrar bindingRegistrar) {
		Intrinsics.checkNotNullParameter(bindingRegistrar, "registrar");
		// Unit.INSTANCE is passed as the third argument, matching what CounterViewModelFactory
		// passes when it resolves Logger.
		bindingRegistrar.bind(Reflection.getOrCreateKotlinClass(CounterResolver.class), BindingKind.PROVIDER, Unit.INSTANCE, CounterViewModelFactory.instance);
	}
}
