/*
 * Function reference to the RecipeOverrideLinksSource constructor taking a Context and a
 * LinksConfigurationHolder. invoke casts its two arguments in that order.
 * LinksRecipeOverrideFactory calls INSTANCE with values it resolves from the container.
 */
package links;

import android.content.Context;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

import linksources.RecipeOverrideLinksSource;

public final class LinksWithContextFactory extends FunctionReferenceImpl implements Function2 {

    public final static LinksWithContextFactory INSTANCE;

    public LinksWithContextFactory() {
        // The descriptor lists Context first, matching the cast order in invoke.
        super(2, RecipeOverrideLinksSource.class, "<init>", "<init>(Landroid/content/Context;Lcom/allevan/lorroren/links/LinksConfigurationHolder;)V", 0);
    }

    @Override
    public Object invoke(Object context, Object configurationHolder) {
        return new RecipeOverrideLinksSource((Context) context, (LinksConfigurationHolder) configurationHolder);
    }

    static {
        INSTANCE = new LinksWithContextFactory();
    }
}
