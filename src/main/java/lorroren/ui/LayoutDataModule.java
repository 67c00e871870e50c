/*
 * Storage scope whose single delegate reads through LayoutDataFactory and writes through
 * LayoutDataStorageFactory. Both sides store a map of Int keys to String values as JSON.
 */
package lorroren.ui;

import app.localstorage.InstallationStorage;
import app.localstorage.LocalStorageDelegate;
import app.localstorage.LocalStorageSubScope;
import reflection.PropertyReferences;

import kotlin.reflect.KProperty;

/**
 * Local storage sub-scope named "lorroRen" over installation storage, with a single delegated
 * property, layoutData.
 */
public final class LayoutDataModule extends LocalStorageSubScope {
    /**
     * Reflection reference for layoutData at index 0, matching the one delegate field below.
     */
    public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{PropertyReferences.create(LayoutDataModule.class, "layoutData", "getLayoutData()Lcom/allevan/core/localstorage/LocalStorageProperty;", 0)};
    public final LocalStorageDelegate layoutData$delegate;

    public LayoutDataModule(InstallationStorage installationStorage) {
        super("lorroRen", installationStorage);

        // The first factory builds the reader and the second builds the writer, each from a key
        // and a container.
        this.layoutData$delegate = new LocalStorageDelegate<>(new LayoutDataFactory(), LayoutDataStorageFactory.INSTANCE);
    }

}
