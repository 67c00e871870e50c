/*
 * Decodes the counter widget's params and creates its layout. decode reads JSON into
 * BrameMexWidgetParameters with the app's Json instance, and createLayout builds a
 * BrameMexWidgetLayout around the counterResolver given to the constructor; getKey returns
 * counterKey.
 */
package com.allevan.lorroren.widgets.initializer;

import android.content.Context;

import app.support.AppUtils2;
import app.widget.WidgetProvider;

import binding.ParametersHolder;

import com.allevan.lorroren.counter.CounterResolver;
import com.allevan.lorroren.widgets.WidgetCollectionConfiguration;
import com.allevan.lorroren.widgets.ui.WidgetException;
import com.allevan.lorroren.widgets.ui.WidgetLayout;
import com.allevan.lorroren.widgets.ui.titlecounterwidget.BrameMexWidgetLayout;

import injection.DiHelper;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;

import serialization.JsonEncodable;

/**
 * The counter widget ("BrameMex"): a title with a live count. Its layout counts through the
 * CounterResolver given here.
 */
public final class CounterWidgetInitializer implements WidgetProvider {
    public static final WidgetCollectionConfiguration.Instance.WidgetKey counterKey = new WidgetCollectionConfiguration.Instance.WidgetKey("LorroRen.Widget.Counter", 1);
    public final CounterResolver counterResolver;
    /**
     * Always counterKey, set in the constructor.
     */
    public final WidgetCollectionConfiguration.Instance.WidgetKey key;

    public CounterWidgetInitializer(CounterResolver counterResolver) {
        this.counterResolver = counterResolver;
        this.key = counterKey;
    }

    @Override
    public final JsonEncodable<?> decode(JsonElement jsonElement) throws WidgetException.MissingParamsException, WidgetException.ParamDecodeException {
        // Missing params are reported apart from bad ones: this check sits outside the try, so
        // MissingParamsException is never wrapped.
        if (jsonElement == null) {
            throw new WidgetException.MissingParamsException();
        }
        try {
            // Resolving Json sits inside the outer try, so a failure here also ends as
            // ParamDecodeException.
            Json json = (Json) DiHelper.unwrap(AppUtils2.getApp().resolve(Reflection.getOrCreateKotlinClass(Json.class), Unit.INSTANCE, new ParametersHolder(Arrays.copyOf(new Object[0], 0))));
            try {
                return json.decodeFromJsonElement(BrameMexWidgetParameters.Companion.serializer(), jsonElement);
            } catch (SerializationException e) {
                AppUtils2.getApp().getLogger().error("JsonElement decoding of " + JsonEncodable.Companion.getClass() + " went wrong: " + e.getMessage());
                // Rethrown after logging so the outer catch turns it, like any other Throwable,
                // into ParamDecodeException carrying the raw JSON.
                throw e;
            }
        } catch (Throwable t) {
            throw new WidgetException.ParamDecodeException(jsonElement);
        }
    }

    @Override
    public final WidgetLayout<?> createLayout(Context context) {
        // A new layout per call; every layout made by this provider shares the one
        // counterResolver.
        return new BrameMexWidgetLayout(context, counterResolver);
    }

    @Override
    public final WidgetCollectionConfiguration.Instance.WidgetKey getKey() {
        return this.key;
    }
}
