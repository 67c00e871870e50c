/*
 * Supplies a new DebugInfoWidgetFactory on every call. WidgetsModule registers it as the creator
 * for DebugInfoWidgetFactory.KEY.
 */
package com.allevan.lorroren.widgets;

import binding.ParametersHolder;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import resolution.ComponentResolver;

import app.widget.DebugInfoWidgetFactory;
import kotlin.jvm.internal.Intrinsics;

public final class DebugInfoWidgetCreator extends Lambda implements Function2 {
    public DebugInfoWidgetCreator() {
        // Arity 2: the resolver and the parameter holder.
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        ComponentResolver componentResolver = (ComponentResolver) receiver;
        ParametersHolder parametersHolder = (ParametersHolder) parameters;
        // A null resolver or holder throws a NullPointerException; the factory below takes neither
        // of them.
        Intrinsics.checkNotNullParameter(componentResolver, "$this$null");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        return new DebugInfoWidgetFactory();
    }
}
