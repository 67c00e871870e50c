/*
 * Container factory for the "recipeOverride" binding. It resolves an Android Context and the
 * LinksConfigurationHolder from the container, each with Unit and an empty parameter list. It
 * hands them, in that order, to LinksWithContextFactory.INSTANCE to construct a
 * RecipeOverrideLinksSource.
 */
package links;

import android.content.Context;

import binding.ParametersHolder;

import injection.DiHelper;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import resolution.ComponentResolver;

public final class LinksRecipeOverrideFactory extends Lambda implements Function2 {
    public LinksRecipeOverrideFactory() {
        super(2);
        final LinksWithContextFactory linksWithContextFactory = LinksWithContextFactory.INSTANCE;
    }

    @Override
    public Object invoke(Object receiver, Object it) {
        ComponentResolver resolver;
        resolver = (ComponentResolver) receiver;
        // Argument order matters: LinksWithContextFactory casts the first value to Context and the
        // second to LinksConfigurationHolder, so swapping them throws ClassCastException.
        return LinksWithContextFactory.INSTANCE
                .invoke(DiHelper.get(resolver.resolve(Reflection.getOrCreateKotlinClass(Context.class), Unit.INSTANCE,
                        new ParametersHolder(Arrays.copyOf(new Object[0], 0)))),
                        DiHelper.get(resolver.resolve(Reflection.getOrCreateKotlinClass(LinksConfigurationHolder.class), Unit.INSTANCE,
                                new ParametersHolder(Arrays.copyOf(new Object[0], 0)))));
    }
}
