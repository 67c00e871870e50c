/*
 * A ConfigurationHolder for OnboardingConfiguration, built with null passed to its parent.
 */
package app.onboarding2;

import app.content2.ConfigurationHolder;

import com.allevan.lorroren.onboarding.recipe.OnboardingConfiguration;

public final class OnboardingConfigurationSource extends ConfigurationHolder<OnboardingConfiguration> {
    public OnboardingConfigurationSource() {
        super(null);
    }
}
