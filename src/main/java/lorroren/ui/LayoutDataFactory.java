package lorroren.ui;

import app.localstorage.LocalStorageContainer;
import app.localstorage.LocalStorageKey;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class LayoutDataFactory extends Lambda<LayoutDataProvider> implements Function2<LocalStorageKey, LocalStorageContainer, LayoutDataProvider> {
    public LayoutDataFactory() {
        super(2);
    }

    @Override
    public final LayoutDataProvider invoke(LocalStorageKey localStorageKey, LocalStorageContainer localStorageContainer) {
        // The reader returns the decoded value through ThirdArgSelector, and am.a0_2.u becomes its
        // default.
        return new LayoutDataProvider(localStorageKey, localStorageContainer, ThirdArgSelector.INSTANCE, am.a0_2.u);
    }
}
