package app.di2;

/**
 * Marks an analytics event: something the analytics manager hands to each of its trackers
 * (EventProviderRegistry.addProvider), which then logs it.
 */
public interface DiModule {
}
