package app.location.config;

import app.content2.ConfigurationHolder;

import com.allevan.core.location.recipe.LocationConfiguration;

/**
 * Holds the current LocationConfiguration (null until the location recipe is loaded); bound as a
 * singleton by LocationModule and shared by its recipes and LocationServiceImpl.
 */
public final class LocationConfigurationHolder extends ConfigurationHolder<LocationConfiguration> {
    public LocationConfigurationHolder() {
        super(null);
    }
}
