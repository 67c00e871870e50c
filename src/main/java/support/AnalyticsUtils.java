package support;

import analytics.event.EventProviderRegistry;

import app.support.AppUtils;

import zk.AppCoroutineScope;

/**
 * Analytics from the favourites rows: an event logged to the app's trackers (AppUtils.logMetrics).
 */
public final class AnalyticsUtils {
    private AnalyticsUtils() {
    }

    public static void track(AppCoroutineScope scope, EventProviderRegistry event) {
        AppUtils.logMetrics(scope, event);
    }
}
