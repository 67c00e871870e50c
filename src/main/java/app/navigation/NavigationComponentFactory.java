/*
 * Builds the session manager for the dependency container. Given a ComponentResolver, it resolves
 * each collaborator, wraps the OTA request factory in a LazyInstance, and passes everything to the
 * ConcreteSessionManager constructor. A single shared INSTANCE serves as the factory, and the
 * second argument it receives is not used.
 */
package app.navigation;

import java.util.Arrays;

import app.content.coroutines.ContentCatalog;
import core.recipe.CoreConfigurationHolder;
import content.source.ContentSource;
import binding.ParametersHolder;
import resolution.ComponentResolver;
import app.di.resolution.LazyInstance;
import injection.DiHelper;
import app.support.Logger2;
import app.ota.OtaRequestFactory;

import com.allevan.lorroren.navigation.route.NavigationRouter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Reflection;

public final class NavigationComponentFactory extends Lambda implements Function2 {
    public static final NavigationComponentFactory INSTANCE = new NavigationComponentFactory();

    public NavigationComponentFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComponentResolver bindSingleton = (ComponentResolver) obj;
        Unit unit = Unit.INSTANCE;

        // Each lookup here uses Unit as the qualifier and an empty parameter holder, so it picks
        // the binding registered for that type under Unit.
        CoreConfigurationHolder configuration = (CoreConfigurationHolder) DiHelper.unwrap(bindSingleton.instance(Reflection.getOrCreateKotlinClass(CoreConfigurationHolder.class), unit, new ParametersHolder(Arrays.copyOf(new Object[0], 0))));
        ContentSource contentSource = (ContentSource) DiHelper.unwrap(bindSingleton.instance(Reflection.getOrCreateKotlinClass(ContentSource.class), unit, new ParametersHolder(Arrays.copyOf(new Object[0], 0))));
        ContentCatalog contentCatalog = (ContentCatalog) DiHelper.unwrap(bindSingleton.instance(Reflection.getOrCreateKotlinClass(ContentCatalog.class), unit, new ParametersHolder(Arrays.copyOf(new Object[0], 0))));
        // Resolved lazily by the session manager
        LazyInstance<OtaRequestFactory> otaRequestFactory = new LazyInstance<>(Reflection.getOrCreateKotlinClass(OtaRequestFactory.class), bindSingleton, unit);
        NavigationRouter router = (NavigationRouter) DiHelper.unwrap(bindSingleton.instance(Reflection.getOrCreateKotlinClass(NavigationRouter.class), unit, new ParametersHolder(Arrays.copyOf(new Object[0], 0))));
        // The scope alone is looked up under the "singleThreadScope" name, so only a scope
        // registered under that name satisfies it.
        CoroutineScope scope = (CoroutineScope) DiHelper.unwrap(bindSingleton.instance(Reflection.getOrCreateKotlinClass(CoroutineScope.class), "singleThreadScope", new ParametersHolder(Arrays.copyOf(new Object[0], 0))));
        Logger2 loggerFactory = (Logger2) DiHelper.unwrap(bindSingleton.instance(Reflection.getOrCreateKotlinClass(Logger2.class), unit, new ParametersHolder(Arrays.copyOf(new Object[0], 0))));

        // The arguments follow the constructor's order; the lazy OTA wrapper is passed unresolved,
        // so that type is not looked up while building the manager.
        ConcreteSessionManager concreteSessionManager = new ConcreteSessionManager(configuration, contentSource, contentCatalog, otaRequestFactory, router, scope, loggerFactory);

        return concreteSessionManager;
    }
}
