package app.secrets;

/**
 * Extends Throwable directly, so catch (Exception) blocks never catch it.
 */
public final class SecretsException extends Throwable {

    /**
     * @param message A message describing the error.
     */
    public SecretsException(final String message) {
        super(message, null);
    }
}
