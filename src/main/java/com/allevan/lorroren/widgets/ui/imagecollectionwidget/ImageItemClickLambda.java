/*
 * Handles a touch event on an image collection item. It passes the captured item to the holder's
 * onItemSelected callback, then, if the item carries analytics, logs a copy of that analytics
 * record to the app's metrics.
 */
package com.allevan.lorroren.widgets.ui.imagecollectionwidget;

import android.view.MotionEvent;

import app.support.AppUtils;
import app.support.AppUtils2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import widgets.WidgetEventAnalytics;

public final class ImageItemClickLambda extends Lambda implements Function1 {
    public final ImageCollectionAdapter.ImageItem $item;
    public final ImageCollectionAdapter.ImageViewHolder $this_with;
    public ImageItemClickLambda(ImageCollectionAdapter.ImageViewHolder imageViewHolder, ImageCollectionAdapter.ImageItem imageItem) {
        super(1);
        $this_with = imageViewHolder;
        $item = imageItem;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((MotionEvent) obj, "it");
        // Selection runs before logging, so if the callback throws, no metric is recorded.
        Function1<ImageCollectionAdapter.ImageItem, Unit> completionCallback = $this_with.onItemSelected;
        ImageCollectionAdapter.ImageItem imageItem = $item;
        completionCallback.invoke(imageItem);
        WidgetEventAnalytics widgetEventAnalytics = imageItem.analytics;
        // Items without analytics are still selected but log nothing.
        if (widgetEventAnalytics != null) {
            AppUtils.logMetrics(AppUtils2.getApp(), WidgetEventAnalytics.copy(widgetEventAnalytics, null, 3));
        }
        return Unit.INSTANCE;
    }
}
