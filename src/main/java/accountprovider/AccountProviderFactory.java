/*
 * Builds an AccountProviderImpl when the dependency container calls it. The receiver is cast to a
 * ComponentResolver. The app-wide coroutine scope comes from AppServices. The Logger is resolved
 * from the container with Unit and an empty parameter list. The second argument is ignored, and
 * the shared INSTANCE is what AccountProviderModule binds.
 */
package accountprovider;

import app.support.AppServices;

import zk.AppCoroutineScope;

import binding.ParametersHolder;

import com.allevan.lorroren.accountprovider.AccountProviderImpl;

import injection.DiHelper;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import logging.Logger;

import resolution.ComponentResolver;

public final class AccountProviderFactory extends Lambda implements Function2 {
    public final static AccountProviderFactory INSTANCE = new AccountProviderFactory();

    public AccountProviderFactory() {
        // Arity 2 matches Function2: the resolver and an unused parameter argument.
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object it) {
        ComponentResolver resolver;
        resolver = (ComponentResolver) receiver;
        AppCoroutineScope appCoroutineScope = AppServices.getApp();
        return new AccountProviderImpl(appCoroutineScope, ((Logger) DiHelper.get(resolver.resolve(Reflection.getOrCreateKotlinClass(Logger.class), Unit.INSTANCE, new ParametersHolder(Arrays.copyOf(new Object[0], 0))))));
    }
}
