package app.parser;

/**
 * Error produced when attempting to read past the end of the available input.
 */
public final class EndOfInputError extends ParseError {
    public static final EndOfInputError INSTANCE = new EndOfInputError();

    /**
     * Equality is by type, so any EndOfInputError equals INSTANCE. The hash is constant to match.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof EndOfInputError;
    }

    public final int hashCode() {
        return 235701574;
    }

    public final String toString() {
        return "EOF";
    }
}
