/*
 * Two-argument provider function that builds a new DIFeatureResolver on every invocation;
 * NavigationFeature registers it as the PROVIDER binding for FeatureInitializerResolver.
 */
package lorroren.navigation;

import binding.ParametersHolder;

import resolution.ComponentResolver;

import com.allevan.lorroren.navigation.feature.DIFeatureResolver;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DIFeatureResolverFactory extends Lambda<DIFeatureResolver> implements Function2<ComponentResolver, ParametersHolder, DIFeatureResolver> {
    public DIFeatureResolverFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final DIFeatureResolver invoke(ComponentResolver componentResolver, ParametersHolder parametersHolder) {
        // Both arguments must be non-null or Intrinsics throws, even though neither is read when
        // the resolver is built.
        Intrinsics.checkNotNullParameter(componentResolver, "$this$null");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        return new DIFeatureResolver();
    }
}
