/*
 * A two-argument adapter that unpacks the container scope and ParametersHolder, checks neither is
 * null, and forwards both to a wrapped typed function that returns the ViewModel.
 */
package app.lorroren.ui;

import androidx.lifecycle.ViewModel;

import binding.ParametersHolder;

import resolution.ComponentResolver;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ViewModelInstanceFactory
        extends Lambda
        implements Function2 {
    public final Function2<ComponentResolver, ParametersHolder, ViewModel> factory;

    public ViewModelInstanceFactory(Function2<? super ComponentResolver, ? super ParametersHolder, ViewModel> function2) {
        super(2);
        // The cast is unchecked. Generic types are erased, so a mismatch surfaces only when the
        // result is used.
        this.factory = (Function2<ComponentResolver, ParametersHolder, ViewModel>) function2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComponentResolver scope = (ComponentResolver) obj;
        ParametersHolder params = (ParametersHolder) obj2;
        Intrinsics.checkNotNullParameter(scope, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(params, "params");
        // The result is returned as is, including null if the wrapped function returns null.
        return this.factory.invoke(scope, params);
    }
}
