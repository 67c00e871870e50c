package support;

import zk.AppCoroutineScope;

/**
 * Another name of the app-wide DI container accessor (app.support.ModuleSorterHolder.resolver()).
 */
public final class Core {
    private Core() {
    }

    public static AppCoroutineScope getApp() {
        return AppCoroutineScope.current();
    }
}
