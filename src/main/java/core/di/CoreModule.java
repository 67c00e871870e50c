/*
 * Declares the core localization bindings: register maps four keys to the resolver lambdas in this
 * package. TranslationRepository is a singleton built by JsonResolver. The StringResolver and both
 * translation loaders are providers that pull TranslationRepository back out of the container, so
 * the singleton binding has to be available whenever those providers are invoked.
 */
package core.di;

import kotlin.Unit;
import binding.BindingRegistrar;
import definition.BindingKind;
import app.di.DependencyAssembly;
import localization.JsonTranslationLoader;
import localization.LocalStorageTranslationLoader;
import resolution.ComponentResolver;
import app.localization.StringResolver;
import translation.TranslationRepository;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class CoreModule implements DependencyAssembly {

    @Override
    public final void resolve(ComponentResolver resolver) {
        Intrinsics.checkNotNullParameter(resolver, "resolver");
    }
    
    @Override
    public final void register(BindingRegistrar registrar) {
        Intrinsics.checkNotNullParameter(registrar, "registrar");
        registrar.bind(Reflection.getOrCreateKotlinClass(TranslationRepository.class),
            BindingKind.SINGLETON,
            Unit.INSTANCE,
            new JsonResolver());
        registrar.bind(Reflection.getOrCreateKotlinClass(StringResolver.class),
            BindingKind.PROVIDER,
            Unit.INSTANCE,
            new ContextRepositoryResolver());
        // The two loaders are told apart by the string qualifiers "recipe" and "recipeOverride",
        // and lookups must pass the same qualifier. The other two bindings use Unit.
        registrar.bind(Reflection.getOrCreateKotlinClass(JsonTranslationLoader.class),
            BindingKind.PROVIDER,
            "recipe",
            new JsonRepositoryResolver());
        registrar.bind(Reflection.getOrCreateKotlinClass(LocalStorageTranslationLoader.class),
            BindingKind.PROVIDER,
            "recipeOverride",
            new ContextJsonRepositoryResolver());
    }
}
