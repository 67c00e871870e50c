package effects;

import analytics.event.EventProviderRegistry;

import metrics.MetricsLogger;

/**
 * Where a reducer sends its analytics events: the app's MetricsLogger, under the name and member
 * (send) the schedule reducer uses.
 */
public interface EffectSink extends MetricsLogger {
    default void send(EventProviderRegistry event) {
        log(event);
    }
}
