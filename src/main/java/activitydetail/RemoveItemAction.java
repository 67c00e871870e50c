/*
 * Removes one detail item from the fragment's view model list of my activities, then logs a
 * remove-from-my-activities analytics event with the item's id, the fragment title and the item
 * name. It follows the add action step for step, so both events carry the same fields for the same
 * item.
 */
package activitydetail;

import app.myactivities.analytics.RemoveFromMyActivitiesAnalytics;
import app.support.AppUtils;
import app.support.AppUtils2;

import detail.DetailItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.activities.tagfilter.ActivityDetailViewModel;

public final class RemoveItemAction extends Lambda implements Function0 {
    public final ActivityDetailFragment fragment;
    public final DetailItem<Long> item;

    public RemoveItemAction(ActivityDetailFragment fragment, DetailItem<Long> item) {
        super(0);
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        ActivityDetailFragment fragment = this.fragment;
        ActivityDetailViewModel viewModel = fragment.getViewModel();
        DetailItem<Long> item = this.item;
        Intrinsics.checkNotNullParameter(item, "item");
        // Removal runs before logging, so the event is sent only if remove returned without
        // throwing.
        viewModel.myActivities.remove(item);
        AppUtils.logMetrics(AppUtils2.getApp(), new RemoveFromMyActivitiesAnalytics(((Number) item.id).longValue(), fragment.getTitle(), item.name));
        return Unit.INSTANCE;
    }
}
