/*
 * Supplies the badges feature object for the DiHelper.bindFeature binding in BadgesModule. Each
 * call null-checks both arguments and returns a new BadgesInitializer, without resolving anything
 * from the container.
 */
package badges;

import binding.ParametersHolder;

import com.allevan.pelvalia.badges.initializer.BadgesInitializer;

import lm.p_2;

import resolution.ComponentResolver;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FeatureProvider extends Lambda implements p_2 {
    public static final FeatureProvider INSTANCE = new FeatureProvider();

    public FeatureProvider() {
        super(2);
    }

    @Override
    public final Object L(Object resolverArgument, Object parametersArgument) {
        Intrinsics.checkNotNullParameter((ComponentResolver) resolverArgument, "$this$bindFeature");
        Intrinsics.checkNotNullParameter((ParametersHolder) parametersArgument, "it");
        return new BadgesInitializer();
    }
}
