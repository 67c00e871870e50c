package core;

import app.support.Logger2;

/**
 * Logging as the feature initializers call it (see Logger2.logError): the message, an optional
 * throwable, format arguments and the caller's default-argument mask.
 */
public final class CoreExtensions {
    private CoreExtensions() {
    }

    public static void log(gl.b_2 logger, String message, Throwable throwable, Object[] args, int mask) {
        Logger2.logError(logger, message, throwable, args, mask);
    }
}
