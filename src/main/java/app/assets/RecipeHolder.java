package app.assets;

import app.assets.download.AssetsManager;
import app.content2.ConfigFileLoader;

import com.allevan.core.asset.recipe.AssetsConfiguration;
import com.allevan.core.content.recipe.ContentRecipeKey;

import content.Recipe;

import injection.DiHelper;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import serialization.JsonEncodable;

/**
 * The assets recipe ("Core.Assets" v1, folder core/assets): its config.json lists the assets,
 * read into the shared AssetsConfigurationHolder. Once a configuration is loaded, downloaded
 * assets it no longer names are removed and the missing ones are downloaded.
 */
public class RecipeHolder extends ConfigFileLoader<AssetsConfiguration, AssetsConfigurationHolder> implements Recipe {
    public final AssetsManager manager;
    public final ContentRecipeKey contentKey;
    public final String name;

    public RecipeHolder(AssetsManager manager, AssetsConfigurationHolder configurationHolder) {
        super(configurationHolder,
                text -> JsonEncodable.Companion.decodeFromString(AssetsConfiguration.Companion.serializer(), text),
                (configuration, file) -> {
                    DiHelper.writeText(file, JsonEncodable.JsonCodecs.toJsonString(configuration));
                    return Unit.INSTANCE;
                });
        this.manager = manager;
        this.contentKey = new ContentRecipeKey("Core.Assets", Integer.valueOf(1));
        this.name = "core/assets";
    }

    @Override
    public Object loadConfig(File file, Continuation<? super Unit> continuation) {
        Object result = super.loadConfig(file, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        // Both need the configuration that was just loaded.
        this.manager.clean();
        this.manager.download();
        return Unit.INSTANCE;
    }

    @Override
    public final void reset() {
        holder.state.setValue(null);
    }

    @Override
    public final String getRecipeName() {
        return this.name;
    }

    @Override
    public final ContentRecipeKey getKey() {
        return this.contentKey;
    }
}
