/*
 * Registers AccountProvider in the dependency container as a singleton under
 * AccountProviderImpl.KEY, built by AccountProviderFactory. resolve only checks its argument for
 * null and does nothing else.
 */
package app.account;

import app.di.DependencyAssembly;

import binding.BindingRegistrar;

import definition.BindingKind;

import com.allevan.lorroren.accountprovider.AccountProvider;

import resolution.ComponentResolver;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class AccountProviderModule implements DependencyAssembly {
    @Override
    public final void resolve(ComponentResolver resolver) {
        Intrinsics.checkNotNullParameter(resolver, "resolver");
    }

    @Override
    public final void register(BindingRegistrar registrar) {
        Intrinsics.checkNotNullParameter(registrar, "registrar");
        AccountProviderImpl.Companion.getClass();
        AccountProvider.Key key = AccountProviderImpl.KEY;
        AccountProviderFactory factory = new AccountProviderFactory();
        // Only the factory is stored here, so AccountProviderImpl is constructed later, when the
        // container invokes the factory.
        registrar.bind(Reflection.getOrCreateKotlinClass(AccountProvider.class), BindingKind.SINGLETON, key, factory);
    }
}
