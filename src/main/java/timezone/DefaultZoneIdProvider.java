package timezone;

import app.support.AppServices;

import com.allevan.core.recipe.CoreConfiguration;

import core.recipe.CoreConfigurationHolder;

import java.time.ZoneId;

/**
 * Provides the timezone for parsing and formatting date-time (and date) values:
 *
 * 1. The timezone set in the core configuration, if there is one.
 * 2. Otherwise the app-wide fallback timezone.
 */
public final class DefaultZoneIdProvider implements ZoneIdProvider {

    /**
     * Read on every call rather than cached, so a configuration loaded or changed later takes
     * effect on the next call.
     */
    public final CoreConfigurationHolder coreConfigHolder;

    public DefaultZoneIdProvider(CoreConfigurationHolder coreConfigHolder) {
        this.coreConfigHolder = coreConfigHolder;
    }

    @Override
    public ZoneId zoneId() {
        ZoneId zoneId = null;
        final CoreConfiguration coreConfig = (CoreConfiguration) coreConfigHolder.state.getValue();

        if (coreConfig != null) {
            final String timezone = coreConfig.timezone;

            if (timezone != null) {
                // ZoneId.of throws DateTimeException for a malformed or unknown id; only a null
                // timezone falls back.
                zoneId = ZoneId.of(timezone);
            }
        }

        return zoneId != null ? zoneId : AppServices.getApp().getZoneId();
    }
}
