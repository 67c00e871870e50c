package app.assets;

import android.content.Context;

import app.assets.download.AssetsManager;
import app.content2.OverrideSource;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The assets recipe read from the app's own assets: loading takes the override folder
 * (assets/core/assets copied into the cache) instead of the content's folder.
 */
public final class RecipeOverrideHolder extends RecipeHolder implements OverrideSource {
    public final Context context;

    public RecipeOverrideHolder(Context context, AssetsManager manager, AssetsConfigurationHolder configurationHolder) {
        super(manager, configurationHolder);
        this.context = context;
    }

    @Override
    public final Object loadConfig(File file, Continuation<? super Unit> continuation) {
        return super.loadConfig(OverrideSource.CustomOverrides.getOverrideDir(this, this.context), continuation);
    }

    @Override
    public final String getOverrideName() {
        return getRecipeName();
    }
}
