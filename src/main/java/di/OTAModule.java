/*
 * Registers a single singleton binding for PushTokenStore, built by ServiceFactory.INSTANCE, with
 * the registrar it is given. The resolve hook only null-checks its resolver and does nothing else.
 */
package di;

import app.di.DependencyAssembly;
import binding.BindingRegistrar;
import resolution.ComponentResolver;
import definition.BindingKind;
import app.notification2.PushTokenStore;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class OTAModule implements DependencyAssembly {
    @Override
    public final void register(BindingRegistrar bindingRegistrar) {
        Intrinsics.checkNotNullParameter(bindingRegistrar, "registrar");
        // Unit.INSTANCE fills the same argument slot that ServiceFactory fills with a name for its
        // scope lookup.
        bindingRegistrar.bind(Reflection.getOrCreateKotlinClass(PushTokenStore.class), BindingKind.SINGLETON, Unit.INSTANCE, ServiceFactory.INSTANCE);
    }

    @Override
    public final void resolve(ComponentResolver componentResolver) {
        Intrinsics.checkNotNullParameter(componentResolver, "resolver");
    }
}
