/*
 * Constructor reference for EditorialPageFeature with arity one. invoke casts its argument to
 * EditorialPageRepository and returns a new feature, failing with ClassCastException for any other
 * type. INSTANCE is stateless and shared by the provider.
 */
package com.allevan.lorroren.editorial;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import repository.EditorialPageRepository;

public final class EditorialPageFeatureFactory extends FunctionReferenceImpl implements Function1 {
    public static final EditorialPageFeatureFactory INSTANCE = new EditorialPageFeatureFactory();

    public EditorialPageFeatureFactory() {
        super(1, EditorialPageFeature.class, "<init>",
                "<init>(Lcom/allevan/lorroren/editorial/repository/EditorialPageRepository;)V", 0);
    }

    @Override
    public final Object invoke(Object repository) {
        EditorialPageRepository pageRepository = (EditorialPageRepository) repository;
        return new EditorialPageFeature(pageRepository);
    }
}
