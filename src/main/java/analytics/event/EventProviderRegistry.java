/*
 * Dependency-injection module contract that accepts analytics trackers to register as providers.
 */
package analytics.event;

import analytics.firebase.AnalyticsTracker;

import app.di2.DiModule;

public interface EventProviderRegistry extends DiModule {
   void addProvider(AnalyticsTracker provider);
}
