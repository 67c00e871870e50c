package metrics;

/**
 * The app's analytics entry point, bound once in the container; also reachable as MetricsLogger.
 */
public interface AnalyticsManager extends MetricsLogger {
}
