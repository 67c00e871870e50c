/*
 * Describes how the services configuration is loaded and saved. The loader base gets the shared
 * holder, a decoder that parses JSON text into a ServicesConfiguration, and a writer that stores a
 * configuration back as JSON. The key and path identify the recipe to the content system.
 */
package com.allevan.core.services.manager;

import app.content2.ConfigFileLoader;
import com.allevan.core.content.recipe.ContentRecipeKey;
import serialization.JsonEncodable;
import kotlin.jvm.internal.Intrinsics;

public final class ServicesConfigurationRecipe extends ConfigFileLoader<ServicesConfiguration, ServicesConfigurationHolder> {
    /**
     * Every instance carries this same key.
     */
    public final ContentRecipeKey key = new ContentRecipeKey("Core.Services", Integer.valueOf(1));
    public final String path;

    @Override
    public final String getPath() {
        return this.path;
    }

    @Override
    public final ContentRecipeKey getKey() {
        return this.key;
    }

    public ServicesConfigurationRecipe(ServicesConfigurationHolder configHolder) {
        super(configHolder, new ServicesConfigurationDecoder(JsonEncodable.Companion), ServicesConfigurationWriter.INSTANCE);
        Intrinsics.checkNotNullParameter(configHolder, "configHolder");
        // The path is fixed, so every recipe built by RecipeProvider points at the same location.
        this.path = "core/services";
    }
}
