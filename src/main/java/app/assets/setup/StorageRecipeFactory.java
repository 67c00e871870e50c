/*
 * Callable reference to the AndroidAssetsStorage constructor that takes a Context, an
 * AssetsConfigurationHolder, a StorageManager and a Logging. StorageRecipeProvider resolves those
 * four values and calls the shared INSTANCE, which casts them and returns a new storage.
 */
package app.assets.setup;

import android.content.Context;

import app.assets.AssetsConfigurationHolder;
import app.assets.download.AndroidAssetsStorage;
import app.logging.Logging;
import app.storage.StorageManager;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class StorageRecipeFactory extends FunctionReferenceImpl implements Function4 {
    public static final StorageRecipeFactory INSTANCE = new StorageRecipeFactory();

    public StorageRecipeFactory() {
        // Arity 4 and the constructor name and signature describe the target for Kotlin
        // reflection; invoke does not consult them.
        super(4, AndroidAssetsStorage.class, "<init>", "<init>(Landroid/content/Context;Lcom/allevan/core/asset/recipe/AssetsConfigurationHolder;Lcom/allevan/toolkit/storage/StorageManager;Lcom/allevan/toolkit/logging/Logging;)V", 0);
    }

    @Override
    public final Object invoke(Object contextArg, Object configuration, Object storage, Object logger) {
        Context context = (Context) contextArg;
        AssetsConfigurationHolder assetsConfigurationHolder = (AssetsConfigurationHolder) configuration;
        StorageManager storageManager = (StorageManager) storage;
        Logging logging = (Logging) logger;
        Intrinsics.checkNotNullParameter((Object) context, "p0");
        Intrinsics.checkNotNullParameter((Object) assetsConfigurationHolder, "p1");
        // Only the context, configuration and logging are null-checked. A null StorageManager is
        // passed through to the AndroidAssetsStorage constructor unchanged.
        Intrinsics.checkNotNullParameter((Object) logging, "p3");
        return new AndroidAssetsStorage(context, assetsConfigurationHolder, storageManager, logging);
    }
}
