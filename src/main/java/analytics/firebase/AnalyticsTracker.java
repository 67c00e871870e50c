/*
 * Adds logging of a named event with a map of parameter values to the on/off provider contract.
 */
package analytics.firebase;

import analytics.event.EventName;
import analytics.event.EventParameter;

import java.util.Map;

public interface AnalyticsTracker extends AnalyticsProvider {
	void logEvent(EventName event, Map<EventParameter, String> parameters);
}
