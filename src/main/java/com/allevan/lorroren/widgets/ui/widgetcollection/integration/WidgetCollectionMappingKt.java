/*
 * Builds one WidgetItem per widget description. Each item pairs the widget's key and condition set
 * with the layout the factory creates, and only the items that built are returned.
 */
package com.allevan.lorroren.widgets.ui.widgetcollection.integration;

import app.support.AppUtils2;
import app.support.Logger2;

import com.allevan.lorroren.widgets.WidgetCollectionConfiguration;

import app.widgets2.WidgetFactory;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class WidgetCollectionMappingKt {
    public static final ArrayList toCellViews(List list, WidgetFactory widgetFactory) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        Intrinsics.checkNotNullParameter(widgetFactory, "widgetResolver");
        Iterable<WidgetCollectionConfiguration.Instance.WidgetInfo> iterable = list;
        ArrayList arrayList = new ArrayList();
        for (WidgetCollectionConfiguration.Instance.WidgetInfo widgetInfo : iterable) {
            WidgetCollectionView.WidgetItem view;
            // Any Throwable from the factory or the item constructor is logged with the widget and
            // swallowed. One bad widget is skipped instead of failing the list, so the result can
            // be shorter than the input, or empty.
            try {
                view = new WidgetCollectionView.WidgetItem(widgetInfo.key, widgetFactory.createWidgetLayout(widgetInfo), widgetInfo.getConditionSet());
            } catch (Throwable th) {
                Logger2.logError(AppUtils2.getApp().getLogger(), "Problem parsing widget " + widgetInfo, th, new Object[0], 2);
                view = null;
            }
            if (view != null) {
                arrayList.add(view);
            }
        }
        return arrayList;
    }
}
