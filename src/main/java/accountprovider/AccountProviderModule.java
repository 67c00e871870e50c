/*
 * Registers the account provider with the dependency container: register binds the AccountProvider
 * type as a PROVIDER binding to AccountProviderFactory, and resolve does nothing.
 */
package accountprovider;

import app.di.DependencyAssembly;

import binding.BindingRegistrar;

import definition.BindingKind;

import com.allevan.lorroren.accountprovider.AccountProvider;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import resolution.ComponentResolver;

public final class AccountProviderModule implements DependencyAssembly {

    @Override
    public void resolve(ComponentResolver resolver) {
    }

    @Override
    public void register(BindingRegistrar registrar) {
        AccountProviderFactory factory;
        Unit parameters;
        BindingKind kind;
        KClass boundClass;
        factory = AccountProviderFactory.INSTANCE;
        parameters = Unit.INSTANCE;
        kind = BindingKind.PROVIDER;
        boundClass = Reflection.getOrCreateKotlinClass(AccountProvider.class);
        // The key is the AccountProvider interface while the factory returns AccountProviderImpl,
        // and Unit stands where LinksModule passes a name such as "recipe".
        registrar.bind(boundClass, kind, parameters, factory);
    }
}
