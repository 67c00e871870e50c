/*
 * Registers the assets bindings with a BindingRegistrar. There is one singleton
 * AssetsConfigurationHolder, plus provider bindings for RecipeHolder, RecipeOverrideHolder,
 * AssetsStorage and AssetsManager. Each bind call pairs a KClass, a kind, a qualifier and a
 * two-argument factory. The resolver later calls that factory with itself and a ParametersHolder,
 * and the providers pull their own dependencies from that resolver. RecipeHolder and
 * RecipeOverrideHolder carry the string qualifiers "recipe" and "recipeOverride"; every other
 * binding uses Unit.
 */
package app.assets.setup;

import app.assets.AssetsConfigurationHolder;
import app.assets.RecipeHolder;
import app.assets.RecipeOverrideHolder;
import app.assets.download.AssetsManager;
import app.assets.download.AssetsStorage;
import app.di.DependencyAssembly;
import binding.BindingRegistrar;
import resolution.ComponentResolver;
import definition.BindingKind;
import kotlin.Unit;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class AssetsModule implements DependencyAssembly {

    @Override
    public final void resolve(ComponentResolver resolver) {
        // This method only rejects a null resolver; all bindings are made in register.
        Intrinsics.checkNotNullParameter((Object) resolver, "resolver");
    }

    @Override
    public final void register(BindingRegistrar registrar) {
        Intrinsics.checkNotNullParameter((Object) registrar, "registrar");
        AssetsManagerFactory assetsManagerFactory = AssetsManagerFactory.INSTANCE;
        // Only the configuration holder is bound as a singleton; Unit serves as the default
        // qualifier here and again for AssetsManager at the end.
        BindingKind bindingKind = BindingKind.SINGLETON;
        Object defaultQualifier = Unit.INSTANCE;
        KClass configurationClass = Reflection.getOrCreateKotlinClass(AssetsConfigurationHolder.class);
        registrar.bind(configurationClass, bindingKind, defaultQualifier, assetsManagerFactory);
        RecipeHolderFactory recipeHolderFactory = RecipeHolderFactory.INSTANCE;
        // From here on the kind stays PROVIDER, so the RecipeOverrideHolder, AssetsStorage and
        // AssetsManager bindings below reuse it.
        bindingKind = BindingKind.PROVIDER;
        String qualifier = "recipe";
        // This binding uses the "recipe" qualifier rather than Unit. Its RecipeProvider reads an
        // AssetsManager and an AssetsConfigurationHolder from the resolver.
        registrar.bind(Reflection.getOrCreateKotlinClass(RecipeHolder.class), bindingKind, (Object) qualifier, new RecipeProvider());
        KClass recipeOverrideClass = Reflection.getOrCreateKotlinClass(RecipeOverrideHolder.class);
        ContextRecipeFactory contextRecipeFactory = ContextRecipeFactory.INSTANCE;
        qualifier = "recipeOverride";
        // This binding uses the "recipeOverride" qualifier. RecipeOverrideProvider additionally
        // needs a Context from the resolver.
        registrar.bind(recipeOverrideClass, bindingKind, (Object) qualifier, new RecipeOverrideProvider());
        StorageRecipeFactory storageRecipeFactory = StorageRecipeFactory.INSTANCE;
        bindingKind = BindingKind.PROVIDER;
        Object storageQualifier = Unit.INSTANCE;
        registrar.bind(Reflection.getOrCreateKotlinClass(AssetsStorage.class), bindingKind, storageQualifier, new StorageRecipeProvider());
        ProviderFactory providerFactory = ProviderFactory.INSTANCE;
        // This binding pairs the Unit qualifier captured at the top with the PROVIDER kind set
        // above. ProviderFactory builds a DefaultAssetsManager for it.
        registrar.bind(Reflection.getOrCreateKotlinClass(AssetsManager.class), bindingKind, defaultQualifier, providerFactory);
    }
}
