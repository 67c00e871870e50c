/*
 * Supplies the CommandHandler that CalrerelModule binds under the magic-link command key. Each
 * invoke resolves the navigation router, the route resolver and LocalStorage through the given
 * resolver, with Unit.INSTANCE as qualifier and no parameters. It then adds a new IO coroutine
 * scope and builds a fresh CalrerelLoginMagicLinkCommand.
 */
package com.allevan.ticketing.providers.calrerel;

import com.allevan.lorroren.navigation.route.NavigationRouter;
import com.allevan.ticketing.providers.calrerel.login.CalrerelLoginMagicLinkCommand;
import injection.DiHelper;
import app.localstorage.LocalStorage;
import kotlinx.coroutines.CoroutineScope;
import binding.ParametersHolder;
import resolution.ComponentResolver;
import navigation.routing.RouteResolver;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScopeKt;

public final class CalrerelLoginMagicLinkCommandFactory extends Lambda<CalrerelLoginMagicLinkCommand> implements Function2<ComponentResolver, ParametersHolder, CalrerelLoginMagicLinkCommand> {
    /**
     * CalrerelModule passes this shared INSTANCE to registrar.bind. The class holds no state.
     */
    public static final CalrerelLoginMagicLinkCommandFactory INSTANCE = new CalrerelLoginMagicLinkCommandFactory();

    public CalrerelLoginMagicLinkCommandFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final CalrerelLoginMagicLinkCommand invoke(ComponentResolver bindCommand, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(bindCommand, "$this$bindCommand");
        Intrinsics.checkNotNullParameter(it, "it");
        CalrerelLoginMagicLinkCommand.Companion companion = CalrerelLoginMagicLinkCommand.Companion;
        // Results stay typed as Object until the constructor call. A binding of the wrong type
        // therefore fails with ClassCastException at construction rather than at lookup.
        Object obj = DiHelper.inject(bindCommand.get(Reflection.getOrCreateKotlinClass(NavigationRouter.class), Unit.INSTANCE, new ParametersHolder(Arrays.copyOf(new Object[0], 0))));
        Object obj2 = DiHelper.inject(bindCommand.get(Reflection.getOrCreateKotlinClass(RouteResolver.class), Unit.INSTANCE, new ParametersHolder(Arrays.copyOf(new Object[0], 0))));
        Object obj3 = DiHelper.inject(bindCommand.get(Reflection.getOrCreateKotlinClass(LocalStorage.class), Unit.INSTANCE, new ParametersHolder(Arrays.copyOf(new Object[0], 0))));
        // A new scope is created per call, so no two commands share one.
        CoroutineScope coroutineContextRef = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
        // Argument order follows the CalrerelLoginMagicLinkCommand constructor: router, route
        // resolver, storage, then that value.
        return new CalrerelLoginMagicLinkCommand((NavigationRouter) obj, (RouteResolver) obj2, (LocalStorage) obj3, coroutineContextRef);
    }
}
