package condition;

/**
 * Thrown when a condition that needs parameters is checked without any.
 */
public final class MissingMetadataException extends RuntimeException {
    public static final MissingMetadataException INSTANCE = new MissingMetadataException();

    private MissingMetadataException() {
        super("The condition has no parameters");
    }
}
