package core;

import app.support.AppUtils2;

import zk.AppCoroutineScope;

/**
 * The app-wide container, under the name the feature initializers use (see AppUtils2).
 */
public final class Dependencies {
    private Dependencies() {
    }

    public static AppCoroutineScope getResolver() {
        return AppUtils2.getResolver();
    }
}
