/*
 * Provider for the "recipeOverride" ContentFileStorage binding. It resolves the Context and the
 * EditorialPageRepository from the given scope, both unqualified and with empty parameters, and
 * passes them in that order to RecipeOverrideFactory.
 */
package com.allevan.lorroren.editorial;

import android.content.Context;

import binding.ParametersHolder;

import injection.DiHelper;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import repository.EditorialPageRepository;

import resolution.ComponentResolver;

public final class RecipeOverrideProvider extends Lambda implements Function2 {
    public RecipeOverrideProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        ComponentResolver resolver = (ComponentResolver) scope;
        ParametersHolder params = (ParametersHolder) parameters;
        RecipeOverrideFactory factory = RecipeOverrideFactory.INSTANCE;
        Object[] args = new Object[0];
        Unit noKey = Unit.INSTANCE;
        // Context is resolved before the repository, and each lookup gets its own empty
        // ParametersHolder.
        Object context = DiHelper.requireValue(resolver.resolve(
                Reflection.getOrCreateKotlinClass(Context.class), noKey,
                new ParametersHolder(Arrays.copyOf(args, 0))));
        Object[] repositoryArgs = new Object[0];
        // The argument order must match the factory's casts: Context first, repository second.
        return factory.invoke(context, DiHelper.requireValue(resolver.resolve(
                Reflection.getOrCreateKotlinClass(EditorialPageRepository.class), noKey,
                new ParametersHolder(Arrays.copyOf(repositoryArgs, 0)))));
    }
}
