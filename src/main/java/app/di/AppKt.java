package app.di;

import zk.AppCoroutineScope;

/**
 * Another name of the app-wide DI container accessor (app.support.ModuleSorterHolder.resolver()).
 */
public final class AppKt {
    private AppKt() {
    }

    public static AppCoroutineScope getApp() {
        return AppCoroutineScope.current();
    }
}
