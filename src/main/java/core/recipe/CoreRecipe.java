/*
 * Base recipe for the core configuration. It wires CoreConfigDecoder and CoreConfigWriter into
 * ConfigFileLoader around a CoreConfigurationHolder, and reports the fixed key ("Core", 1) and the
 * name "core".
 */
package core.recipe;

import com.allevan.core.content.recipe.ContentRecipeKey;
import com.allevan.core.recipe.CoreConfiguration;

import app.content2.ConfigFileLoader;
import content.Recipe;

import serialization.JsonEncodable;

public class CoreRecipe extends ConfigFileLoader<CoreConfiguration, CoreConfigurationHolder> implements Recipe {

    public final ContentRecipeKey contentKey;
    public final String name;

    public CoreRecipe(CoreConfigurationHolder coreConfigurationHolder) {
        super(coreConfigurationHolder, new CoreConfigDecoder(JsonEncodable.Companion), CoreConfigWriter.INSTANCE);
        this.contentKey = new ContentRecipeKey("Core", Integer.valueOf(1));
        this.name = "core";
    }

    @Override
    public final void reset() {
        // Clears the held configuration by setting the holder's state to null.
        holder.state.setValue(null);
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final ContentRecipeKey getKey() {
        return this.contentKey;
    }
}
