/*
 * Builds an AccountProviderImpl whenever the container invokes this binding. It receives the
 * resolver and the call parameters, and gives the new instance a LazyProvider for
 * LocalStorageResolver rather than a resolved instance.
 */
package app.account;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.localstorage.LocalStorageResolver;

import resolution.ComponentResolver;
import app.widgets2.LazyProvider;

import binding.ParametersHolder;

import kotlin.reflect.KClass;

import kotlin.Unit;

public final class AccountProviderFactory extends Lambda implements Function2 {
    public AccountProviderFactory() {
        // The 2 given to Lambda is the arity, matching the two arguments invoke receives.
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        ComponentResolver resolver = (ComponentResolver) o;
        ParametersHolder params = (ParametersHolder) o1;
        // The resolver arrives as the receiver of the binding lambda and the parameters as its
        // second argument; a null for either throws here.
        Intrinsics.checkNotNullParameter(resolver, "$this$bindSingleton");
        Intrinsics.checkNotNullParameter(params, "params");
        Object companion = AccountProviderImpl.Companion;
        Unit unit = Unit.INSTANCE;
        Object lazyCompanion = LazyProvider.Companion;
        KClass kClass = Reflection.getOrCreateKotlinClass(LocalStorageResolver.class);
        // The provider keeps the resolver and the LocalStorageResolver class, so the storage
        // resolver comes from the same container when getAccount reads it.
        LazyProvider<LocalStorageResolver> provider = new LazyProvider<>(kClass, resolver, unit);
        return new AccountProviderImpl(provider);
    }
}
