package recipe;

import app.content2.ConfigRecipeBase;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The config recipe base (app.content2.ConfigRecipeBase) under the name its subclasses extend: a
 * decoder for the config.json text and a writer for the configuration.
 */
public abstract class RecipeTemplate<C> extends ConfigRecipeBase<C> {

    public RecipeTemplate(Function1<? super String, ? extends C> decoder, Function2<? super C, ? super File, Unit> writer) {
        super(decoder, writer);
    }
}
