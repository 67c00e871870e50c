package app.di;

import lm.Function2;

import mm.Intrinsics;
import mm.Lambda;

import ml.DefaultConfigProvider;

import dl.ComponentResolver;

import bl.ParametersHolder;

/**
 * Fallback ConfigProvider binding, used when AppModule has no context. It needs nothing from the
 * resolver.
 */
public final class DefaultProviderBinding extends Lambda implements Function2 {
    public static final DefaultProviderBinding INSTANCE = new DefaultProviderBinding();

    public DefaultProviderBinding() {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        ComponentResolver componentResolver = (ComponentResolver) o;
        ParametersHolder parametersHolder = (ParametersHolder) o1;
        Intrinsics.e(componentResolver, "$this$bindProvider");
        Intrinsics.e(parametersHolder, "it");
        // A new DefaultConfigProvider is built on every call.
        return new DefaultConfigProvider();
    }
}
