/*
 * Contract for each widget type: a key, decoding of its JSON parameters, and layout creation.
 * decode signals null input and undecodable input through separate exceptions.
 */
package app.widget;

import android.content.Context;

import com.allevan.lorroren.widgets.WidgetCollectionConfiguration;
import com.allevan.lorroren.widgets.ui.WidgetException;
import com.allevan.lorroren.widgets.ui.WidgetLayout;

import kotlinx.serialization.json.JsonElement;

import serialization.JsonEncodable;

public interface WidgetBinding extends WidgetProvider {

    JsonEncodable<?> decode(JsonElement jsonElement) throws WidgetException.MissingParamsException, WidgetException.ParamDecodeException;

    WidgetCollectionConfiguration.Instance.WidgetKey getKey();

    WidgetLayout<?> createLayout(Context context);


}
