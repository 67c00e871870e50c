/*
 * Registers two condition resolvers against the ConditionResolver class, each under its
 * condition's ConditionInfo.Key and with binding kind PROVIDER. The custom-answer condition is
 * bound directly to its provider lambda. The virtual-access-card condition is bound through a
 * ProviderBinding that wraps VirtualAccessCardProvider. `resolve` does nothing beyond its null
 * check, so all setup happens in `register`.
 */
package com.allevan.pelvalia.conditions;

import app.di.DependencyAssembly;

import app.conditions.ConditionResolver;

import binding.BindingRegistrar;

import definition.BindingKind;

import com.allevan.core.conditions.ConditionInfo;

import resolution.ComponentResolver;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ConditionsModule implements DependencyAssembly {
    @Override
    public final void resolve(ComponentResolver componentResolver) {
        Intrinsics.checkNotNullParameter(componentResolver, "resolver");
    }

    @Override
    public final void register(BindingRegistrar bindingRegistrar) {
        Intrinsics.checkNotNullParameter(bindingRegistrar, "registrar");
        CustomAnswerCondition.Companion.getClass();
        ConditionInfo.Key customAnswerKey = CustomAnswerCondition.KEY;
        // A new provider is bound on each `register` call; what the registrar does with a repeated
        // key is up to BindingRegistrar.
        CustomAnswerConditionProvider customAnswerProvider = new CustomAnswerConditionProvider();
        KClass conditionClass = Reflection.getOrCreateKotlinClass(ConditionResolver.class);
        BindingKind kind = BindingKind.PROVIDER;
        // The key distinguishes this binding from the second ConditionResolver binding below,
        // which uses the same class and kind.
        bindingRegistrar.bind(conditionClass, kind, customAnswerKey, customAnswerProvider);
        VirtualAccessCardCondition.Companion.getClass();
        ConditionInfo.Key virtualAccessCardKey = VirtualAccessCardCondition.KEY;
        VirtualAccessCardConditionFactory factory = VirtualAccessCardConditionFactory.INSTANCE;
        VirtualAccessCardProvider virtualAccessCardProvider = new VirtualAccessCardProvider();
        // The wrapper casts the inner provider's result to ConditionResolver, matching the class
        // both bindings are registered under.
        ProviderBinding binding = new ProviderBinding(virtualAccessCardProvider);
        bindingRegistrar.bind(Reflection.getOrCreateKotlinClass(ConditionResolver.class), kind, virtualAccessCardKey, binding);
    }
}
