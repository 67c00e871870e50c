/*
 * Click handler for a link button. It forwards the bound item to the holder's onItemSelected
 * callback, then logs a copy of the item's tap analytics to the app's metrics when there is one.
 */
package com.allevan.lorroren.widgets.ui.linkscollectionwidget;

import android.view.View;

import app.support.AppUtils;
import app.support.AppUtils2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import widgets.WidgetEventAnalytics;

public final class LinksCollectionClickLambda extends Lambda implements Function1 {
    public final LinksCollectionAdapter.LinkItemViewHolder this$1;
    public final LinksCollectionAdapter.LinkItem $item;

    public LinksCollectionClickLambda(LinksCollectionAdapter.LinkItemViewHolder linkItemViewHolder, LinksCollectionAdapter.LinkItem linkItem) {
        super(1);
        this$1 = linkItemViewHolder;
        $item = linkItem;
    }

    @Override
    public final Object invoke(Object obj) {
        // The clicked view is only null-checked; the item comes from the holder at bind time.
        Intrinsics.checkNotNullParameter((View) obj, "it");
        Function1<LinksCollectionAdapter.LinkItem, Unit> onItemSelected = this$1.onItemSelected;
        LinksCollectionAdapter.LinkItem linkItem = $item;
        // Selection always runs first; items with null onTapAnalytics are still selected but log
        // nothing.
        onItemSelected.invoke(linkItem);
        WidgetEventAnalytics analytics = linkItem.onTapAnalytics;
        if (analytics != null) {
            AppUtils.logMetrics(AppUtils2.getApp(), WidgetEventAnalytics.copy(analytics, null, 3));
        }
        return Unit.INSTANCE;
    }
}
