package app.support;

import zk.AppCoroutineScope;
import zk.BuildHelper;

/**
 * Holds the BuildHelper of the running Application.
 */
public final class ModuleSorterHolder {
    public static BuildHelper instance;

    private ModuleSorterHolder() {
    }

    /**
     * The app-wide container; throws before the Application has set the holder.
     */
    public static AppCoroutineScope resolver() {
        BuildHelper helper = instance;
        if (helper == null) {
            throw new IllegalStateException("The DI container has not been set up");
        }
        return helper.resolver();
    }
}
