/*
 * Holder for RegistrationConfiguration that passes null as its base class's only constructor
 * argument.
 */
package registration;

import com.allevan.pelvalia.registration.model.RegistrationConfiguration;

import app.content2.ConfigurationHolder;

public final class RegistrationConfigurationHolder extends ConfigurationHolder<RegistrationConfiguration> {
    public RegistrationConfigurationHolder() {
        super(null);
    }
}
