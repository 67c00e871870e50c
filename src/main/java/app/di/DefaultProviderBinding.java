/*
 * Binding factory that builds a new DefaultConfigProvider on each call, taking nothing from the
 * resolver or parameters; AppModule uses it for ConfigProvider only when it has no Context.
 */
package app.di;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import ml.DefaultConfigProvider;

import resolution.ComponentResolver;

import binding.ParametersHolder;
import kotlin.jvm.internal.Intrinsics;

public final class DefaultProviderBinding extends Lambda implements Function2 {
    public static final DefaultProviderBinding INSTANCE = new DefaultProviderBinding();

    public DefaultProviderBinding() {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        ComponentResolver componentResolver = (ComponentResolver) o;
        ParametersHolder parametersHolder = (ParametersHolder) o1;
        // Null arguments throw here even though neither is used.
        Intrinsics.checkNotNullParameter(componentResolver, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        return new DefaultConfigProvider();
    }
}
