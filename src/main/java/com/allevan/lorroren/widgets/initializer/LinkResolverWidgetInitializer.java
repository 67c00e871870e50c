/*
 * Decodes the link widget's params and creates its layout. decode reads JSON into
 * LinkWidgetParameters (a title, a route link and an analytics item name) with the app's Json
 * instance; createLayout builds a LinkWidgetLayout around the routeResolver given to the
 * constructor, and getKey returns linkKey.
 */
package com.allevan.lorroren.widgets.initializer;

import android.content.Context;

import app.support.AppUtils2;
import app.widget.WidgetProvider;

import binding.ParametersHolder;

import navigation.routing.RouteResolver;
import com.allevan.lorroren.widgets.WidgetCollectionConfiguration;
import com.allevan.lorroren.widgets.ui.WidgetException;
import com.allevan.lorroren.widgets.ui.WidgetLayout;
import com.allevan.lorroren.widgets.ui.linkwidget.LinkWidgetLayout;

import injection.DiHelper;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;

import serialization.JsonEncodable;

/**
 * The link widget: a title that opens a route link, resolved through the RouteResolver given here.
 */
public final class LinkResolverWidgetInitializer implements WidgetProvider {
    public static final WidgetCollectionConfiguration.Instance.WidgetKey linkKey = new WidgetCollectionConfiguration.Instance.WidgetKey("LorroRen.Widget.Link", 1);
    public final RouteResolver routeResolver;
    /**
     * Always linkKey, set in the constructor.
     */
    public final WidgetCollectionConfiguration.Instance.WidgetKey key;

    public LinkResolverWidgetInitializer(RouteResolver routeResolver) {
        this.routeResolver = routeResolver;
        this.key = linkKey;
    }

    @Override
    public final JsonEncodable<?> decode(JsonElement jsonElement) throws WidgetException.MissingParamsException, WidgetException.ParamDecodeException {
        // Null params throw MissingParamsException before the try, so they are not reported as a
        // decode failure.
        if (jsonElement == null) {
            throw new WidgetException.MissingParamsException();
        }
        try {
            // A failure resolving Json also lands in the outer catch and becomes
            // ParamDecodeException.
            Json json = (Json) DiHelper.unwrap(AppUtils2.getApp().resolve(Reflection.getOrCreateKotlinClass(Json.class), Unit.INSTANCE, new ParametersHolder(Arrays.copyOf(new Object[0], 0))));
            try {
                return json.decodeFromJsonElement(LinkWidgetParameters.Companion.serializer(), jsonElement);
            } catch (SerializationException e) {
                AppUtils2.getApp().getLogger().error("JsonElement decoding of " + JsonEncodable.Companion.getClass() + " went wrong: " + e.getMessage());
                // Rethrown after logging; the outer catch wraps every Throwable, this one
                // included, as ParamDecodeException with the raw JSON.
                throw e;
            }
        } catch (Throwable t) {
            throw new WidgetException.ParamDecodeException(jsonElement);
        }
    }

    @Override
    public final WidgetLayout<?> createLayout(Context context) {
        // Each call builds a fresh layout; all of them share this provider's routeResolver.
        return new LinkWidgetLayout(context, routeResolver);
    }

    @Override
    public final WidgetCollectionConfiguration.Instance.WidgetKey getKey() {
        return this.key;
    }
}
