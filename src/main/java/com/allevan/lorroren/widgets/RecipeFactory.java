/*
 * Wraps the Recipe constructor as a one-argument function that takes a WidgetCollectionDefaults.
 * RecipeProvider uses the shared INSTANCE after resolving those defaults.
 */
package com.allevan.lorroren.widgets;

import app.widgets.WidgetCollectionDefaults;

import kotlin.jvm.functions.Function1;

import mm.FunctionReferenceImpl;

import recipe.Recipe;
import kotlin.jvm.internal.Intrinsics;

public final class RecipeFactory extends FunctionReferenceImpl implements Function1 {
    public static final RecipeFactory INSTANCE = new RecipeFactory();

    public RecipeFactory() {
        super(1, Recipe.class, "<init>", "<init>(Lcom/allevan/lorroren/widgets/WidgetCollectionConfigurationHolder;)V", 0);
    }

    @Override
    public final Object invoke(Object argument) {
        // A non-WidgetCollectionDefaults argument fails this cast with a ClassCastException; null
        // is rejected by the next check.
        WidgetCollectionDefaults widgetCollectionDefaults = (WidgetCollectionDefaults) argument;
        Intrinsics.checkNotNullParameter(widgetCollectionDefaults, "p0");
        return new Recipe(widgetCollectionDefaults);
    }
}
