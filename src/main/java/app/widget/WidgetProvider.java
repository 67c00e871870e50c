package app.widget;

import android.content.Context;

import com.allevan.lorroren.widgets.WidgetCollectionConfiguration;
import com.allevan.lorroren.widgets.ui.WidgetException;
import com.allevan.lorroren.widgets.ui.WidgetLayout;

import kotlinx.serialization.json.JsonElement;

import serialization.JsonEncodable;

/**
 * One widget kind: its key, how its JSON params decode, and how its layout is built. Widget kinds
 * are bound under this type with their WidgetKey as qualifier (WidgetRegistrationKt.register), and
 * WidgetResolver finds them by it. WidgetBinding is the same concept under its other name.
 */
public interface WidgetProvider {

    /**
     * Absent params raise MissingParamsException; undecodable params raise ParamDecodeException.
     */
    JsonEncodable<?> decode(JsonElement jsonElement) throws WidgetException.MissingParamsException, WidgetException.ParamDecodeException;

    WidgetCollectionConfiguration.Instance.WidgetKey getKey();

    WidgetLayout<?> createLayout(Context context);

    /**
     * The widget's decoded params, which its layout binds.
     */
    default JsonEncodable<?> createWidgetLayout(JsonElement params) throws WidgetException.MissingParamsException, WidgetException.ParamDecodeException {
        return decode(params);
    }
}
