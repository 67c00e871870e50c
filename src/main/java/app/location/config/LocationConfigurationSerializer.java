/*
 * Holds a LocationConfiguration in ConfigurationHolder, starting from null since the constructor
 * passes null upward.
 */
package app.location.config;

import com.allevan.core.location.recipe.LocationConfiguration;

import app.content2.ConfigurationHolder;

public final class LocationConfigurationSerializer extends ConfigurationHolder<LocationConfiguration> {

    public LocationConfigurationSerializer() {
        super(null);
    }

}
