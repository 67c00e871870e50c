/*
 * Binding factory for ZipExtractor that ignores the resolver and parameters; AppModule registers
 * it as a PROVIDER.
 */
package app.di;

import gp.Dispatchers;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import zip.DefaultZipExtractor;

import resolution.ComponentResolver;

import binding.ParametersHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScopeKt;

public final class SchedulerProviderBinding extends Lambda implements Function2 {
    public static final SchedulerProviderBinding INSTANCE = new SchedulerProviderBinding();

    public SchedulerProviderBinding() {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        ComponentResolver componentResolver = (ComponentResolver) o;
        ParametersHolder parametersHolder = (ParametersHolder) o1;
        // Both arguments must be non-null even though neither is read.
        Intrinsics.checkNotNullParameter(componentResolver, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // A new DefaultZipExtractor, with a new CoroutineScopeKt.CoroutineScope(Dispatchers.b) value, is built on each
        // call.
        return new DefaultZipExtractor(CoroutineScopeKt.CoroutineScope(Dispatchers.b));
    }
}
