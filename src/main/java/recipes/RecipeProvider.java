/*
 * Content recipe for the location configuration. The decoder lambda turns config.json text into a
 * LocationConfiguration through its serializer, and the writer lambda saves a configuration back
 * to a file as JSON text. Both work against the shared holder passed in. reset empties that
 * holder, and getKey and getRecipeName give the key and folder name the recipe is identified by.
 */
package recipes;

import app.content2.ConfigFileLoader;
import app.location.config.LocationConfigurationSerializer;

import com.allevan.core.content.recipe.ContentRecipeKey;
import com.allevan.core.location.recipe.LocationConfiguration;

import injection.DiHelper;

import kotlin.Unit;

import serialization.JsonEncodable;

/**
 * The location recipe ("Core.Location" v1, folder core/location): its config.json holds the
 * regions, read into the shared LocationConfigurationSerializer.
 */
public class RecipeProvider extends ConfigFileLoader<LocationConfiguration, LocationConfigurationSerializer> implements content.Recipe {
    public final ContentRecipeKey contentKey;
    public final String name;

    public RecipeProvider(LocationConfigurationSerializer configurationHolder) {
        super(configurationHolder,
                text -> JsonEncodable.Companion.decodeFromString(LocationConfiguration.Companion.serializer(), text),
                (configuration, file) -> {
                    DiHelper.writeText(file, JsonEncodable.JsonCodecs.toJsonString(configuration));
                    return Unit.INSTANCE;
                });
        // getKey returns this key and getRecipeName this folder name; the override subclass reuses
        // the folder name as its override name.
        this.contentKey = new ContentRecipeKey("Core.Location", Integer.valueOf(1));
        this.name = "core/location";
    }

    @Override
    public final void reset() {
        // Without a location configuration no region is watched.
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
