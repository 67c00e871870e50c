/*
 * Creates a new WidgetCollectionDefaults with no dependencies. WidgetsModule registers INSTANCE as
 * the creator for that type's SINGLETON binding, which the recipe, recipe override and collection
 * lookup providers all resolve.
 */
package com.allevan.lorroren.widgets;

import binding.ParametersHolder;

import app.widgets.WidgetCollectionDefaults;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import resolution.ComponentResolver;
import kotlin.jvm.internal.Intrinsics;

public final class RecipeServiceFactory extends Lambda implements Function2 {
    public static final RecipeServiceFactory INSTANCE = new RecipeServiceFactory();

    public RecipeServiceFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        ComponentResolver componentResolver = (ComponentResolver) receiver;
        ParametersHolder parametersHolder = (ParametersHolder) parameters;
        Intrinsics.checkNotNullParameter(componentResolver, "$this$bindSingleton");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // The resolver and holder are only checked for null; the constructor takes no arguments.
        return new WidgetCollectionDefaults();
    }
}
