/*
 * Builds the WidgetCollectionResolver for its feature key. It resolves the WidgetCollectionLookup,
 * which CollectionResolverBinding creates from the defaults, and passes it through
 * WidgetCollectionResolverFactory. WidgetsModule attaches this provider with DiHelper.bindFeature.
 */
package com.allevan.lorroren.widgets;

import binding.ParametersHolder;

import java.util.Arrays;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import resolution.ComponentResolver;

import app.widgets2.WidgetCollectionLookup;

import injection.DiHelper;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class WidgetCollectionResolverProvider extends Lambda implements Function2 {
    public WidgetCollectionResolverProvider() {
        // Arity 2: the resolver and the parameter holder.
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        ComponentResolver componentResolver = (ComponentResolver) receiver;
        ParametersHolder parametersHolder = (ParametersHolder) parameters;
        Intrinsics.checkNotNullParameter(componentResolver, "$this$null");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // The lookup is requested by class with the Unit qualifier and a new empty
        // ParametersHolder, so the holder passed to invoke is not forwarded.
        return WidgetCollectionResolverFactory.INSTANCE.invoke(DiHelper.unwrap(componentResolver.get(Reflection.getOrCreateKotlinClass(WidgetCollectionLookup.class), Unit.INSTANCE, new ParametersHolder(Arrays.copyOf(new Object[0], 0)))));
    }
}
