/*
 * Provider for the "recipe" binding. It resolves the unqualified EditorialPageRepository from the
 * given scope with empty parameters and passes it to RecipeFactory, returning a new Recipe.
 */
package com.allevan.lorroren.editorial;

import binding.ParametersHolder;

import injection.DiHelper;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import repository.EditorialPageRepository;

import resolution.ComponentResolver;

public final class RecipeProvider extends Lambda implements Function2 {
    public RecipeProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        ComponentResolver resolver = (ComponentResolver) scope;
        ParametersHolder params = (ParametersHolder) parameters;
        RecipeFactory factory = RecipeFactory.INSTANCE;
        Object[] args = new Object[0];
        Unit noKey = Unit.INSTANCE;
        // The repository lookup uses Unit as its key, matching the unqualified singleton binding
        // that EditorialModule registers for EditorialPageRepository.
        return factory.invoke(DiHelper.requireValue(resolver.resolve(
                Reflection.getOrCreateKotlinClass(EditorialPageRepository.class), noKey,
                new ParametersHolder(Arrays.copyOf(args, 0)))));
    }
}
