/*
 * Wraps the WidgetResolverAdapter constructor as a one-argument function that takes a
 * WidgetFactory. WidgetResolverProvider uses the shared INSTANCE to create the adapter.
 */
package com.allevan.lorroren.widgets;

import kotlin.jvm.functions.Function1;

import mm.FunctionReferenceImpl;

import app.widgets2.WidgetFactory;

import viewmodel.WidgetResolverAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class WidgetResolverFactory extends FunctionReferenceImpl implements Function1 {
    public static final WidgetResolverFactory INSTANCE = new WidgetResolverFactory();

    public WidgetResolverFactory() {
        super(1, WidgetResolverAdapter.class, "<init>", "<init>(Lcom/allevan/lorroren/widgets/resolver/WidgetResolver;)V", 0);
    }

    @Override
    public final Object invoke(Object argument) {
        // A non-WidgetFactory argument fails this cast with a ClassCastException; null is rejected
        // by the check that follows.
        WidgetFactory widgetFactory = (WidgetFactory) argument;
        Intrinsics.checkNotNullParameter(widgetFactory, "p0");
        return new WidgetResolverAdapter(widgetFactory);
    }
}
