/*
 * Constructor reference with arity one. invoke casts its argument to EditorialPageRepository and
 * returns a new Recipe over it, and RecipeProvider uses it for the "recipe" binding.
 */
package com.allevan.lorroren.editorial;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import repository.EditorialPageRepository;

import storage.Recipe;

public final class RecipeFactory extends FunctionReferenceImpl implements Function1 {
    public static final RecipeFactory INSTANCE = new RecipeFactory();

    public RecipeFactory() {
        super(1, Recipe.class, "<init>",
                "<init>(Lcom/allevan/lorroren/editorial/repository/EditorialPageRepository;)V", 0);
    }

    @Override
    public final Object invoke(Object repository) {
        EditorialPageRepository pageRepository = (EditorialPageRepository) repository;
        return new Recipe(pageRepository);
    }
}
