/*
 * Builds a WidgetCollectionLookup from the WidgetCollectionDefaults held by the resolver.
 * WidgetsModule binds the shared INSTANCE as the provider for WidgetCollectionLookup, and
 * WidgetCollectionResolverProvider in turn resolves that lookup.
 */
package com.allevan.lorroren.widgets;

import binding.ParametersHolder;

import app.widgets.WidgetCollectionDefaults;

import java.util.Arrays;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import resolution.ComponentResolver;

import app.widgets2.WidgetCollectionLookup;

import injection.DiHelper;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class CollectionResolverBinding extends Lambda implements Function2 {
    public static final CollectionResolverBinding INSTANCE = new CollectionResolverBinding();

    public CollectionResolverBinding() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        ComponentResolver componentResolver = (ComponentResolver) receiver;
        ParametersHolder parametersHolder = (ParametersHolder) parameters;
        Intrinsics.checkNotNullParameter(componentResolver, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // The defaults are fetched by class with the Unit qualifier and a new empty
        // ParametersHolder, so the holder given to invoke is not forwarded. The unwrapped result
        // is cast to WidgetCollectionDefaults, so any other type fails with a ClassCastException.
        return new WidgetCollectionLookup((WidgetCollectionDefaults) DiHelper.unwrap(componentResolver.get(Reflection.getOrCreateKotlinClass(WidgetCollectionDefaults.class), Unit.INSTANCE, new ParametersHolder(Arrays.copyOf(new Object[0], 0)))));
    }
}
