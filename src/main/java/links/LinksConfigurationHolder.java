/*
 * Typed ConfigurationHolder for LinksConfiguration, built with null handed to the base
 * constructor.
 */
package links;

import app.content2.ConfigurationHolder;

import com.allevan.lorroren.links.LinksConfiguration;

public final class LinksConfigurationHolder extends ConfigurationHolder<LinksConfiguration> {
    public LinksConfigurationHolder() {
        super(null);
    }
}
