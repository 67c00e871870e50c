/*
 * Function reference to LinkController's two-argument constructor, used by ControllerProvider to
 * build the presenter binding.
 */
package com.allevan.pelvalia.elvetix;

import com.allevan.lorroren.navigation.route.RouteController;

import elvetix.LinkController;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import links.LinkResolver;

public final class LinkControllerFactory extends FunctionReferenceImpl implements Function2 {

    public static final LinkControllerFactory INSTANCE = new LinkControllerFactory();

    public LinkControllerFactory() {
        // The descriptor lists the parameters as LinkResolver then RouteController, the order in
        // which invoke casts and passes them; arity 2 matches Function2.
        super(2, LinkController.class, "<init>", "<init>(Lcom/allevan/lorroren/links/resolver/LinkResolver;Lcom/allevan/lorroren/navigation/route/RouteController;)V", 0);
    }

    @Override
    public final Object invoke(final Object p, final Object q) {
        LinkResolver p2 = (LinkResolver)p;
        RouteController p3 = (RouteController)q;
        // p0 and p1 are the names reported if either argument is null.
        Intrinsics.checkNotNullParameter(p2, "p0");
        Intrinsics.checkNotNullParameter(p3, "p1");
        return new LinkController(p2, p3);
    }

}
