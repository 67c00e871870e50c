/*
 * Function reference to the ServicesConfigurationRecipe constructor, shared through the single
 * INSTANCE. RecipeProvider calls it to turn a resolved ServicesConfigurationHolder into a new
 * recipe.
 */
package com.allevan.core.services.manager;

import kotlin.jvm.functions.Function1;
import mm.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class RecipeConstructor extends FunctionReferenceImpl implements Function1 {
    public static final RecipeConstructor INSTANCE = new RecipeConstructor();

    public RecipeConstructor() {
        // Arity 1, the owner class and the constructor signature taking a
        // ServicesConfigurationHolder describe the referenced constructor.
        super(1, ServicesConfigurationRecipe.class, "<init>", "<init>(Lcom/allevan/core/services/manager/ServicesConfigurationHolder;)V", 0);
    }

    @Override
    public final Object invoke(Object o) {
        ServicesConfigurationHolder servicesConfigurationHolder = (ServicesConfigurationHolder) o;
        // A null argument fails here, before any recipe is built.
        Intrinsics.checkNotNullParameter(servicesConfigurationHolder, "p0");
        return new ServicesConfigurationRecipe(servicesConfigurationHolder);
    }
}
