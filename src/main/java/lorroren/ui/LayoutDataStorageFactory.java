/*
 * Shared two-argument factory that LayoutDataModule gives its delegate as the writer side. From a
 * key and a container, it returns a LocalStorageWriter bound to both.
 */
package lorroren.ui;

import app.localstorage.LocalStorageContainer;
import app.localstorage.LocalStorageKey;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class LayoutDataStorageFactory extends Lambda<LocalStorageWriter> implements Function2<LocalStorageKey, LocalStorageContainer, LocalStorageWriter> {
    public static final LayoutDataStorageFactory INSTANCE = new LayoutDataStorageFactory();

    public LayoutDataStorageFactory() {
        super(2);
    }

    @Override
    public final LocalStorageWriter invoke(LocalStorageKey localStorageKey, LocalStorageContainer localStorageContainer) {
        return new LocalStorageWriter(localStorageContainer, localStorageKey);
    }
}
