/*
 * Provider for the page repository binding. It resolves the unqualified StringResolver from the
 * given scope with no parameters and passes it to LocalizationRepositoryFactory, returning the new
 * LocalizationRepository.
 */
package com.allevan.lorroren.editorial;

import binding.ParametersHolder;

import injection.DiHelper;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.localization.StringResolver;

import resolution.ComponentResolver;

public final class LocalizationRepositoryProvider extends Lambda implements Function2 {
    public LocalizationRepositoryProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        ComponentResolver resolver = (ComponentResolver) scope;
        ParametersHolder params = (ParametersHolder) parameters;
        LocalizationRepositoryFactory factory = LocalizationRepositoryFactory.INSTANCE;
        Object[] args = new Object[0];
        Unit noKey = Unit.INSTANCE;
        // EditorialModule binds this provider as a SINGLETON, so this StringResolver lookup
        // decides which service the shared repository is built with.
        return factory.invoke(DiHelper.requireValue(resolver.resolve(
                Reflection.getOrCreateKotlinClass(StringResolver.class), noKey,
                new ParametersHolder(Arrays.copyOf(args, 0)))));
    }
}
