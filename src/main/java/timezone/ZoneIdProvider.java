package timezone;

import java.time.ZoneId;

/**
 * Implemented by DefaultZoneIdProvider, which falls back to the app-wide zone.
 */
public interface ZoneIdProvider {

    /**
     * The timezone used for parsing and formatting date-time (and date) values.
     *
     * @return The timezone set in the core configuration or, if there is none,
     * the app-wide fallback timezone.
     */
    ZoneId zoneId();
}
