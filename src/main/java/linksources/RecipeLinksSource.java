package linksources;

import app.content2.ConfigFileLoader;

import com.allevan.core.content.recipe.ContentRecipeKey;
import com.allevan.lorroren.links.LinksConfiguration;

import content.Recipe;

import injection.DiHelper;

import kotlin.Unit;

import links.LinksConfigurationHolder;

import serialization.JsonEncodable;

/**
 * The links recipe ("LorroRen.Links" v1): the content's route and feature links, read into the
 * shared LinksConfigurationHolder that the route resolver reads.
 */
public class RecipeLinksSource extends ConfigFileLoader<LinksConfiguration, LinksConfigurationHolder> implements Recipe {
    public final ContentRecipeKey contentKey;
    public final String name;

    public RecipeLinksSource(LinksConfigurationHolder configurationHolder) {
        super(configurationHolder,
                text -> JsonEncodable.Companion.decodeFromString(LinksConfiguration.Companion.serializer(), text),
                (configuration, file) -> {
                    DiHelper.writeText(file, JsonEncodable.JsonCodecs.toJsonString(configuration));
                    return Unit.INSTANCE;
                });
        this.contentKey = new ContentRecipeKey("LorroRen.Links", Integer.valueOf(1));
        this.name = "lorroRen/links";
    }

    @Override
    public final void reset() {
        // Without links in the content, no link resolves.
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
