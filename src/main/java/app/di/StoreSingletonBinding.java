/*
 * Binding factory that returns a new DefaultAppReviewSettings; AppModule registers it as the
 * SINGLETON for AppReviewSettings.
 */
package app.di;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import nl.DefaultAppReviewSettings;

import resolution.ComponentResolver;

import binding.ParametersHolder;
import kotlin.jvm.internal.Intrinsics;

public final class StoreSingletonBinding extends Lambda implements Function2 {
    public static final StoreSingletonBinding INSTANCE = new StoreSingletonBinding();

    public StoreSingletonBinding() {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        ComponentResolver componentResolver = (ComponentResolver) o;
        ParametersHolder parametersHolder = (ParametersHolder) o1;
        Intrinsics.checkNotNullParameter(componentResolver, "$this$bindSingleton");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Nothing is initialized here: InitializerBinding resolves this object and calls
        // initialize on it before creating an OkHttpClient.
        return new DefaultAppReviewSettings();
    }
}
