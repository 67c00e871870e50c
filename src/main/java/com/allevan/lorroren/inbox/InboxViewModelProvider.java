/*
 * Binding lambda that builds an InboxViewModel on each invocation. It resolves the notifications
 * repository and then LocalStorage from the given resolver, each with the Unit qualifier and no
 * parameters. It passes them in that order to InboxViewModelFactory.
 */
package com.allevan.lorroren.inbox;

import inbox.InboxNotificationsRepository;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.localstorage.LocalStorage;

import binding.ParametersHolder;

import resolution.ComponentResolver;

import injection.DiHelper;

public final class InboxViewModelProvider extends Lambda implements Function2 {
    public InboxViewModelProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        ComponentResolver componentResolver = (ComponentResolver) o;
        ParametersHolder parametersHolder = (ParametersHolder) o1;
        Intrinsics.checkNotNullParameter(componentResolver, "$this$null");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        InboxViewModelFactory factory = InboxViewModelFactory.INSTANCE;
        Unit unit = Unit.INSTANCE;
        // When InboxRepositoryProvider is the registered builder, resolving the repository runs
        // it, so a missing inbox secret surfaces here as an exception.
        Object notificationsRepository = DiHelper.resolveInstance(componentResolver.resolve(Reflection.getOrCreateKotlinClass(InboxNotificationsRepository.class), unit, new ParametersHolder(Arrays.copyOf(new Object[0], 0))));
        return factory.invoke(notificationsRepository, DiHelper.resolveInstance(componentResolver.resolve(Reflection.getOrCreateKotlinClass(LocalStorage.class), unit, new ParametersHolder(Arrays.copyOf(new Object[0], 0)))));
    }
}
