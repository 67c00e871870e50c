/*
 * Wraps the WidgetCollectionResolver constructor as a one-argument function that takes a
 * WidgetCollectionLookup. WidgetCollectionResolverProvider calls the shared INSTANCE once the
 * lookup has been resolved.
 */
package com.allevan.lorroren.widgets;

import kotlin.jvm.functions.Function1;

import mm.FunctionReferenceImpl;

import app.widgets2.WidgetCollectionLookup;
import kotlin.jvm.internal.Intrinsics;

public final class WidgetCollectionResolverFactory extends FunctionReferenceImpl implements Function1 {
    public static final WidgetCollectionResolverFactory INSTANCE = new WidgetCollectionResolverFactory();

    public WidgetCollectionResolverFactory() {
        super(1, WidgetCollectionResolver.class, "<init>", "<init>(Lcom/allevan/lorroren/widgets/resolver/WidgetCollectionResolver;)V", 0);
    }

    @Override
    public final Object invoke(Object argument) {
        // A non-WidgetCollectionLookup argument fails this cast with a ClassCastException; a null
        // argument is stopped by the check below.
        WidgetCollectionLookup widgetCollectionLookup = (WidgetCollectionLookup) argument;
        Intrinsics.checkNotNullParameter(widgetCollectionLookup, "p0");
        return new WidgetCollectionResolver(widgetCollectionLookup);
    }
}
