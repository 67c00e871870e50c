/*
 * Adapts RepositoryInitializer to the ViewModel binding in BadgesModule. L null-checks both
 * arguments, forwards the same resolver and parameters to the wrapped initializer, and casts the
 * result, so a result that is not a ViewModel fails with ClassCastException.
 */
package badges;

import androidx.lifecycle.ViewModel;

import binding.ParametersHolder;

import lm.p_2;

import resolution.ComponentResolver;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelProviderWrapper extends Lambda implements p_2 {
    public final p_2 initializer;

    public ViewModelProviderWrapper(RepositoryInitializer initializer) {
        super(2);
        this.initializer = initializer;
    }

    @Override
    public final Object L(Object resolverArgument, Object parametersArgument) {
        ComponentResolver componentResolver = (ComponentResolver) resolverArgument;
        ParametersHolder parametersHolder = (ParametersHolder) parametersArgument;
        Intrinsics.checkNotNullParameter(componentResolver, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(parametersHolder, "params");

        return (ViewModel) this.initializer.L(componentResolver, parametersHolder);
    }
}
