/*
 * Wraps the LinkResolverWidgetInitializer constructor as a one-argument function that takes a
 * RouteResolver. LinkResolverProvider uses the shared INSTANCE after resolving that router.
 */
package com.allevan.lorroren.widgets;

import com.allevan.lorroren.widgets.initializer.LinkResolverWidgetInitializer;

import navigation.routing.RouteResolver;

import kotlin.jvm.functions.Function1;

import mm.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class LinkResolverFactory extends FunctionReferenceImpl implements Function1 {
    public static final LinkResolverFactory INSTANCE = new LinkResolverFactory();

    public LinkResolverFactory() {
        super(1, LinkResolverWidgetInitializer.class, "<init>", "<init>(Lcom/allevan/lorroren/links/resolver/LinkResolver;)V", 0);
    }

    @Override
    public final Object invoke(Object argument) {
        // Anything other than a RouteResolver fails this cast with a ClassCastException; a null
        // argument is caught by the check below.
        RouteResolver routeResolver = (RouteResolver) argument;
        Intrinsics.checkNotNullParameter(routeResolver, "p0");
        return new LinkResolverWidgetInitializer(routeResolver);
    }
}
