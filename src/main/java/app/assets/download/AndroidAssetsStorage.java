/*
 * Stores downloaded assets on the device and exposes the app's bundled assets through its
 * AssetManager. Downloaded files live in an "assets" folder inside the cache directory picked by
 * the current configuration's cache key. getDirectory reads the configuration holder again on
 * every call, so the folder follows configuration changes, and it throws NotConfiguredException
 * while no configuration is set. cleanUp builds on getDirectory and deletes only the names it is
 * given. prepare does nothing in this implementation.
 */
package app.assets.download;

import android.content.Context;
import android.content.res.AssetManager;

import app.assets.AssetsConfigurationHolder;

import cache.CacheDirectoryProvider;

import com.allevan.core.asset.recipe.AssetsConfiguration;

import java.io.File;
import java.util.Set;

import app.support.Logger2;

import loghelpers.LoggerDefaults;
import kotlin.jvm.internal.Intrinsics;

public final class AndroidAssetsStorage implements AssetsStorage {
    public final CacheDirectoryProvider cacheDirProvider;
    public final Context context;
    public final AssetsConfigurationHolder configHolder;
    public final app.logging.Logging logger;

    /**
     * Intrinsics rejects a null context, holder or logger here; cacheDirProvider is stored without
     * a check.
     */
    public AndroidAssetsStorage(Context context, AssetsConfigurationHolder assetsConfigurationHolder, CacheDirectoryProvider cacheDirProvider, app.logging.Logging logger) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(assetsConfigurationHolder, "assetsConfigurationHolder");
        Intrinsics.checkNotNullParameter(logger, "logger");
        this.context = context;
        this.configHolder = assetsConfigurationHolder;
        this.cacheDirProvider = cacheDirProvider;
        this.logger = logger;
    }

    @Override
    public final File getDirectory() throws AssetsException.NotConfiguredException {
        AssetsConfiguration assetsConfiguration = (AssetsConfiguration) this.configHolder.state.getValue();
        if (assetsConfiguration != null) {
            // The cache key comes from the configuration, so two configurations with different
            // keys get separate asset folders.
            File directory = new File(this.cacheDirProvider.directoryFor(assetsConfiguration.cacheKey), "assets");
            // mkdirs also creates missing parents and does nothing when the folder already exists,
            // so repeated calls are harmless.
            directory.mkdirs();
            return directory;
        }
        throw new AssetsException.NotConfiguredException();
    }

    @Override
    public final void cleanUp(Set<String> set) throws AssetsException.NotConfiguredException {
        File[] listFiles = getDirectory().listFiles();
        // listFiles returns null when the folder can't be read, and in that case nothing is
        // deleted.
        if (listFiles != null) {
            for (File file : listFiles) {
                if (set.contains(file.getName())) {
                    LoggerDefaults.logMessage(this.logger, "Cleaned " + file.getName(), null, new Object[0], 6);
                    file.delete();
                }
            }
        }
    }

    @Override
    public final AssetManager getAssetManager() {
        AssetManager assets = this.context.getAssets();
        // Throws at once if the Context has no AssetManager, instead of returning null to callers.
        Intrinsics.checkNotNullExpressionValue(assets, "getAssets(...)");
        return assets;
    }

    @Override
    public final void prepare() {
    }
}
