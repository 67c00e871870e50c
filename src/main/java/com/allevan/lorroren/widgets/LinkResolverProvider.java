/*
 * Builds the creator registered for LinkResolverWidgetInitializer.linkKey. It resolves the
 * RouteResolver under the Unit qualifier and passes it through LinkResolverFactory to build a
 * LinkResolverWidgetInitializer.
 */
package com.allevan.lorroren.widgets;

import binding.ParametersHolder;

import java.util.Arrays;

import navigation.routing.RouteResolver;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import resolution.ComponentResolver;

import injection.DiHelper;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class LinkResolverProvider extends Lambda implements Function2 {
    /**
     * Arity 2: the resolver and the parameter holder.
     */
    public LinkResolverProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        ComponentResolver componentResolver = (ComponentResolver) receiver;
        ParametersHolder parametersHolder = (ParametersHolder) parameters;
        Intrinsics.checkNotNullParameter(componentResolver, "$this$null");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // The route lookup gets its own empty ParametersHolder, so the holder passed into invoke
        // is not forwarded to the RouteResolver lookup.
        return LinkResolverFactory.INSTANCE.invoke(DiHelper.unwrap(componentResolver.get(Reflection.getOrCreateKotlinClass(RouteResolver.class), Unit.INSTANCE, new ParametersHolder(Arrays.copyOf(new Object[0], 0)))));
    }
}
