package app.iplocation.flow;

import com.allevan.core.services.iplocation.IPLocationConfiguration;

import app.content2.ConfigurationHolder;

/**
 * Typed configuration holder for IPLocationConfiguration; the base constructor receives null.
 */
public final class IPLocationConfigurationSerializer extends ConfigurationHolder<IPLocationConfiguration> {

    public IPLocationConfigurationSerializer() {
        super(null);
    }


    /** The configuration now applied: null until the content sets one, then each new one. */
    public kotlinx.coroutines.flow.Flow<IPLocationConfiguration> getConfiguration() {
        return state;
    }
}
