/*
 * Registration recipe whose loading goes through an overridable step: loadConfig is final and
 * delegates to loadFromFile, whose default passes the folder unchanged to the base loader. The
 * decoder turns config.json text into a RegistrationConfiguration, and the writer stores a
 * configuration as JSON text. reset sets the holder's state to null.
 */
package registration;

import app.content2.ConfigFileLoader;
import app.content2.Resettable;

import com.allevan.core.content.recipe.ContentRecipeKey;
import com.allevan.pelvalia.registration.model.RegistrationConfiguration;

import injection.DiHelper;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import serialization.JsonEncodable;

/**
 * The registration recipe ("Pelvalia.Registration" v1, folder pelvalia/registration): its
 * config.json is a RegistrationConfiguration, read into the shared holder. Loading goes through
 * loadFromFile, so a subclass can read another folder.
 */
public class RegistrationConfigStore extends ConfigFileLoader<RegistrationConfiguration, RegistrationConfigurationHolder> implements Resettable {
    public final ContentRecipeKey contentKey = new ContentRecipeKey("Pelvalia.Registration", Integer.valueOf(1));
    public final String fileName = "pelvalia/registration";

    public RegistrationConfigStore(RegistrationConfigurationHolder registrationConfigurationHolder) {
        super(registrationConfigurationHolder,
                text -> JsonEncodable.Companion.decodeFromString(RegistrationConfiguration.Companion.serializer(), text),
                (configuration, file) -> {
                    DiHelper.writeText(file, JsonEncodable.JsonCodecs.toJsonString(configuration));
                    return Unit.INSTANCE;
                });
    }

    /**
     * Kept final so every load passes through loadFromFile; a subclass changes the folder by
     * overriding that method instead.
     */
    @Override
    public final Object loadConfig(File file, Continuation<? super Unit> continuation) {
        return loadFromFile(file, continuation);
    }

    /**
     * Reads config.json inside the folder into the holder.
     */
    public Object loadFromFile(File file, Continuation<? super Unit> continuation) {
        // This calls the base implementation directly, because calling loadConfig here would loop
        // back into loadFromFile.
        return super.loadConfig(file, continuation);
    }

    @Override
    public final void reset() {
        // A null state means no registration configuration is loaded.
        holder.state.setValue(null);
    }

    @Override
    public final String getRecipeName() {
        return fileName;
    }

    @Override
    public final ContentRecipeKey getKey() {
        return contentKey;
    }
}
