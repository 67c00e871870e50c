package condition;

/**
 * Thrown when a condition's parameters do not decode to what the condition expects (a missing or
 * unknown field, or a value of the wrong type).
 */
public final class UnknownFieldException extends RuntimeException {
    /**
     * Where in the parameters the failure was found; 0 when it is not known.
     */
    public final int position;

    public UnknownFieldException(String message, int position) {
        super(message);
        this.position = position;
    }
}
