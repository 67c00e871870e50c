package app.support;

import zk.AppCoroutineScope;

/**
 * Another name of the app-wide DI container accessor (app.support.ModuleSorterHolder.resolver()).
 */
public final class AppGraph {
    private AppGraph() {
    }

    public static AppCoroutineScope current() {
        return AppCoroutineScope.current();
    }
}
