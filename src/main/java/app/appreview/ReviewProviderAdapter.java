/*
 * Wraps another two-argument function so that its result is returned as a ConditionResolver;
 * AppReviewModule uses it to bind ReviewConditionProvider under the condition key.
 */
package app.appreview;

import app.conditions.ConditionResolver;

import binding.ParametersHolder;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import resolution.ComponentResolver;

public final class ReviewProviderAdapter extends Lambda implements Function2 {
    /**
     * Typed as Function2 although the constructor accepts only a ReviewConditionProvider.
     */
    public final Function2 conditionProvider;

    public ReviewProviderAdapter(ReviewConditionProvider conditionProvider) {
        super(2);
        this.conditionProvider = conditionProvider;
    }

    @Override
    public final Object invoke(Object componentResolver, Object parametersHolder) {
        ComponentResolver resolver = (ComponentResolver) componentResolver;
        Intrinsics.checkNotNullParameter(resolver, "$this$bindProvider");
        Intrinsics.checkNotNullParameter((ParametersHolder) parametersHolder, "params");
        // Resolver and parameters are passed through unchanged; the cast throws ClassCastException
        // if the wrapped function returns a non-ConditionResolver, while null passes through.
        return (ConditionResolver) conditionProvider.invoke(resolver, parametersHolder);
    }
}
