package metrics;

import analytics.event.EventProviderRegistry;

/**
 * Logs an analytics event to every tracker of the app.
 */
public interface MetricsLogger {
    void log(EventProviderRegistry event);
}
