package hl;

/**
 * A log sink of the app's logger (app.support.Logger2). The app's sinks are il.Initializer
 * subclasses, kept in hl.Registry.plugins.
 */
public interface Plugin {
    void log(gl.a_2 level, String message, String tag, Throwable throwable);
}
