package analytics.event;

/**
 * An analytics event that logs itself to each tracker it is given; the same as
 * EventProviderRegistry, under the name screen events use.
 */
public interface EventProvider extends EventProviderRegistry {
}
