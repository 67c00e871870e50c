/*
 * Decodes a JSON parameter element into TextWidgetParameters and creates a TextWidgetLayout for a
 * given Context. decode throws MissingParamsException on null. Otherwise it fetches Json from the
 * app's component resolver, decodes with the parameters serializer and returns the result cast to
 * JsonEncodable. No state is kept beyond the shared static KEY.
 */
package app.widget;

import android.content.Context;

import app.support.AppUtils2;
import app.support.LogHelper;

import com.allevan.lorroren.widgets.WidgetCollectionConfiguration;
import com.allevan.lorroren.widgets.initializer.TextWidgetParameters;
import com.allevan.lorroren.widgets.ui.WidgetException;
import com.allevan.lorroren.widgets.ui.WidgetLayout;
import com.allevan.lorroren.widgets.ui.textwidget.TextWidgetLayout;

import java.util.Arrays;

import kotlinx.serialization.json.JsonElement;

import app.support.Logger2;


import serialization.JsonEncodable;

import resolution.ComponentResolver;

import binding.ParametersHolder;

import kotlinx.serialization.SerializationException;

import kotlinx.serialization.json.Json;

import injection.DiHelper;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

/**
 * Ties the key "LorroRen.Widget.Text" to decoding TextWidgetParameters and to building
 * TextWidgetLayout.
 */
public final class TextWidgetProvider implements WidgetBinding {

    public static final Companion Companion = new Companion();
    /**
     * One static object, which the key field of every instance references, so getKey returns
     * identical keys.
     */
    public static final WidgetCollectionConfiguration.Instance.WidgetKey KEY = new WidgetCollectionConfiguration.Instance.WidgetKey("LorroRen.Widget.Text", 1);

    public final WidgetCollectionConfiguration.Instance.WidgetKey key = KEY;

    @Override
    public WidgetCollectionConfiguration.Instance.WidgetKey getKey() {
        return this.key;
    }

    @Override
    public JsonEncodable<?> decode(JsonElement jsonElement) throws WidgetException.MissingParamsException, WidgetException.ParamDecodeException {
        // Null is kept apart from malformed input: it gives MissingParamsException, not
        // ParamDecodeException.
        if (jsonElement == null) {
            throw new WidgetException.MissingParamsException();
        }

        // The Throwable catch means a failure in resolving the decoder, in decoding or in the
        // return cast surfaces as ParamDecodeException carrying only the input element.
        try {
            JsonEncodable.Companion companion = JsonEncodable.Companion;
            ComponentResolver app = AppUtils2.getApp();
            Object[] objArr = new Object[0];
            // The decoder is looked up from the resolver on each call and is not stored in a
            // field.
            Json decoder = (Json) DiHelper.get(app.resolve(Reflection.getOrCreateKotlinClass(Json.class), Unit.INSTANCE, new ParametersHolder(Arrays.copyOf(objArr, objArr.length))));
            Object decoded;
            // A decoding failure is logged here, then wrapped by the outer catch
            try {
                decoded = decoder.decodeFromJsonElement(TextWidgetParameters.Companion.serializer(), jsonElement);
            } catch (SerializationException e) {
                Logger2 logger2 = AppUtils2.getApp().getLogger();
                // The logged class is that of JsonEncodable.Companion, so the message does not
                // name TextWidgetParameters.
                Class<? extends JsonEncodable.Companion> cls = companion.getClass();
                LogHelper.log(logger2, "JsonElement decoding of " + cls + " went wrong: " + e.getMessage(), null, new Object[0], 6);
                throw e;
            }
            // If the decoded value is not a JsonEncodable, the cast fails inside the outer try and
            // becomes ParamDecodeException.
            return (JsonEncodable<?>) decoded;
        } catch (Throwable unused) {
            throw new WidgetException.ParamDecodeException(jsonElement);
        }
    }

    @Override
    public WidgetLayout<?> createLayout(Context context) {
        // A fresh layout is returned on every call.
        return new TextWidgetLayout(context);
    }


    public static final class Companion {

    }
}
