/*
 * Function reference to the four-argument LinksService constructor. invoke casts its arguments, in
 * order, to LinksConfigurationHolder, StringResolver, Json and Context, and builds the service.
 * LinksServiceProviderFactory calls INSTANCE with values resolved from the container.
 */
package links;

import android.content.Context;

import app.localization.StringResolver;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlinx.serialization.json.Json;

import navigation.routing.LinksService;

public final class LinksServiceFactory extends FunctionReferenceImpl implements Function4 {
    public final static LinksServiceFactory INSTANCE;

    public LinksServiceFactory() {
        // Arity 4 matches Function4 and the number of constructor parameters.
        super(4, LinksService.class, "<init>",
                "<init>(Lcom/allevan/lorroren/links/LinksConfigurationHolder;Lcom/allevan/core/localization/service/LocalizationService;Lkotlinx/serialization/json/Json;Landroid/content/Context;)V", 0);
    }

    @Override
    public Object invoke(Object configurationHolder, Object stringResolver, Object json, Object context) {
        return new LinksService((LinksConfigurationHolder) configurationHolder, (StringResolver) stringResolver, (Json) json,
                (Context) context);
    }

    static {
        INSTANCE = new LinksServiceFactory();
    }
}
