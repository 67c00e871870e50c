package b6;

import zk.AppCoroutineScope;

/**
 * Another name of the app-wide DI container accessor (app.support.ModuleSorterHolder.resolver()).
 */
public final class y_2 {
    private y_2() {
    }

    public static AppCoroutineScope l() {
        return AppCoroutineScope.current();
    }
}
