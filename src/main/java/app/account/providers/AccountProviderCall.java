/*
 * Zero-argument lambda whose b() passes three things to the c method of the stored resolver: the
 * AccountProvider class, the stored qualifier and the stored arguments. It returns t7.a_2.B of
 * that result.
 */
package app.account.providers;

import com.allevan.lorroren.accountprovider.AccountProvider;

import java.util.Arrays;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class AccountProviderCall extends Lambda implements lm.a_2 {
    public final dl.c_2 dispatcher;
    public final Object[] args;
    public final Object qualifier;

    public AccountProviderCall(zk.a_2 componentResolver, Unit qualifier, Object[] args) {
        super(0);
        this.dispatcher = componentResolver;
        this.qualifier = qualifier;
        this.args = args;
    }

    @Override
    public final Object b() {
        dl.c_2 componentResolver = this.dispatcher;
        kotlin.reflect.KClass kClass = Reflection.getOrCreateKotlinClass(AccountProvider.class);
        Object qualifier = this.qualifier;
        Object[] args = this.args;
        // Arrays.copyOf gives bl.a_2 a fresh array on each call, so changes to that array's slots
        // never reach the args array that this lambda keeps for later calls.
        return t7.a_2.B(componentResolver.c(kClass, qualifier, new bl.a_2(Arrays.copyOf(args, args.length))));
    }
}
