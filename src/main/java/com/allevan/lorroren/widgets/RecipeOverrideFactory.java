/*
 * Wraps the two-argument RecipeOverride constructor as a function of a Context and a
 * WidgetCollectionDefaults. RecipeOverrideProvider calls the shared INSTANCE with both values
 * already resolved.
 */
package com.allevan.lorroren.widgets;

import android.content.Context;

import app.widgets.WidgetCollectionDefaults;

import kotlin.jvm.functions.Function2;

import mm.FunctionReferenceImpl;

import recipe.RecipeOverride;
import kotlin.jvm.internal.Intrinsics;

public final class RecipeOverrideFactory extends FunctionReferenceImpl implements Function2 {
    public static final RecipeOverrideFactory INSTANCE = new RecipeOverrideFactory();

    public RecipeOverrideFactory() {
        super(2, RecipeOverride.class, "<init>", "<init>(Landroid/content/Context;Lcom/allevan/lorroren/widgets/WidgetCollectionConfigurationHolder;)V", 0);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // The order of the arguments is fixed: the first must be a Context and the second
        // WidgetCollectionDefaults. A swapped pair fails these casts with a ClassCastException.
        Context context = (Context) first;
        WidgetCollectionDefaults widgetCollectionDefaults = (WidgetCollectionDefaults) second;
        Intrinsics.checkNotNullParameter(context, "p0");
        Intrinsics.checkNotNullParameter(widgetCollectionDefaults, "p1");
        return new RecipeOverride(context, widgetCollectionDefaults);
    }
}
