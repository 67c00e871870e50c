/*
 * Declares the content recipe for the Core.IPLocation folder. Its superclass, ConfigFileLoader,
 * gets the configuration holder, a function that decodes config text into an
 * IPLocationConfiguration, and a function that writes a configuration back to a file.
 */
package com.allevan.core.services.iplocation;

import app.content2.ConfigFileLoader;
import app.iplocation.flow.IPLocationConfigurationSerializer;
import com.allevan.core.content.recipe.ContentRecipeKey;
import injection.DiHelper;
import kotlin.Unit;
import serialization.JsonEncodable;
import kotlin.jvm.internal.Intrinsics;

/**
 * The content's IP-location recipe "Core.IPLocation" (folder core/ipLocation): its config.json
 * ({"endpoint": url}) becomes the configuration IPLocationStartup fetches the location with.
 */
public final class IPLocationConfigurationRecipe extends ConfigFileLoader<IPLocationConfiguration, IPLocationConfigurationSerializer> {
    /**
     * getKey and getPath only return these two fields, so the key and folder are fixed when the
     * recipe is created.
     */
    public final ContentRecipeKey key = new ContentRecipeKey("Core.IPLocation", Integer.valueOf(1));
    public final String path = "core/ipLocation";

    @Override
    public final String getPath() {
        return this.path;
    }

    @Override
    public final ContentRecipeKey getKey() {
        return this.key;
    }

    public IPLocationConfigurationRecipe(IPLocationConfigurationSerializer configHolder) {
        // Decoding uses the configuration's generated serializer through JsonEncodable. Writing
        // encodes with JsonEncodable's codec, writes the whole text to the file, and returns Unit
        // because the Kotlin function type needs a value.
        super(configHolder,
                text -> JsonEncodable.Companion.decodeFromString(IPLocationConfiguration.Companion.serializer(), text),
                (configuration, file) -> {
                    DiHelper.writeText(file, JsonEncodable.JsonCodecs.toJsonString(configuration));
                    return Unit.INSTANCE;
                });
        Intrinsics.checkNotNullParameter(configHolder, "configHolder");
    }
}
