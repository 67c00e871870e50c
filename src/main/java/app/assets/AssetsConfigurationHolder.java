/*
 * Binds ConfigurationHolder to AssetsConfiguration and passes null as the base class's only
 * constructor argument.
 */
package app.assets;

import app.content2.ConfigurationHolder;

public final class AssetsConfigurationHolder extends ConfigurationHolder<com.allevan.core.asset.recipe.AssetsConfiguration> {
    public AssetsConfigurationHolder() {
        super(null);
    }
}
