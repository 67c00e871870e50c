package lorroren.ui;

import app.localstorage.LocalStorageContainer;
import app.localstorage.LocalStorageKey;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.MapsKt;

public final class LayoutDataFactory extends Lambda<LayoutDataProvider> implements Function2<LocalStorageKey, LocalStorageContainer, LayoutDataProvider> {
    public LayoutDataFactory() {
        super(2);
    }

    @Override
    public final LayoutDataProvider invoke(LocalStorageKey localStorageKey, LocalStorageContainer localStorageContainer) {
        // The reader returns the decoded value through ThirdArgSelector, and the empty map becomes its
        // default.
        return new LayoutDataProvider(localStorageKey, localStorageContainer, ThirdArgSelector.INSTANCE, MapsKt.emptyMap());
    }
}
