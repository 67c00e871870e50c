/*
 * Function reference to the RecipeLinksSource constructor: invoke casts its single argument to
 * LinksConfigurationHolder and builds a source from it. LinksRecipeFactory calls INSTANCE after
 * resolving the holder.
 */
package links;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import linksources.RecipeLinksSource;

public final class LinksFactory extends FunctionReferenceImpl implements Function1 {

    public final static LinksFactory INSTANCE;

    public LinksFactory() {
        // Arity 1 and the constructor descriptor describe the referenced constructor for Kotlin
        // reflection.
        super(1, RecipeLinksSource.class, "<init>", "<init>(Lcom/allevan/lorroren/links/LinksConfigurationHolder;)V", 0);
    }

    @Override
    public Object invoke(Object configurationHolder) {
        return new RecipeLinksSource((LinksConfigurationHolder) configurationHolder);
    }

    static {
        INSTANCE = new LinksFactory();
    }
}
