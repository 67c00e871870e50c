/*
 * Removes a detail item from the host fragment's myPerformers collection in storage. It then
 * records a RemoveFromMyPerformersAnalytics event built from the host's screen name and the item's
 * id and title. It mirrors AddItemAction, with the opposite storage change and event type.
 */
package app.performer.detail;

import analytics.performers.RemoveFromMyPerformersAnalytics;

import app.support.AppUtils;
import app.support.AppUtils2;

import detail.DetailItem;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class RemoveItemAction extends Lambda
        implements Function0 {
    public final DetailItem<String> item;
    public final PerformerDetailFragment host;

    public RemoveItemAction(PerformerDetailFragment host, DetailItem<String> item) {
        super(0);
        this.host = host;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        final PerformerDetailFragment performerDetailFragment = this.host;
        final DetailItem<String> item = this.item;
        // The item is removed before the event is built, and the event is logged even if the item
        // was not in the collection.
        performerDetailFragment.getStorage().myPerformers.remove(item);
        AppUtils.logMetrics(
                AppUtils2.getApp(),
                new RemoveFromMyPerformersAnalytics(
                        performerDetailFragment.getScreenName(), item.id, item.title));
        return Unit.INSTANCE;
    }
}
