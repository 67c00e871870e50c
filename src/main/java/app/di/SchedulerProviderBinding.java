package app.di;

import gp.b0_2;
import gp.Dispatchers;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import zip.DefaultZipExtractor;

import resolution.ComponentResolver;

import binding.ParametersHolder;
import kotlin.jvm.internal.Intrinsics;

/**
 * Despite its name, this binding builds ZipExtractor instances. It is registered with PROVIDER
 * kind.
 */
public final class SchedulerProviderBinding extends Lambda implements Function2 {
    public static final SchedulerProviderBinding INSTANCE = new SchedulerProviderBinding();

    public SchedulerProviderBinding() {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        ComponentResolver componentResolver = (ComponentResolver) o;
        ParametersHolder parametersHolder = (ParametersHolder) o1;
        Intrinsics.checkNotNullParameter(componentResolver, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // A new DefaultZipExtractor, with a new b0_2.a(Dispatchers.b) value, is built on each
        // call.
        return new DefaultZipExtractor(b0_2.a(Dispatchers.b));
    }
}
