/*
 * Contract for turning widget keys into widget layouts, decoding a widget's info into its layout
 * data, and listing the keys of available widgets. Decoding layout data can fail with missing
 * params, undecodable params or an unknown key.
 */
package app.widgets2;

import android.content.Context;

import com.allevan.lorroren.widgets.WidgetCollectionConfiguration;
import com.allevan.lorroren.widgets.ui.WidgetException;
import com.allevan.lorroren.widgets.ui.WidgetLayout;

import java.util.ArrayList;

import serialization.JsonEncodable;

public interface WidgetFactory {

    WidgetLayout<?> createWidget(WidgetCollectionConfiguration.Instance.WidgetKey key, Context context);

    JsonEncodable<?> createWidgetLayout(WidgetCollectionConfiguration.Instance.WidgetInfo widgetInfo)
            throws WidgetException.MissingParamsException, WidgetException.ParamDecodeException,
            WidgetNotFoundException;

    ArrayList listWidgetKeys();
}
