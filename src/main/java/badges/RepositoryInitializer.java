/*
 * Creates the badges view model on demand. It resolves BadgeImageLoader from the container with
 * the Unit qualifier and empty parameters, then hands it to RepositoryFactory.INSTANCE.
 * BadgesModule binds that loader to RepositoryProvider.
 */
package badges;

import java.util.Arrays;

import app.badges.BadgeImageLoader;

import binding.ParametersHolder;

import injection.DiHelper;

import lm.p_2;

import resolution.ComponentResolver;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class RepositoryInitializer extends Lambda implements p_2 {
    public RepositoryInitializer() {
        super(2);
    }

    @Override
    public final Object L(Object resolverArgument, Object parametersArgument) {
        ComponentResolver componentResolver = (ComponentResolver) resolverArgument;
        ParametersHolder parametersHolder = (ParametersHolder) parametersArgument;
        // The incoming parameters are only null-checked; the loader lookup always uses a fresh,
        // empty parameter set.
        Intrinsics.checkNotNullParameter(componentResolver, "$this$null");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");

        return RepositoryFactory.INSTANCE.O(DiHelper.unwrap(componentResolver.get(Reflection.getOrCreateKotlinClass(BadgeImageLoader.class), Unit.INSTANCE, new ParametersHolder(Arrays.copyOf(new Object[0], 0)))));
    }
}
