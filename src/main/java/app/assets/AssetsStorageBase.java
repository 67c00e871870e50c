package app.assets;

import app.assets.download.AssetsManager;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The assets recipe as AssetsStorage extends it: RecipeHolder, with the recipe's folder name
 * ("core/assets") as defaultName, and processFile, which loads the configuration from a folder of
 * the subclass's choosing.
 */
public abstract class AssetsStorageBase extends RecipeHolder {
    public final String defaultName;

    public AssetsStorageBase(AssetsManager manager, AssetsConfigurationHolder configurationHolder) {
        super(manager, configurationHolder);
        this.defaultName = getRecipeName();
    }

    public abstract Object processFile(File file, Continuation<? super Unit> continuation);

    /**
     * Loads the assets configuration from directory, then cleans and downloads the assets, as
     * RecipeHolder.loadConfig does.
     */
    public static Object loadFile(AssetsStorageBase storage, File directory, Continuation<? super Unit> continuation) {
        return storage.loadConfig(directory, continuation);
    }
}
