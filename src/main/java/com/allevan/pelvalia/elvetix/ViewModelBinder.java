/*
 * Called through INSTANCE by ProviderBinder for the ViewModel binding tagged
 * ElvetixViewModel.class. Each service is fetched from the container that AppUtils2.getApp
 * returns, passed through DiHelper.requireInstance, cast to its type, and handed to the
 * ElvetixViewModel constructor.
 */
package com.allevan.pelvalia.elvetix;

import com.allevan.lorroren.navigation.route.RouteController;

import app.deferredcommand.ElvetixSettings;

import injection.DiHelper;

import elvetix.ElvetixViewModel;

import app.httpclient.Downloader;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import links.LinkResolver;

import app.localization.StringResolver;

import app.localstorage.LocalStorage;

import permissions.PermissionManager;

import binding.ParametersHolder;

import resolution.ComponentResolver;

import app.support.AppUtils2;

import tracking.FanscanTracker;

/**
 * Builds a ElvetixViewModel from eight services. Each service is looked up untagged (Unit) with an
 * empty ParametersHolder.
 */
public final class ViewModelBinder extends Lambda implements Function2 {

    /**
     * Shared instance; the class holds no state, so one object serves every call.
     */
    public static final ViewModelBinder INSTANCE = new ViewModelBinder();

    public ViewModelBinder() {
        // Arity 2, matching the resolver and parameters passed to invoke.
        super(2);
    }

    @Override
    public final Object invoke(final Object p, final Object q) {
        // p is the resolver and q the parameter holder; the casts throw ClassCastException if a
        // caller swaps them.
        ComponentResolver bindViewModel = (ComponentResolver)p;
        ParametersHolder it = (ParametersHolder)q;
        // These checks fail fast with the receiver and parameter names if ProviderBinder passes
        // null.
        Intrinsics.checkNotNullParameter(bindViewModel, "$this$bindViewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Dependencies are taken from the application-wide container
        Downloader httpClient = (Downloader) DiHelper.requireInstance(AppUtils2.getApp().resolve(Reflection.getOrCreateKotlinClass(Downloader.class), Unit.INSTANCE, new ParametersHolder(new Object[0])));
        // Each lookup makes its own getApp call, and the eight lookups run in the order written,
        // so if requireInstance rejects a result, the later lookups do not run.
        PermissionManager permissionManager = (PermissionManager) DiHelper.requireInstance(AppUtils2.getApp().resolve(Reflection.getOrCreateKotlinClass(PermissionManager.class), Unit.INSTANCE, new ParametersHolder(new Object[0])));
        StringResolver stringResolver = (StringResolver) DiHelper.requireInstance(AppUtils2.getApp().resolve(Reflection.getOrCreateKotlinClass(StringResolver.class), Unit.INSTANCE, new ParametersHolder(new Object[0])));
        LocalStorage localStorage = (LocalStorage) DiHelper.requireInstance(AppUtils2.getApp().resolve(Reflection.getOrCreateKotlinClass(LocalStorage.class), Unit.INSTANCE, new ParametersHolder(new Object[0])));
        LinkResolver linkResolver = (LinkResolver) DiHelper.requireInstance(AppUtils2.getApp().resolve(Reflection.getOrCreateKotlinClass(LinkResolver.class), Unit.INSTANCE, new ParametersHolder(new Object[0])));
        RouteController routeController = (RouteController) DiHelper.requireInstance(AppUtils2.getApp().resolve(Reflection.getOrCreateKotlinClass(RouteController.class), Unit.INSTANCE, new ParametersHolder(new Object[0])));
        FanscanTracker elvetixTracker = (FanscanTracker) DiHelper.requireInstance(AppUtils2.getApp().resolve(Reflection.getOrCreateKotlinClass(FanscanTracker.class), Unit.INSTANCE, new ParametersHolder(new Object[0])));
        // Lookup order and argument order agree for the first three services and for
        // ElvetixSettings. LocalStorage, LinkResolver and RouteController each move one place
        // later in the call because the tracker is inserted at position four.
        ElvetixSettings elvetixSettings = (ElvetixSettings) DiHelper.requireInstance(AppUtils2.getApp().resolve(Reflection.getOrCreateKotlinClass(ElvetixSettings.class), Unit.INSTANCE, new ParametersHolder(new Object[0])));

        // Argument order is not the lookup order: the tracker goes fourth, ahead of local storage.
        // Keep this list matching the ElvetixViewModel constructor, because adjacent arguments of
        // different types cannot be swapped silently.
        return new ElvetixViewModel(
                httpClient,
                permissionManager,
                stringResolver,
                elvetixTracker,
                localStorage,
                linkResolver,
                routeController,
                elvetixSettings
        );
    }
}
