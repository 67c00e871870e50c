/*
 * Defers a lookup of LocalStorageResolver until invoked. The scope, qualifier and parameter array
 * are captured at construction, and on each invoke they are passed to the scope's resolve call,
 * whose result DiHelper.get unwraps.
 */
package provider;

import zk.AppCoroutineScope;

import binding.ParametersHolder;

import injection.DiHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import app.localstorage.LocalStorageResolver;

import resolution.ComponentResolver;

import java.util.Arrays;

public final class ServiceResolver extends Lambda implements Function0 {
    public final ComponentResolver scope;
    public final Object qualifier;
    public final Object[] parameters;

    public ServiceResolver(AppCoroutineScope appCoroutineScope, Unit unit, Object[] objArr) {
        super(0);
        this.scope = appCoroutineScope;
        this.qualifier = unit;
        this.parameters = objArr;
    }

    @Override
    public final Object invoke() {
        ComponentResolver componentResolver = this.scope;
        KClass kClassOrCreateKotlinClass = Reflection.getOrCreateKotlinClass(LocalStorageResolver.class);
        Object qualifier = this.qualifier;
        Object[] parameters = this.parameters;
        // Arrays.copyOf gives each new ParametersHolder its own copy of the captured array, so the
        // holder never shares that array with the caller.
        return DiHelper.get(componentResolver.resolve(kClassOrCreateKotlinClass, qualifier, new ParametersHolder(Arrays.copyOf(parameters, parameters.length))));
    }
}
