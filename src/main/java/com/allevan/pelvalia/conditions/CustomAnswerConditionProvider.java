/*
 * Acts as the provider lambda for the custom-answer condition. Each call returns a new
 * CustomAnswerCondition. Instead of a resolved LocalStorage, that condition gets a LazyProvider
 * built from the LocalStorage class and the calling resolver. VirtualAccessCardProvider, by
 * contrast, resolves LocalStorage before constructing its condition.
 */
package com.allevan.pelvalia.conditions;

import app.localstorage.LocalStorage;

import binding.ParametersHolder;

import resolution.ComponentResolver;
import app.widgets2.LazyProvider;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import kotlin.reflect.KClass;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class CustomAnswerConditionProvider extends Lambda implements Function2 {
    public CustomAnswerConditionProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComponentResolver componentResolver = (ComponentResolver) obj;
        ParametersHolder parametersHolder = (ParametersHolder) obj2;
        // Both arguments must be non-null, although the parameters holder is otherwise unused
        // here.
        Intrinsics.checkNotNullParameter(componentResolver, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(parametersHolder, "params");
        Object companion = CustomAnswerCondition.Companion;
        Unit unit = Unit.INSTANCE;
        Object lazyProviderCompanion = LazyProvider.Companion;
        KClass storageClass = Reflection.getOrCreateKotlinClass(LocalStorage.class);
        // The resolver passed into this call is captured in the provider, so the condition uses
        // the same resolver for storage that the registrar used to invoke this lambda.
        LazyProvider<LocalStorage> lazyProvider = new LazyProvider<>(storageClass, componentResolver, unit);
        return new CustomAnswerCondition(lazyProvider);
    }
}
