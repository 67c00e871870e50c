/*
 * Registers the app's dependency bindings with a BindingRegistrar. register branches on whether a
 * Context was supplied. With one, it binds Context, ConfigProvider and ContextService from that
 * context. Without one, it binds only a DefaultConfigProvider for ConfigProvider. Both paths then
 * bind OkHttpClient, Downloader, ZipExtractor, Json, AppReviewSettings and Logger2 through the
 * binding classes of this package. The factories chain at resolution time: a Downloader asks the
 * resolver for an OkHttpClient, and building that client first resolves AppReviewSettings and
 * calls initialize on it.
 */
package app.di;

import android.content.Context;

import app.support.AppUtils2;

import definition.BindingKind;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import okhttp3.OkHttpClient;

import zip.ZipExtractor;

import kotlin.Unit;

import resolution.ComponentResolver;

import binding.BindingRegistrar;

import binding.ParametersHolder;

import kotlin.reflect.KClass;

import app.httpclient.Downloader;

import kotlinx.serialization.json.Json;

import nl.AppReviewSettings;

import app.support.Logger2;

import jl.AndroidContextService;
import jl.ContextService;

import ll.AndroidConfigProvider;
import ll.ConfigProvider;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class AppModule implements DependencyAssembly {
    /**
     * May be null; register tests it to choose the bindings, and the inner factories read it when
     * they run, not when they are registered.
     */
    public final Context appContext;

    public AppModule(Context context) {
        this.appContext = context;
    }

    /**
     * Only checks the resolver for null; this assembly does nothing at resolution time.
     */
    @Override
    public final void resolve(ComponentResolver componentResolver) {
        Intrinsics.checkNotNullParameter(componentResolver, "resolver");
    }

    @Override
    public final void register(BindingRegistrar bindingRegistrar) {
        Intrinsics.checkNotNullParameter(bindingRegistrar, "registrar");
        // function2, kClass and bindingKind carry whichever third binding the branch picks, so the
        // single bind call after the if serves both paths.
        Unit unit;
        Function2 function2;
        KClass kClass;
        BindingKind bindingKind;
        if (this.appContext != null) {
            final class ApplicationContextBinding extends Lambda implements Function2 {
                ApplicationContextBinding() {
                    super(2);
                }

                @Override
                public final Object invoke(Object o, Object o1) {
                    ComponentResolver componentResolver = (ComponentResolver) o;
                    ParametersHolder parametersHolder = (ParametersHolder) o1;
                    Intrinsics.checkNotNullParameter(componentResolver, "$this$bindProvider");
                    Intrinsics.checkNotNullParameter(parametersHolder, "it");
                    // Returns the application context rather than appContext itself, so the bound
                    // Context is the application-wide one even if a short-lived context was passed
                    // in; a null result throws at the next check.
                    Context applicationContext = AppModule.this.appContext.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                    return applicationContext;
                }
            }
            ApplicationContextBinding applicationContextBinding = new ApplicationContextBinding();
            unit = Unit.INSTANCE;
            KClass contextClass = Reflection.getOrCreateKotlinClass(Context.class);
            BindingKind providerKind = BindingKind.PROVIDER;
            bindingRegistrar.bind(contextClass, providerKind, unit, applicationContextBinding);
            final class ConfigProviderBinding extends Lambda implements Function2 {
                ConfigProviderBinding() {
                    super(2);
                }

                @Override
                public final Object invoke(Object o, Object o1) {
                    ComponentResolver componentResolver = (ComponentResolver) o;
                    ParametersHolder parametersHolder = (ParametersHolder) o1;
                    Intrinsics.checkNotNullParameter(componentResolver, "$this$bindProvider");
                    Intrinsics.checkNotNullParameter(parametersHolder, "it");
                    // Each call builds a new AndroidConfigProvider from the stored context and the
                    // global app's logger from AppUtils2, not a logger obtained through the
                    // resolver.
                    return new AndroidConfigProvider(AppModule.this.appContext, AppUtils2.getApp().getLogger());
                }
            }
            ConfigProviderBinding configProviderBinding = new ConfigProviderBinding();
            bindingRegistrar.bind(Reflection.getOrCreateKotlinClass(ConfigProvider.class), providerKind, unit, configProviderBinding);
            final class ContextSingletonBinding extends Lambda implements Function2 {
                ContextSingletonBinding() {
                    super(2);
                }

                @Override
                public final Object invoke(Object o, Object o1) {
                    ComponentResolver componentResolver = (ComponentResolver) o;
                    ParametersHolder parametersHolder = (ParametersHolder) o1;
                    Intrinsics.checkNotNullParameter(componentResolver, "$this$bindSingleton");
                    Intrinsics.checkNotNullParameter(parametersHolder, "it");
                    return new AndroidContextService(AppModule.this.appContext);
                }
            }
            function2 = new ContextSingletonBinding();
            kClass = Reflection.getOrCreateKotlinClass(ContextService.class);
            bindingKind = BindingKind.SINGLETON;
        } else {
            // Without a context only a default ConfigProvider is bound.
            function2 = DefaultProviderBinding.INSTANCE;
            unit = Unit.INSTANCE;
            kClass = Reflection.getOrCreateKotlinClass(ConfigProvider.class);
            bindingKind = BindingKind.PROVIDER;
        }
        // Completes the branch: ContextService as SINGLETON when a context exists, otherwise
        // ConfigProvider as PROVIDER with DefaultProviderBinding.
        bindingRegistrar.bind(kClass, bindingKind, unit, function2);
        InitializerBinding initializerBinding = InitializerBinding.INSTANCE;
        Unit unit2 = Unit.INSTANCE;
        // From here on the bindings are the same with or without a context. InitializerBinding
        // looks up AppReviewSettings only when it runs, so it can be registered before that type
        // is bound below.
        bindingRegistrar.bind(Reflection.getOrCreateKotlinClass(OkHttpClient.class), BindingKind.PROVIDER, unit2, initializerBinding);
        HttpClientFactory httpClientFactory = HttpClientFactory.INSTANCE;
        // A fresh instance is made here, while the other binding classes are used through their
        // shared INSTANCE.
        HttpClientProviderBinding httpClientProviderBinding = new HttpClientProviderBinding();
        bindingRegistrar.bind(Reflection.getOrCreateKotlinClass(Downloader.class), BindingKind.PROVIDER, unit2, httpClientProviderBinding);
        SchedulerProviderBinding schedulerProviderBinding = SchedulerProviderBinding.INSTANCE;
        bindingRegistrar.bind(Reflection.getOrCreateKotlinClass(ZipExtractor.class), BindingKind.PROVIDER, unit2, schedulerProviderBinding);
        RepositorySingletonBinding repositorySingletonBinding = RepositorySingletonBinding.INSTANCE;
        bindingRegistrar.bind(Reflection.getOrCreateKotlinClass(Json.class), BindingKind.SINGLETON, unit2, repositorySingletonBinding);
        StoreSingletonBinding storeSingletonBinding = StoreSingletonBinding.INSTANCE;
        bindingRegistrar.bind(Reflection.getOrCreateKotlinClass(AppReviewSettings.class), BindingKind.SINGLETON, unit2, storeSingletonBinding);
        ConfigSingletonBinding configSingletonBinding = ConfigSingletonBinding.INSTANCE;
        // The Logger2 binding returns the global app's logger, the same source the ConfigProvider
        // factory uses.
        bindingRegistrar.bind(Reflection.getOrCreateKotlinClass(Logger2.class), BindingKind.SINGLETON, unit2, configSingletonBinding);
    }
}
