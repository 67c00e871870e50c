/*
 * A two-argument function that builds a ViewModelFactory from a lookup's ParametersHolder.
 * LorroRenModule registers it as the provider for that class.
 */
package app.lorroren.ui;

import app.ui.ViewModelFactory;

import binding.ParametersHolder;

import resolution.ComponentResolver;

import java.util.Arrays;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ProviderFactory extends Lambda
        implements Function2 {
    /**
     * One shared instance is enough because the function keeps no state between calls.
     */
    public static final ProviderFactory instance = new ProviderFactory();

    public ProviderFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComponentResolver scope = (ComponentResolver) obj;
        ParametersHolder params = (ParametersHolder) obj2;
        Intrinsics.checkNotNullParameter(scope, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(params, "params");
        Object[] objArr = params.values;
        // The values are copied into a fresh array, so the new factory does not share the holder's
        // array.
        return new ViewModelFactory(Arrays.copyOf(objArr, objArr.length));
    }
}
