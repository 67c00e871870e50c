package app.support;

import zk.AppCoroutineScope;

/**
 * Another name of the app-wide DI container accessor (app.support.ModuleSorterHolder.resolver()).
 */
public final class ServiceLocatorKt {
    private ServiceLocatorKt() {
    }

    public static AppCoroutineScope getApp() {
        return AppCoroutineScope.current();
    }
}
