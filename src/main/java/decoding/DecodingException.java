package decoding;

/**
 * A failure while decoding a fetched body into its type. Any other failure of the fetch reaches
 * the caller wrapped in a {@link Wrapped}.
 */
public class DecodingException extends RuntimeException {

    public DecodingException(String message, Throwable cause) {
        super(message, cause);
    }

    /** Another failure of the fetch or decode (its cause may be null). */
    public static final class Wrapped extends DecodingException {
        public Wrapped(Throwable cause) {
            super("Decoding failed" + (cause == null ? "" : ": " + cause), cause);
        }
    }
}
