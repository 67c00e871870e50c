/*
 * Factory lambda that creates an empty ServicesConfigurationHolder. ServicesModule registers it as
 * a singleton, so the same holder reaches both the recipe and the service manager. Beyond the null
 * checks, it makes no use of the resolver or the parameters.
 */
package com.allevan.core.services.manager;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import binding.ParametersHolder;
import resolution.ComponentResolver;
import kotlin.jvm.internal.Intrinsics;

public final class ServicesConfigurationHolderFactory extends Lambda implements Function2 {
    public ServicesConfigurationHolderFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        ComponentResolver componentResolver = (ComponentResolver) o;
        ParametersHolder parametersHolder = (ParametersHolder) o1;
        Intrinsics.checkNotNullParameter(componentResolver, "$this$null");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        return new ServicesConfigurationHolder();
    }
}
