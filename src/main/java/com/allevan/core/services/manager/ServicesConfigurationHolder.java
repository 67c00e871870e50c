/*
 * Holder for the current ServicesConfiguration, which starts with no value.
 * ServicesConfigurationRecipe is built around it, and other code observes it through
 * getServicesConfiguration.
 */
package com.allevan.core.services.manager;

import app.content2.ConfigurationHolder;

public final class ServicesConfigurationHolder extends ConfigurationHolder<ServicesConfiguration> {

    public ServicesConfigurationHolder() {
        // The initial value is null, so there is no configuration until one is set.
        super(null);
    }

    /** The applied configurations, from the first one on. */
    public kotlinx.coroutines.flow.Flow<ServicesConfiguration> getServicesConfiguration() {
        // filterNotNull drops the initial null, so collectors wait until a real configuration
        // arrives.
        return kotlinx.coroutines.flow.FlowKt.filterNotNull(state);
    }
}
