/*
 * Container factory for the "recipe" binding. It resolves the LinksConfigurationHolder with Unit
 * and no parameters, then passes it to LinksFactory.INSTANCE, which constructs the
 * RecipeLinksSource. The second argument is ignored.
 */
package links;

import binding.ParametersHolder;

import injection.DiHelper;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import resolution.ComponentResolver;

public final class LinksRecipeFactory extends Lambda implements Function2 {

    public LinksRecipeFactory() {
        super(2);
        final LinksFactory linksFactory = LinksFactory.INSTANCE;
    }

    @Override
    public Object invoke(Object receiver, Object it) {
        ComponentResolver resolver;
        resolver = (ComponentResolver) receiver;
        // The resolved value goes through DiHelper.get before LinksFactory casts it to
        // LinksConfigurationHolder; any other type there fails with ClassCastException.
        return LinksFactory.INSTANCE
                .invoke(DiHelper.get(resolver.resolve(Reflection.getOrCreateKotlinClass(LinksConfigurationHolder.class), Unit.INSTANCE,
                        new ParametersHolder(Arrays.copyOf(new Object[0], 0)))));
    }
}
