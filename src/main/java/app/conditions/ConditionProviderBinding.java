/*
 * Adapts a two-argument factory into the untyped p_2 callback. L casts its arguments to a
 * component resolver and a parameters holder, checks that both are non-null, and returns the
 * ConditionResolver the factory builds from them.
 */
package app.conditions;

import lm.p_2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConditionProviderBinding extends Lambda implements p_2 {
    public final kotlin.jvm.functions.Function2<resolution.ComponentResolver, binding.ParametersHolder, ConditionResolver> factory;

    public ConditionProviderBinding(kotlin.jvm.functions.Function2<? super resolution.ComponentResolver, ? super binding.ParametersHolder, ConditionResolver> factory) {
        super(2);
        this.factory = (kotlin.jvm.functions.Function2<resolution.ComponentResolver, binding.ParametersHolder, ConditionResolver>) factory;
    }

    @Override // lm.p_2
    public final Object L(Object componentResolver, Object parametersHolder) {
        resolution.ComponentResolver scope = (resolution.ComponentResolver) componentResolver;
        binding.ParametersHolder params = (binding.ParametersHolder) parametersHolder;
        // A wrong argument type fails at the casts above, and a null fails here, in both cases
        // before the factory is invoked.
        Intrinsics.checkNotNullParameter(scope, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(params, "params");
        return (ConditionResolver) this.factory.invoke(scope, params);
    }
}
