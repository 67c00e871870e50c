/*
 * Deferred lookup that asks the dependency container for a CounterResolver under the stored key.
 * It passes the stored arguments as injection parameters and returns the result unwrapped by
 * DiHelper. Nothing is resolved at construction, and each invoke performs a fresh lookup.
 */
package app.bramemex;

import binding.ParametersHolder;

import com.allevan.lorroren.counter.CounterResolver;

import resolution.ComponentResolver;

import java.util.Arrays;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import injection.DiHelper;

import kotlin.reflect.KClass;

import zk.AppCoroutineScope;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

public final class CounterServiceResolver extends Lambda implements Function0 {
    public final Object[] args;
    public final ComponentResolver container;
    public final Object key;

    public CounterServiceResolver(AppCoroutineScope componentResolver, Unit obj, Object[] objArr) {
        super(0);
        this.container = componentResolver;
        this.key = obj;
        this.args = objArr;
    }

    @Override // lm.Function0
    public final Object invoke() {
        ComponentResolver componentResolver = this.container;
        KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(CounterResolver.class);
        Object[] objArr = this.args;
        // The argument array is copied before being wrapped, so later changes to the caller's
        // array do not reach the parameters holder.
        return DiHelper.resolve(componentResolver.resolve(orCreateKotlinClass, this.key, new ParametersHolder(Arrays.copyOf(objArr, objArr.length))));
    }
}
