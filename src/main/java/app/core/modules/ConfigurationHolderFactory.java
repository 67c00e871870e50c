/*
 * Factory function that CoreModule binds as a singleton for CoreConfigurationHolder. It
 * null-checks the resolver and parameter holder it is handed, reads neither, and returns a new
 * CoreConfigurationHolder.
 */
package app.core.modules;

import binding.ParametersHolder;

import core.recipe.CoreConfigurationHolder;

import resolution.ComponentResolver;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConfigurationHolderFactory extends Lambda implements Function2 {
    /**
     * Shared stateless instance that CoreModule passes straight to bind, so no new lambda object
     * is created for this binding.
     */
    public static final ConfigurationHolderFactory INSTANCE = new ConfigurationHolderFactory();

    public ConfigurationHolderFactory() {
        super(2);
    }

        @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ComponentResolver componentResolver = (ComponentResolver) obj;
        ParametersHolder parametersHolder = (ParametersHolder) obj2;
        Intrinsics.checkNotNullParameter(componentResolver, "$this$bindSingleton");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        return new CoreConfigurationHolder();
    }
}
