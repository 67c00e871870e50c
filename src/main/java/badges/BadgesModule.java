/*
 * Registers the badges feature with the dependency container. It adds provider bindings for the
 * image loader, the directory string, the API service and the badge store, a feature binding for
 * the initializer, and a ViewModel binding. resolve only checks its argument for null and does
 * nothing else.
 */
package badges;

import androidx.lifecycle.ViewModel;

import app.di.DependencyAssembly;

import app.badges.BadgeStore;
import badgedata.BadgesApiService;
import app.badges.BadgeImageLoader;

import binding.BindingRegistrar;

import com.allevan.pelvalia.badges.initializer.BadgesInitializer;

import injection.DiHelper;

import definition.BindingKind;

import resolution.ComponentResolver;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;

public final class BadgesModule implements DependencyAssembly {
    public static final BadgesModuleCompanion Companion = new BadgesModuleCompanion();

    @Override
    public final void resolve(ComponentResolver resolver) {
        Intrinsics.checkNotNullParameter(resolver, "resolver");
    }

    @Override
    public final void register(BindingRegistrar registrar) {
        Intrinsics.checkNotNullParameter(registrar, "registrar");

        registrar.bind(Reflection.getOrCreateKotlinClass(BadgeImageLoader.class), BindingKind.PROVIDER, Unit.INSTANCE, RepositoryProvider.INSTANCE);
        // This String binding uses the "badges" qualifier, and DataProvider, LocalProvider and
        // RepositoryProvider all ask for exactly that qualifier, so renaming it on one side alone
        // breaks their lookups.
        registrar.bind(Reflection.getOrCreateKotlinClass(String.class), BindingKind.PROVIDER, "badges", DirectoryProvider.INSTANCE);
        registrar.bind(Reflection.getOrCreateKotlinClass(BadgesApiService.class), BindingKind.PROVIDER, Unit.INSTANCE, DataProvider.INSTANCE);
        registrar.bind(Reflection.getOrCreateKotlinClass(BadgeStore.class), BindingKind.PROVIDER, Unit.INSTANCE, LocalProvider.INSTANCE);

        BadgesInitializer.Companion.getClass();
        DiHelper.bindFeature(registrar, BadgesInitializer.FEATURE_KEY, FeatureProvider.INSTANCE);

        RepositoryFactory repositoryFactory = RepositoryFactory.INSTANCE;
        RepositoryInitializer repositoryInitializer = new RepositoryInitializer();

        // The ViewModel binding is qualified by the BadgesViewModel class, and its provider
        // delegates to RepositoryInitializer, which builds the view model from the bound
        // BadgeImageLoader.
        registrar.bind(Reflection.getOrCreateKotlinClass(ViewModel.class), BindingKind.PROVIDER, BadgesViewModel.class, new ViewModelProviderWrapper(repositoryInitializer));
    }

    public static final class BadgesModuleCompanion {}
}
