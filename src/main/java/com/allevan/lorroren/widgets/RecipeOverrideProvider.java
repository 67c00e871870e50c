package com.allevan.lorroren.widgets;

import android.content.Context;

import binding.ParametersHolder;

import app.widgets.WidgetCollectionDefaults;

import java.util.Arrays;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import resolution.ComponentResolver;

import injection.DiHelper;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Builds a RecipeOverride from two dependencies, an Android Context and the
 * WidgetCollectionDefaults. Each is resolved under the Unit qualifier with an empty parameter
 * holder, and they are passed in that order to RecipeOverrideFactory. WidgetsModule binds this
 * provider under the "recipeOverride" qualifier.
 */
public final class RecipeOverrideProvider extends Lambda implements Function2 {
    public RecipeOverrideProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        ComponentResolver componentResolver = (ComponentResolver) receiver;
        ParametersHolder parametersHolder = (ParametersHolder) parameters;
        Intrinsics.checkNotNullParameter(componentResolver, "$this$null");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // The Context lookup must come first and the defaults second, because
        // RecipeOverrideFactory casts its arguments in that order.
        return RecipeOverrideFactory.INSTANCE.invoke(DiHelper.unwrap(componentResolver.get(Reflection.getOrCreateKotlinClass(Context.class), Unit.INSTANCE, new ParametersHolder(Arrays.copyOf(new Object[0], 0)))), DiHelper.unwrap(componentResolver.get(Reflection.getOrCreateKotlinClass(WidgetCollectionDefaults.class), Unit.INSTANCE, new ParametersHolder(Arrays.copyOf(new Object[0], 0)))));
    }
}
