/*
 * Resolves LocalStorage from the component resolver and hands it to
 * PelvaliaRegisteredConditionFactory, so each invoke yields a new PelvaliaRegisteredCondition.
 * ConditionProvider wraps this binding and is what the module registers under the condition's
 * registration key.
 */
package com.allevan.pelvalia.registration;

import app.localstorage.LocalStorage;

import binding.ParametersHolder;

import injection.DiHelper;

import java.util.Arrays;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import resolution.ComponentResolver;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Builds PelvaliaRegisteredCondition from local storage. ConditionProvider casts the result to
 * ConditionResolver, so the condition must implement it.
 */
public final class ConditionBinding extends Lambda<PelvaliaRegisteredCondition> implements Function2<ComponentResolver, ParametersHolder, PelvaliaRegisteredCondition> {
    /**
     * Arity 2 matches the resolver and parameters that invoke receives.
     */
    public ConditionBinding() {
        super(2);
        PelvaliaRegisteredConditionFactory pelvaliaRegisteredConditionFactory = PelvaliaRegisteredConditionFactory.INSTANCE;
    }

    @Override
    public final PelvaliaRegisteredCondition invoke(ComponentResolver componentResolver, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(componentResolver, "$this$null");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // The parameters passed in are not forwarded. LocalStorage is looked up with the Unit
        // qualifier and an empty parameter list, so the graph needs a LocalStorage entry under
        // that qualifier.
        return PelvaliaRegisteredConditionFactory.INSTANCE.invoke((LocalStorage) DiHelper.unwrap(componentResolver.get(Reflection.getOrCreateKotlinClass(LocalStorage.class), Unit.INSTANCE, new ParametersHolder(Arrays.copyOf(new Object[0], 0)))));
    }
}
