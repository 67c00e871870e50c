/*
 * Factory behind the AssetsConfigurationHolder binding, which AssetsModule registers with
 * BindingKind.SINGLETON. Each call returns a new holder that has no dependencies; the resolver and
 * parameters it receives are only checked.
 */
package app.assets.setup;

import app.assets.AssetsConfigurationHolder;
import binding.ParametersHolder;
import resolution.ComponentResolver;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class AssetsManagerFactory extends Lambda implements Function2 {
    public static final AssetsManagerFactory INSTANCE = new AssetsManagerFactory();

    public AssetsManagerFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object params) {
        ComponentResolver componentResolver = (ComponentResolver) scope;
        ParametersHolder parametersHolder = (ParametersHolder) params;
        // Either argument being null throws here, before any holder is built, even though neither
        // argument is used afterwards.
        Intrinsics.checkNotNullParameter((Object) componentResolver, "$this$bindSingleton");
        Intrinsics.checkNotNullParameter((Object) parametersHolder, "it");
        return new AssetsConfigurationHolder();
    }
}
