/*
 * Builds a WidgetResolverAdapter by resolving the WidgetFactory under the Unit qualifier and
 * passing it through WidgetResolverFactory. WidgetsModule wraps this provider in
 * ViewModelInstanceFactory for the ViewModel binding.
 */
package com.allevan.lorroren.widgets;

import binding.ParametersHolder;

import java.util.Arrays;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import resolution.ComponentResolver;

import app.widgets2.WidgetFactory;

import injection.DiHelper;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class WidgetResolverProvider extends Lambda implements Function2 {
    /**
     * Arity 2: the resolver and the parameter holder.
     */
    public WidgetResolverProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        ComponentResolver componentResolver = (ComponentResolver) receiver;
        ParametersHolder parametersHolder = (ParametersHolder) parameters;
        Intrinsics.checkNotNullParameter(componentResolver, "$this$null");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // The WidgetFactory lookup uses a fresh empty ParametersHolder, so parameters given to
        // this creator are not forwarded.
        return WidgetResolverFactory.INSTANCE.invoke(DiHelper.unwrap(componentResolver.get(Reflection.getOrCreateKotlinClass(WidgetFactory.class), Unit.INSTANCE, new ParametersHolder(Arrays.copyOf(new Object[0], 0)))));
    }
}
