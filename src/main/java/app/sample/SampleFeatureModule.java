/*
 * Dependency module for the sample feature. Registration binds SampleFeature.KEY to a factory that
 * builds the feature, while resolve only checks its argument.
 */
package app.sample;

import app.di.DependencyAssembly;
import binding.BindingRegistrar;
import injection.DiHelper;
import resolution.ComponentResolver;

import kotlin.jvm.internal.Intrinsics;

public final class SampleFeatureModule implements DependencyAssembly {

    @Override
    public final void resolve(final ComponentResolver resolver) {
        Intrinsics.checkNotNullParameter(resolver, "resolver");
    }

    @Override
    public final void register(final BindingRegistrar registrar) {
        Intrinsics.checkNotNullParameter(registrar, "registrar");
        DiHelper.register(registrar, SampleFeature.KEY, new SampleFeatureFactory());
    }
}
