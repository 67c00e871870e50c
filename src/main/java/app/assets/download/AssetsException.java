/*
 * Errors raised by the asset code, each with a fixed message. The base type extends Throwable
 * directly, so a catch of Exception does not catch these.
 */
package app.assets.download;

public abstract class AssetsException extends Throwable {
    public AssetsException() {
        // The cause is explicitly null, so getCause returns null for every subclass.
        super((Throwable) null);
    }

    public static final class NoPlaceholderException extends AssetsException {
        @Override
        public final String getMessage() {
            return "[AssetsManager] Can't find any placeholder.";
        }
    }

    public static final class NotConfiguredException extends AssetsException {
        @Override
        public final String getMessage() {
            return "[AssetsManager] Can't access assets without configuration.";
        }
    }
}
