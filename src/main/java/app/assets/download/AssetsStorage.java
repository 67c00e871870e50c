/*
 * Hides where asset files live: a download folder that depends on configuration, an AssetManager
 * for bundled files, deletion by file name and a prepare hook.
 */
package app.assets.download;

import android.content.res.AssetManager;

import java.io.File;
import java.util.Set;

public interface AssetsStorage {
    File getDirectory() throws AssetsException.NotConfiguredException;

    void cleanUp(Set<String> file) throws AssetsException.NotConfiguredException;

    AssetManager getAssetManager();

    void prepare();

    /**
     * The directory assets are downloaded to, the same as getDirectory().
     */
    default File getDownloadDirectory() throws AssetsException.NotConfiguredException {
        return getDirectory();
    }
}
