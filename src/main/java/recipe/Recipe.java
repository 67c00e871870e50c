package recipe;

import app.content2.ConfigFileLoader;
import app.widgets.WidgetCollectionDefaults;

import com.allevan.core.content.recipe.ContentRecipeKey;
import com.allevan.lorroren.widgets.WidgetCollectionConfiguration;

import injection.DiHelper;

import kotlin.Unit;

import serialization.JsonEncodable;

/**
 * The widget collection recipe ("LorroRen.WidgetCollection" v1, folder lorroRen/widgetCollection):
 * its config.json holds the widget collection instances, read into the shared
 * WidgetCollectionDefaults that the collection lookup reads.
 */
public class Recipe extends ConfigFileLoader<WidgetCollectionConfiguration, WidgetCollectionDefaults> implements content.Recipe {
    public final ContentRecipeKey contentKey;
    public final String name;

    public Recipe(WidgetCollectionDefaults configurationHolder) {
        super(configurationHolder,
                text -> JsonEncodable.Companion.decodeFromString(WidgetCollectionConfiguration.Companion.serializer(), text),
                (configuration, file) -> {
                    DiHelper.writeText(file, JsonEncodable.JsonCodecs.toJsonString(configuration));
                    return Unit.INSTANCE;
                });
        this.contentKey = new ContentRecipeKey("LorroRen.WidgetCollection", Integer.valueOf(1));
        this.name = "lorroRen/widgetCollection";
    }

    @Override
    public final void reset() {
        // Without widget collections in the content, no collection resolves.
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
