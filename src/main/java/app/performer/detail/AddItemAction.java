/*
 * Adds a detail item to the host fragment's myPerformers collection in storage. It then records an
 * AddToMyPerformersAnalytics event built from the host's screen name and the item's id and title.
 * The storage change happens before the event is logged.
 */
package app.performer.detail;

import analytics.performers.AddToMyPerformersAnalytics;

import app.support.AppUtils;
import app.support.AppUtils2;

import detail.DetailItem;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class AddItemAction extends Lambda implements Function0 {
    public final DetailItem<String> item;
    public final PerformerDetailFragment host;

    public AddItemAction(PerformerDetailFragment host, DetailItem<String> item) {
        super(0);
        this.host = host;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        final PerformerDetailFragment performerDetailFragment = this.host;
        final DetailItem<String> item = this.item;
        performerDetailFragment.getStorage().myPerformers.add(item);
        // The event is sent through the app instance, so logging works independently of the
        // fragment's view state.
        AppUtils.logMetrics(AppUtils2.getApp(), new AddToMyPerformersAnalytics(performerDetailFragment.getScreenName(), item.id, item.title));
        return Unit.INSTANCE;
    }
}
