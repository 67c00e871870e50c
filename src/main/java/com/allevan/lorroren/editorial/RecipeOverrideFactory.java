/*
 * Constructor reference with arity two that builds a ContentFileStorage from a Context and an
 * EditorialPageRepository. RecipeOverrideProvider uses it for the "recipeOverride" binding.
 */
package com.allevan.lorroren.editorial;

import android.content.Context;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

import repository.EditorialPageRepository;

import content.storage.ContentFileStorage;

public final class RecipeOverrideFactory extends FunctionReferenceImpl implements Function2 {
    public static final RecipeOverrideFactory INSTANCE = new RecipeOverrideFactory();

    public RecipeOverrideFactory() {
        super(2, ContentFileStorage.class, "<init>",
                "<init>(Landroid/content/Context;Lcom/allevan/lorroren/editorial/repository/EditorialPageRepository;)V",
                0);
    }

    @Override
    public final Object invoke(Object context, Object repository) {
        // Arguments are cast in order, Context first, so a caller that swaps them fails with
        // ClassCastException.
        Context appContext = (Context) context;
        EditorialPageRepository pageRepository = (EditorialPageRepository) repository;
        return new ContentFileStorage(appContext, pageRepository);
    }
}
