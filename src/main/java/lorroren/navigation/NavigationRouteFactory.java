/*
 * Builds a NavigationRouterImpl from the dependency container on every invocation. It resolves the
 * feature initializer resolver, route resolver, command executor, Context, a StateFlow, string
 * resolver, log writer and app review settings, each by class with a Unit qualifier and empty
 * parameters, unwrapping each through DiHelper and casting it. Local storage is passed as a
 * LazyProvider rather than a resolved instance. The router gets a fresh coroutine scope on the
 * main dispatcher. NavigationFeature registers the shared INSTANCE.
 */
package lorroren.navigation;

import android.content.Context;

import binding.ParametersHolder;

import resolution.ComponentResolver;
import app.widgets2.LazyProvider;

import app.localization.StringResolver;

import app.localstorage.LocalStorageResolver;

import app.logging.LogWriter;

import nl.AppReviewSettings;

import injection.DiHelper;

import com.allevan.lorroren.navigation.route.NavigationRouterImpl;

import commands.CommandExecutor;

import feature.layout.FeatureInitializerResolver;

import java.util.Arrays;

import kotlinx.coroutines.flow.StateFlow;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import navigation.routing.RouteResolver;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScopeKt;

public final class NavigationRouteFactory extends Lambda<NavigationRouterImpl> implements Function2<ComponentResolver, ParametersHolder, NavigationRouterImpl> {
    /**
     * Holds no state, so one instance serves every resolution.
     */
    public static final NavigationRouteFactory INSTANCE = new NavigationRouteFactory();

    public NavigationRouteFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final NavigationRouterImpl invoke(ComponentResolver componentResolver, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(componentResolver, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Dependencies are resolved in this order before the router is constructed; a binding of
        // the wrong type throws ClassCastException at its cast.
        FeatureInitializerResolver featureInitializerResolver = (FeatureInitializerResolver)DiHelper.unwrap(componentResolver.resolve(Reflection.getOrCreateKotlinClass(FeatureInitializerResolver.class), Unit.INSTANCE, new ParametersHolder(new Object[0])));
        RouteResolver routeResolver = (RouteResolver)DiHelper.unwrap(componentResolver.resolve(Reflection.getOrCreateKotlinClass(RouteResolver.class), Unit.INSTANCE, new ParametersHolder(new Object[0])));
        CommandExecutor commandExecutor = (CommandExecutor)DiHelper.unwrap(componentResolver.resolve(Reflection.getOrCreateKotlinClass(CommandExecutor.class), Unit.INSTANCE, new ParametersHolder(new Object[0])));
        Context context = (Context)DiHelper.unwrap(componentResolver.resolve(Reflection.getOrCreateKotlinClass(Context.class), Unit.INSTANCE, new ParametersHolder(new Object[0])));
        // StateFlow is looked up by its raw class, so the router receives whichever StateFlow the
        // container holds under the Unit qualifier.
        StateFlow flow = (StateFlow)DiHelper.unwrap(componentResolver.resolve(Reflection.getOrCreateKotlinClass(StateFlow.class), Unit.INSTANCE, new ParametersHolder(new Object[0])));
        StringResolver stringResolver = (StringResolver)DiHelper.unwrap(componentResolver.resolve(Reflection.getOrCreateKotlinClass(StringResolver.class), Unit.INSTANCE, new ParametersHolder(new Object[0])));
        // LocalStorageResolver is not resolved here; its class, this resolver and the Unit
        // qualifier are handed to LazyProvider instead.
        LazyProvider lazyProviderVar = new LazyProvider(Reflection.getOrCreateKotlinClass(LocalStorageResolver.class), componentResolver, Unit.INSTANCE);
        kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // A new scope is created on each invocation, so every router built here has its own scope
        // on the main dispatcher.
        kotlinx.coroutines.CoroutineScope coroutineContext = CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain());
        Object[] objArr = new Object[0];
        // The log writer and review settings are resolved inside the constructor call, after the
        // scope exists; copying the empty array still yields an empty ParametersHolder.
        return new NavigationRouterImpl(featureInitializerResolver, routeResolver, commandExecutor, context, flow, stringResolver, lazyProviderVar, coroutineContext, (LogWriter)DiHelper.unwrap(componentResolver.resolve(Reflection.getOrCreateKotlinClass(LogWriter.class), Unit.INSTANCE, new ParametersHolder(Arrays.copyOf(objArr, objArr.length)))), (AppReviewSettings)DiHelper.unwrap(componentResolver.resolve(Reflection.getOrCreateKotlinClass(AppReviewSettings.class), Unit.INSTANCE, new ParametersHolder(new Object[0]))));
    }
}
