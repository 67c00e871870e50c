/*
 * Provider factory for the AssetsStorage binding. Each call resolves a Context, an
 * AssetsConfigurationHolder, a StorageManager and a Logging from the invoking resolver, each with
 * the Unit qualifier and no parameters. It passes them in that order to StorageRecipeFactory,
 * which builds an AndroidAssetsStorage. ProviderFactory asks the resolver for AssetsStorage, which
 * is the binding this factory backs.
 */
package app.assets.setup;

import android.content.Context;

import app.assets.AssetsConfigurationHolder;
import binding.ParametersHolder;
import resolution.ComponentResolver;
import injection.DiHelper;
import app.logging.Logging;
import app.storage.StorageManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import java.util.Arrays;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class StorageRecipeProvider extends Lambda implements Function2 {
    public StorageRecipeProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object params) {
        ComponentResolver componentResolver = (ComponentResolver) scope;
        ParametersHolder parametersHolder = (ParametersHolder) params;
        // These are null checks only; the incoming parameters are otherwise unused.
        Intrinsics.checkNotNullParameter((Object) componentResolver, "$this$null");
        Intrinsics.checkNotNullParameter((Object) parametersHolder, "it");
        StorageRecipeFactory storageRecipeFactory = StorageRecipeFactory.INSTANCE;
        int i = 0;
        Unit unit = Unit.INSTANCE;
        KClass contextClass = Reflection.getOrCreateKotlinClass(Context.class);
        Object[] noArgs = new Object[i];
        Object context = DiHelper.unwrap(componentResolver.get(contextClass, unit, new ParametersHolder(Arrays.copyOf(noArgs, noArgs.length))));
        noArgs = new Object[i];
        // The configuration comes from the binding AssetsModule registers with
        // BindingKind.SINGLETON.
        Object configuration = DiHelper.unwrap(componentResolver.get(Reflection.getOrCreateKotlinClass(AssetsConfigurationHolder.class), unit, new ParametersHolder(Arrays.copyOf(noArgs, noArgs.length))));
        noArgs = new Object[i];
        // StorageRecipeFactory does not null-check this argument, so whatever this lookup yields
        // after unwrap reaches the AndroidAssetsStorage constructor.
        Object storageManager = DiHelper.unwrap(componentResolver.get(Reflection.getOrCreateKotlinClass(StorageManager.class), unit, new ParametersHolder(Arrays.copyOf(noArgs, noArgs.length))));
        noArgs = new Object[i];
        // Argument order must be context, configuration, storage manager, logger to match the
        // casts in StorageRecipeFactory.
        return storageRecipeFactory.invoke(context, configuration, storageManager, DiHelper.unwrap(componentResolver.get(Reflection.getOrCreateKotlinClass(Logging.class), unit, new ParametersHolder(Arrays.copyOf(noArgs, noArgs.length)))));
    }
}
