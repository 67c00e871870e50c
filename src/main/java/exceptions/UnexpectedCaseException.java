package exceptions;

/**
 * Thrown where a when over an enum meets a value it has no branch for; the number tells the branch
 * that was reached.
 */
public final class UnexpectedCaseException extends RuntimeException {
    public UnexpectedCaseException(int branch) {
        super("Unexpected case " + branch);
    }
}
