/*
 * Lazily obtains a RouteResolver from the dependency container. On each invoke it resolves that
 * class with the stored key and a parameter holder built from the stored arguments, then passes
 * the result through DiHelper.resolve.
 */
package app.bramemex;

import binding.ParametersHolder;

import resolution.ComponentResolver;

import java.util.Arrays;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import navigation.routing.RouteResolver;

import injection.DiHelper;

import kotlin.reflect.KClass;

import zk.AppCoroutineScope;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

public final class ServiceResolver extends Lambda implements Function0 {
    public final Object[] args;
    public final ComponentResolver container;
    public final Object key;

    public ServiceResolver(AppCoroutineScope componentResolver, Unit obj, Object[] objArr) {
        super(0);
        this.container = componentResolver;
        this.key = obj;
        this.args = objArr;
    }

    @Override // lm.Function0
    public final Object invoke() {
        ComponentResolver componentResolver = this.container;
        KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(RouteResolver.class);
        Object[] objArr = this.args;
        // Arrays.copyOf hands the holder its own array, so the caller can reuse the array given to
        // the constructor without affecting this lookup.
        return DiHelper.resolve(componentResolver.resolve(orCreateKotlinClass, this.key, new ParametersHolder(Arrays.copyOf(objArr, objArr.length))));
    }
}
