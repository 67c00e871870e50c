/*
 * Registers three layout-data bindings, each built by its factory's shared INSTANCE. The
 * repository and the local storage are bound as providers, and the storage container as a
 * singleton. Tags chain them: the repository factory looks up the storage by
 * "LayoutDataLocalStorage", and the storage factory looks up the container by
 * "LayoutDataLocalStorageContainer". Renaming a tag here requires the same change in those
 * factories.
 */
package app.storage.datastore;

import app.di.DependencyAssembly;
import binding.BindingRegistrar;
import definition.BindingKind;
import resolution.ComponentResolver;
import app.localstorage.LocalStorage;
import app.localstorage.LocalStorageContainer;

import layoutdata.LayoutDataRepository;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;

public final class LayoutDataModule implements DependencyAssembly {
    @Override
    public final void resolve(ComponentResolver resolver) {
        // Only checks the resolver for null and resolves nothing itself.
        Intrinsics.checkNotNullParameter(resolver, "resolver");
    }

    @Override
    public final void register(BindingRegistrar registrar) {
        Intrinsics.checkNotNullParameter(registrar, "registrar");
        LayoutDataRepositoryFactory repositoryFactory = LayoutDataRepositoryFactory.INSTANCE;
        // Untagged bindings use Unit as their tag.
        kotlin.Unit noTag = Unit.INSTANCE;
        kotlin.reflect.KClass repositoryClass = Reflection.getOrCreateKotlinClass(LayoutDataRepository.class);
        BindingKind provider = BindingKind.PROVIDER;
        registrar.bind(repositoryClass, provider, noTag, repositoryFactory);
        LayoutDataSingletonFactory containerFactory = LayoutDataSingletonFactory.INSTANCE;
        // Singleton kind, unlike the other two bindings, so lookups under this tag share one
        // container from this registrar.
        registrar.bind(Reflection.getOrCreateKotlinClass(LocalStorageContainer.class), BindingKind.SINGLETON, "LayoutDataLocalStorageContainer", containerFactory);
        LayoutDataLocalStorageFactory storageFactory = LayoutDataLocalStorageFactory.INSTANCE;
        registrar.bind(Reflection.getOrCreateKotlinClass(LocalStorage.class), provider, "LayoutDataLocalStorage", storageFactory);
    }
}
