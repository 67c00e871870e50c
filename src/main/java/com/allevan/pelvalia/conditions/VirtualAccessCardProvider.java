/*
 * Acts as the provider lambda for the virtual-access-card condition. At call time it resolves
 * LocalStorage from the given resolver, using an empty parameter list. It then passes that storage
 * to the shared factory instance, which returns a new VirtualAccessCardCondition.
 */
package com.allevan.pelvalia.conditions;

import app.localstorage.LocalStorage;

import binding.ParametersHolder;

import resolution.ComponentResolver;

import java.util.Arrays;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import injection.DiHelper;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class VirtualAccessCardProvider extends Lambda implements Function2 {
    public VirtualAccessCardProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComponentResolver componentResolver = (ComponentResolver) obj;
        ParametersHolder parametersHolder = (ParametersHolder) obj2;
        // The incoming parameters holder is checked but never used; the storage lookup gets its
        // own empty holder instead.
        Intrinsics.checkNotNullParameter(componentResolver, "$this$null");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        VirtualAccessCardConditionFactory factory = VirtualAccessCardConditionFactory.INSTANCE;
        Object[] args = new Object[0];
        Unit unit = Unit.INSTANCE;
        // Storage is resolved before construction, so a resolution failure surfaces when this
        // provider runs rather than later inside the condition.
        return factory.invoke(DiHelper.get(componentResolver.resolve(Reflection.getOrCreateKotlinClass(LocalStorage.class), unit, new ParametersHolder(Arrays.copyOf(args, 0)))));
    }
}
