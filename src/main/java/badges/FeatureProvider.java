package badges;

import binding.ParametersHolder;

import com.allevan.pelvalia.badges.initializer.BadgesInitializer;

import lm.p_2;

import mm.l_2;
import mm.n_2;

import resolution.ComponentResolver;

/**
 * The arguments are only checked. Every call returns a new BadgesInitializer.
 */
public final class FeatureProvider extends n_2 implements p_2 {
    public static final FeatureProvider INSTANCE = new FeatureProvider();

    public FeatureProvider() {
        super(2);
    }

    @Override
    public final Object L(Object resolverArgument, Object parametersArgument) {
        l_2.e((ComponentResolver) resolverArgument, "$this$bindFeature");
        l_2.e((ParametersHolder) parametersArgument, "it");
        return new BadgesInitializer();
    }
}
