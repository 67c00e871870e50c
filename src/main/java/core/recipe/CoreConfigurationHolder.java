/*
 * Holder for the current CoreConfiguration, built by passing null to ConfigurationHolder.
 */
package core.recipe;

import com.allevan.core.recipe.CoreConfiguration;

import app.content2.ConfigurationHolder;

public final class CoreConfigurationHolder extends ConfigurationHolder<CoreConfiguration> {
    public CoreConfigurationHolder() {
        super(null);
    }
}
