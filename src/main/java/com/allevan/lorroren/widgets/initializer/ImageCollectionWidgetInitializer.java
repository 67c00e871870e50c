/*
 * Builds the image collection widget: decode checks and decodes the widget's JSON parameters and
 * returns the decoded object as is, createLayout supplies the view, and getKey reports the widget
 * type key. Decoding does no selection among items; it only requires at least one.
 */
package com.allevan.lorroren.widgets.initializer;

import android.content.Context;

import com.allevan.lorroren.widgets.WidgetCollectionConfiguration;
import com.allevan.lorroren.widgets.ui.WidgetException;
import com.allevan.lorroren.widgets.ui.WidgetLayout;
import com.allevan.lorroren.widgets.ui.imagecollectionwidget.ImageCollectionWidgetLayout;

import kotlinx.serialization.SerializationException;

import injection.DiHelper;

import java.util.Arrays;

import kotlinx.serialization.json.Json;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.json.JsonElement;

import app.support.Logger2;

import binding.ParametersHolder;

import serialization.JsonEncodable;

import app.support.AppUtils2;
import support.LoggerKt;

import app.widget.WidgetProvider;

public final class ImageCollectionWidgetInitializer implements WidgetProvider {
    public static final Companion Companion = new Companion();
    public static final WidgetCollectionConfiguration.Instance.WidgetKey imageCollectionKey = new WidgetCollectionConfiguration.Instance.WidgetKey("LorroRen.Widget.ImageCollection", 1);
    public final WidgetCollectionConfiguration.Instance.WidgetKey key = imageCollectionKey;

    public static final class Companion {
    }

    @Override
    public final JsonEncodable<?> decode(kotlinx.serialization.json.JsonElement jsonElement) throws WidgetException.MissingParamsException,
            WidgetException.ParamDecodeException {
        // Thrown outside the try, so a null element surfaces as MissingParamsException rather than
        // being wrapped.
        if (jsonElement == null) {
            throw new WidgetException.MissingParamsException();
        }
        try {
            // The Json decoder is fetched from the app's newInstanceI with an empty parameter
            // holder instead of being built here.
            Object newInstanceI = DiHelper.unwrap(AppUtils2.getApp().newInstanceI(Reflection.getOrCreateKotlinClass(Json.class), Unit.INSTANCE, new ParametersHolder(Arrays.copyOf(new Object[0], 0))));
            ImageCollectionWidgetParameters imageCollectionWidgetParameters;
            try {
                imageCollectionWidgetParameters = (ImageCollectionWidgetParameters) ((Json) newInstanceI).decodeFromJsonElement(ImageCollectionWidgetParameters.Companion.serializer(), jsonElement);
            } catch (SerializationException e) {
                Logger2 logger = AppUtils2.getApp().getLogger();
                LoggerKt.log$default(logger, "JsonElement decoding of " + JsonEncodable.Companion.getClass() + " went wrong: " + e.getMessage(), null, new Object[0], 6);
                // The rethrown SerializationException is caught below, so callers see
                // ParamDecodeException, not the serializer's error.
                throw e;
            }
            // An empty items list is rejected; the IllegalArgumentException is likewise turned
            // into ParamDecodeException carrying the element.
            if (imageCollectionWidgetParameters.items.isEmpty()) {
                throw new IllegalArgumentException("Failed requirement.".toString());
            }
            return imageCollectionWidgetParameters;
        } catch (Throwable unused) {
            throw new WidgetException.ParamDecodeException(jsonElement);
        }
    }

    @Override
    public final WidgetLayout<?> createLayout(Context context) {
        return new ImageCollectionWidgetLayout(context);
    }

    @Override
    public final WidgetCollectionConfiguration.Instance.WidgetKey getKey() {
        return this.key;
    }
}
