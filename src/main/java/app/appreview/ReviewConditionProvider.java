/*
 * Supplies the can-request-review condition: given a ComponentResolver it resolves LocalStorage
 * and AppReviewSettings and passes them to CanRequestAppReviewConditionFactory.INSTANCE.
 * AppReviewModule wraps it in ReviewProviderAdapter before binding it.
 */
package app.appreview;

import binding.ParametersHolder;

import app.localstorage.LocalStorage;
import nl.AppReviewSettings;

import injection.DiHelper;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import resolution.ComponentResolver;

public final class ReviewConditionProvider extends Lambda implements Function2 {
    public ReviewConditionProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object componentResolver, Object parametersHolder) {
        ComponentResolver resolver = (ComponentResolver) componentResolver;
        Intrinsics.checkNotNullParameter(resolver, "$this$null");
        Intrinsics.checkNotNullParameter((ParametersHolder) parametersHolder, "it");
        CanRequestAppReviewConditionFactory factory = CanRequestAppReviewConditionFactory.INSTANCE;
        // LocalStorage is resolved first, then AppReviewSettings; both are passed uncast, so a
        // wrong binding type surfaces as a ClassCastException inside the factory.
        return factory.invoke(DiHelper.unwrap(resolver.resolve(Reflection.getOrCreateKotlinClass(LocalStorage.class), Unit.INSTANCE, new ParametersHolder(Arrays.copyOf(new Object[0], 0)))), DiHelper.unwrap(resolver.resolve(Reflection.getOrCreateKotlinClass(AppReviewSettings.class), Unit.INSTANCE, new ParametersHolder(Arrays.copyOf(new Object[0], 0)))));
    }
}
