/*
 * Builds a Recipe by resolving the WidgetCollectionDefaults under the Unit qualifier and passing
 * it through RecipeFactory to the Recipe constructor. WidgetsModule binds this provider for Recipe
 * under the "recipe" qualifier.
 */
package com.allevan.lorroren.widgets;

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

public final class RecipeProvider extends Lambda implements Function2 {
    public RecipeProvider() {
        // Arity 2: the resolver and the parameter holder.
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        ComponentResolver componentResolver = (ComponentResolver) receiver;
        ParametersHolder parametersHolder = (ParametersHolder) parameters;
        Intrinsics.checkNotNullParameter(componentResolver, "$this$null");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // The defaults lookup uses a new empty ParametersHolder rather than the holder passed to
        // invoke.
        return RecipeFactory.INSTANCE.invoke(DiHelper.unwrap(componentResolver.get(Reflection.getOrCreateKotlinClass(WidgetCollectionDefaults.class), Unit.INSTANCE, new ParametersHolder(Arrays.copyOf(new Object[0], 0)))));
    }
}
