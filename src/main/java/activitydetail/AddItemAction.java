/*
 * Adds one detail item to the fragment's view model list of my activities, then logs an
 * add-to-my-activities analytics event with the item's id, the fragment title and the item name.
 * It takes no arguments, so it can be passed around as a click callback, and it returns Unit.
 */
package activitydetail;

import app.myactivities.analytics.AddToMyActivitiesAnalytics;
import app.support.AppUtils;
import app.support.AppUtils2;

import detail.DetailItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.activities.tagfilter.ActivityDetailViewModel;

public final class AddItemAction extends Lambda implements Function0 {
    public final ActivityDetailFragment fragment;
    public final DetailItem<Long> item;

    public AddItemAction(ActivityDetailFragment fragment, DetailItem<Long> item) {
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
        viewModel.myActivities.add(item);
        // The item's id is read through Number to get the primitive long that the analytics event
        // takes.
        AppUtils.logMetrics(AppUtils2.getApp(), new AddToMyActivitiesAnalytics(((Number) item.id).longValue(), fragment.getTitle(), item.name));
        return Unit.INSTANCE;
    }
}
