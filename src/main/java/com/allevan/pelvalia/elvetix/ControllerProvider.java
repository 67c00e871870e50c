/*
 * Builds the object behind the ElvetixPresenter binding. It resolves a LinkResolver and then a
 * RouteController, each untagged and with empty parameters, and hands both to
 * LinkControllerFactory, which constructs a LinkController.
 */
package com.allevan.pelvalia.elvetix;

import com.allevan.lorroren.navigation.route.RouteController;

import injection.DiHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import links.LinkResolver;

import binding.ParametersHolder;

import resolution.ComponentResolver;

/**
 * Supplies the ElvetixPresenter binding by calling LinkControllerFactory. Unlike ViewModelBinder,
 * it resolves its dependencies from the resolver it is given rather than from the app container.
 */
public final class ControllerProvider extends Lambda implements Function2 {

    public ControllerProvider() {
        // The 2 passed to Lambda is the arity, matching the two arguments invoke receives.
        super(2);
    }

    @Override
    public final Object invoke(final Object p, final Object q) {
        ComponentResolver bindSingleton = (ComponentResolver)p;
        ParametersHolder it = (ParametersHolder)q;
        Intrinsics.checkNotNullParameter(bindSingleton, "$this$null");
        Intrinsics.checkNotNullParameter(it, "it");
        // Java evaluates arguments left to right, so LinkResolver is resolved before
        // RouteController, and this order must match the casts in LinkControllerFactory.invoke.
        return LinkControllerFactory.INSTANCE.invoke(DiHelper.requireInstance(bindSingleton.resolve(Reflection.getOrCreateKotlinClass(LinkResolver.class), Unit.INSTANCE, new ParametersHolder(new Object[0]))), DiHelper.requireInstance(bindSingleton.resolve(Reflection.getOrCreateKotlinClass(RouteController.class), Unit.INSTANCE, new ParametersHolder(new Object[0]))));
    }

}
