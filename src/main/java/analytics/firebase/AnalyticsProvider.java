/*
 * Contract for an analytics backend that can be switched on and off and reports its ProviderName.
 */
package analytics.firebase;

public interface AnalyticsProvider {
	void enable();

	void disable();

	ProviderName getName();
}
