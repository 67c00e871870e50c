/*
 * Binding factory that the dependency container calls with a resolver and a parameter holder. It
 * only null-checks both arguments and returns a new ThemeColorProvider; ThemeModule registers it
 * as the singleton-kind ColorOverrideProvider binding.
 */
package theme;

import app.colors.ThemeColorProvider;

import binding.ParametersHolder;

import resolution.ComponentResolver;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ColorOverrideProviderFactory extends Lambda implements Function2 {

    /**
     * Shared instance that ThemeModule passes to the registrar.
     */
    public static final ColorOverrideProviderFactory INSTANCE = new ColorOverrideProviderFactory();

    public ColorOverrideProviderFactory() {
        // The arity of 2 matches the two Function2 arguments.
        super(2);
    }

    @Override
    public final Object invoke(final Object $this$bindSingleton, final Object it) {
        Intrinsics.checkNotNullParameter((ComponentResolver)$this$bindSingleton, "$this$bindSingleton");
        Intrinsics.checkNotNullParameter((ParametersHolder)it, "it");
        return new ThemeColorProvider();
    }
}
