/*
 * Provider factory behind the AssetsManager binding. Each call pulls a Downloader, an
 * AssetsStorage, an AssetsConfigurationHolder and a Logging from the resolver it is invoked on. It
 * then starts a new coroutine scope on the IO dispatcher and returns a DefaultAssetsManager built
 * from all of them. Every lookup uses the Unit qualifier and an empty ParametersHolder, and each
 * result passes through DiHelper.unwrap before its cast.
 */
package app.assets.setup;

import app.assets.AssetsConfigurationHolder;
import app.assets.download.AssetsStorage;
import app.assets.download.DefaultAssetsManager;
import binding.ParametersHolder;
import resolution.ComponentResolver;
import injection.DiHelper;
import app.httpclient.Downloader;
import app.logging.Logging;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import java.util.Arrays;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScopeKt;

public final class ProviderFactory extends Lambda implements Function2 {
    public static final ProviderFactory INSTANCE = new ProviderFactory();

    public ProviderFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object params) {
        ComponentResolver componentResolver = (ComponentResolver) scope;
        ParametersHolder parametersHolder = (ParametersHolder) params;
        Intrinsics.checkNotNullParameter((Object) componentResolver, "$this$bindProvider");
        // The incoming ParametersHolder is only null-checked; none of its contents reach the
        // lookups below.
        Intrinsics.checkNotNullParameter((Object) parametersHolder, "it");
        int i = 0;
        Object bundledNames = DefaultAssetsManager.bundledNames;
        Unit unit = Unit.INSTANCE;
        Object[] noArgs = new Object[i];
        // Arrays.copyOf of a zero-length array gives each ParametersHolder an empty parameter
        // list, so every lookup carries no parameters.
        Object downloader = DiHelper.unwrap(componentResolver.get(Reflection.getOrCreateKotlinClass(Downloader.class), unit, new ParametersHolder(Arrays.copyOf(noArgs, noArgs.length))));
        noArgs = new Object[i];
        Object assetsStorage = DiHelper.unwrap(componentResolver.get(Reflection.getOrCreateKotlinClass(AssetsStorage.class), unit, new ParametersHolder(Arrays.copyOf(noArgs, noArgs.length))));
        noArgs = new Object[i];
        Object configurationHolder = DiHelper.unwrap(componentResolver.get(Reflection.getOrCreateKotlinClass(AssetsConfigurationHolder.class), unit, new ParametersHolder(Arrays.copyOf(noArgs, noArgs.length))));
        noArgs = new Object[i];
        // A fresh scope is created on every call, so each returned manager gets its own scope
        // rather than one shared between instances.
        CoroutineScope coroutineScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
        // Logging is resolved last, inside the constructor call. A lookup that yields the wrong
        // type fails at its cast with ClassCastException.
        return new DefaultAssetsManager((Downloader) downloader, (AssetsStorage) assetsStorage, (AssetsConfigurationHolder) configurationHolder, (Logging) DiHelper.unwrap(componentResolver.get(Reflection.getOrCreateKotlinClass(Logging.class), unit, new ParametersHolder(Arrays.copyOf(noArgs, noArgs.length)))), coroutineScope);
    }
}
