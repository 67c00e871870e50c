package support;

import zk.AppCoroutineScope;

/**
 * Another name of the app-wide DI container accessor (app.support.ModuleSorterHolder.resolver()).
 */
public final class ServiceLocator {
    private ServiceLocator() {
    }

    public static AppCoroutineScope getResolver() {
        return AppCoroutineScope.current();
    }

    public static AppCoroutineScope getScope() {
        return AppCoroutineScope.current();
    }
}
