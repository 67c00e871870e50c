/*
 * Returns a new WidgetResolver whenever the resolver asks for a WidgetFactory, because
 * WidgetsModule binds INSTANCE as that type's provider. WidgetResolverProvider resolves this to
 * build the WidgetResolverAdapter view model.
 */
package com.allevan.lorroren.widgets;

import binding.ParametersHolder;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import resolution.ComponentResolver;

import app.widgets2.WidgetResolver;
import kotlin.jvm.internal.Intrinsics;

public final class WidgetProviderBinding extends Lambda implements Function2 {
    public static final WidgetProviderBinding INSTANCE = new WidgetProviderBinding();

    public WidgetProviderBinding() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        ComponentResolver componentResolver = (ComponentResolver) receiver;
        ParametersHolder parametersHolder = (ParametersHolder) parameters;
        Intrinsics.checkNotNullParameter(componentResolver, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Each call yields a separate WidgetResolver; nothing is cached here.
        return new WidgetResolver();
    }
}
