package app.maps;

import app.content2.ConfigRecipe;
import app.content2.ContentRecipe;
import app.content2.RecipeStorage;

import injection.DiHelper;

import com.allevan.core.content.recipe.ContentRecipeKey;
import com.allevan.maps.recipe.MapsConfiguration;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import serialization.JsonEncodable;

/**
 * Recipe for Maps content (key "Maps", version 2, name "maps"). Loading decodes JSON into the
 * repository, and clear empties the repository.
 */
public class MapsRecipe extends ConfigRecipe<MapsConfiguration> implements ContentRecipe {
    public final MapsRepository mapsRepository;
    public final ContentRecipeKey recipeKey;
    public final String recipeName;

    public MapsRecipe(final MapsRepository mapsRepository) {
        // The decoder reads the configuration and the writer persists it; both are handed to
        // ConfigRecipe.
        MapsConfigurationWriter configurationWriter = MapsConfigurationWriter.INSTANCE;
        MapsConfigurationDecoder configurationDecoder = new MapsConfigurationDecoder(JsonEncodable.Companion);
        super(configurationDecoder, configurationWriter);

        Intrinsics.checkNotNullParameter(mapsRepository, "mapsRepository");

        this.mapsRepository = mapsRepository;
        recipeKey = new ContentRecipeKey("Maps", 2);
        recipeName = "maps";
    }

    @Override
    public final void clear() {
        this.mapsRepository.clear();
    }

    @Override
    public Object loadFromFile(File file, Continuation<? super Unit> continuation) {

        String text = DiHelper.readText(RecipeStorage.Defaults.open(file));

        // A decode failure throws before setConfiguration, so the repository keeps its previous
        // configuration.
        final MapsConfiguration configuration = decoder.invoke(text);
        mapsRepository.setConfiguration(configuration);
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
