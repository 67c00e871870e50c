package app.support;

/**
 * One Google Analytics measurement flag, read anew on each call.
 */
public interface ValueSource {
    Object getValue();
}
