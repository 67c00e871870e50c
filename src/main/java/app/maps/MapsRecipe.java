/*
 * Describes the maps content recipe. It has the key "Maps" with the number 2, the name "maps", a
 * JSON decoder and a JSON writer. Loading reads the config file derived from the given path,
 * decodes it, and hands the resulting configuration to the maps repository. Resetting clears the
 * repository.
 */
package app.maps;

import app.content2.ConfigRecipe;
import app.content2.Resettable;
import recipe.RecipeTemplate;

import injection.DiHelper;

import com.allevan.core.content.recipe.ContentRecipeKey;
import com.allevan.maps.recipe.MapsConfiguration;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import serialization.JsonEncodable;

public class MapsRecipe extends RecipeTemplate<MapsConfiguration> implements Resettable {
    public final MapsRepository mapsRepository;
    public final ContentRecipeKey recipeKey;
    public final String recipeName;

    public MapsRecipe(final MapsRepository mapsRepository) {
        // The decoder is a new instance for each recipe, while the writer is the shared singleton.
        super(new MapsConfigurationDecoder(JsonEncodable.Companion), MapsConfigurationWriter.INSTANCE);

        Intrinsics.checkNotNullParameter(mapsRepository, "mapsRepository");

        this.mapsRepository = mapsRepository;
        recipeKey = new ContentRecipeKey("Maps", 2);
        recipeName = "maps";
    }

    public final void clear() {
        this.mapsRepository.clear();
    }

    @Override
    public void reset() {
        clear();
    }

    @Override
    public Object loadConfig(File file, Continuation<? super Unit> continuation) {
        // Kept as a separate method so that subclasses can override the file-based load.
        // ContextMapsRecipe does this to use an override directory instead.
        return loadFromFile(file, continuation);
    }

    public Object loadFromFile(File file, Continuation<? super Unit> continuation) {

        // The path passed in is not read directly; the config file is derived from it first.
        String text = DiHelper.readText(ConfigRecipe.ConfigFilesKt.configFile(file));

        // A SerializationException from the decoder propagates from here, and in that case the
        // repository keeps its previous configuration.
        final MapsConfiguration configuration = decoder.invoke(text);
        mapsRepository.setConfiguration(configuration);
        // Every step runs synchronously, so this method never returns the suspension marker.
        return Unit.INSTANCE;
    }

    @Override
    public String getName() {
        return recipeName;
    }

    @Override
    public ContentRecipeKey getKey() {
        return recipeKey;
    }

}
