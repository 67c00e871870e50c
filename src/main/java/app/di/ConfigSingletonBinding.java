/*
 * Binding factory that ignores the resolver and returns the global app's logger from AppUtils2;
 * AppModule registers it as the SINGLETON for Logger2.
 */
package app.di;

import app.support.AppUtils2;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import resolution.ComponentResolver;

import binding.ParametersHolder;
import kotlin.jvm.internal.Intrinsics;

public final class ConfigSingletonBinding extends Lambda implements Function2 {
    public static final ConfigSingletonBinding INSTANCE = new ConfigSingletonBinding();

    public ConfigSingletonBinding() {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        ComponentResolver componentResolver = (ComponentResolver) o;
        ParametersHolder parametersHolder = (ParametersHolder) o1;
        // Both arguments must be non-null, though the parameter holder is never read.
        Intrinsics.checkNotNullParameter(componentResolver, "$this$bindSingleton");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        return AppUtils2.getApp().getLogger();
    }
}
