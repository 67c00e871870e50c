/*
 * Acts as a three-argument constructor reference for TabBarResolver, shared through INSTANCE.
 * invoke casts its untyped arguments to the feature resolver, condition evaluator and metadata
 * service, null-checks each one and constructs the resolver.
 */
package tabbar;

import app.conditions.ConditionSetEvaluator;

import feature.layout.FeatureInitializerResolver;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import metrics.MappedMetadataService;

import tabbarflow.TabBarResolver;

/**
 * Constructor reference that creates a [TabBarResolver].
 */
public final class TabBarResolverFactory extends FunctionReferenceImpl implements Function3 {
    public static final TabBarResolverFactory INSTANCE = new TabBarResolverFactory();

    public TabBarResolverFactory() {
        // The arity, owner class, name and JVM descriptor passed to FunctionReferenceImpl identify
        // the referenced constructor for reflection and for comparing references; they do not
        // change what invoke builds.
        super(3, TabBarResolver.class, "<init>", "<init>(Lcom/allevan/lorroren/navigation/feature/FeatureResolver;Lcom/allevan/core/conditions/conditionchecker/ConditionChecker;Lcom/allevan/core/metrics/service/MappedMetadataService;)V", 0);
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        FeatureInitializerResolver featureResolver = (FeatureInitializerResolver) p1;
        ConditionSetEvaluator conditionChecker = (ConditionSetEvaluator) p2;
        MappedMetadataService mappedMetadataService = (MappedMetadataService) p3;
        Intrinsics.checkNotNullParameter(featureResolver, "p0");
        Intrinsics.checkNotNullParameter(conditionChecker, "p1");
        Intrinsics.checkNotNullParameter(mappedMetadataService, "p2");
        return new TabBarResolver(featureResolver, conditionChecker, mappedMetadataService);
    }
}
