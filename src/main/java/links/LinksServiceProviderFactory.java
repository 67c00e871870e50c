/*
 * Container factory for the RouteResolver binding in LinksModule. It resolves four dependencies
 * from the container, each with Unit and an empty ParametersHolder. It passes them to
 * LinksServiceFactory.INSTANCE, which builds a LinksService. The second invoke argument is
 * ignored.
 */
package links;

import android.content.Context;

import app.localization.StringResolver;

import binding.ParametersHolder;

import injection.DiHelper;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.json.Json;

import resolution.ComponentResolver;

public final class LinksServiceProviderFactory extends Lambda implements Function2 {
    public LinksServiceProviderFactory() {
        super(2);
        final LinksServiceFactory linksServiceFactory = LinksServiceFactory.INSTANCE;
    }

    @Override
    public Object invoke(Object receiver, Object it) {
        ComponentResolver resolver;
        resolver = (ComponentResolver) receiver;
        // Resolution order is configuration holder, StringResolver, Json, then Context. It must
        // match the parameter order LinksServiceFactory casts to, or a ClassCastException follows.
        // If any lookup throws, the remaining lookups are skipped and no service is built.
        return LinksServiceFactory.INSTANCE
                .invoke(DiHelper.get(resolver.resolve(Reflection.getOrCreateKotlinClass(LinksConfigurationHolder.class), Unit.INSTANCE,
                        new ParametersHolder(Arrays.copyOf(new Object[0], 0)))),
                        DiHelper.get(resolver.resolve(Reflection.getOrCreateKotlinClass(StringResolver.class), Unit.INSTANCE,
                                new ParametersHolder(Arrays.copyOf(new Object[0], 0)))),
                        DiHelper.get(resolver.resolve(Reflection.getOrCreateKotlinClass(Json.class), Unit.INSTANCE,
                                new ParametersHolder(Arrays.copyOf(new Object[0], 0)))),
                        DiHelper.get(resolver.resolve(Reflection.getOrCreateKotlinClass(Context.class), Unit.INSTANCE,
                                new ParametersHolder(Arrays.copyOf(new Object[0], 0)))));
    }
}
