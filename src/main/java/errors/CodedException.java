package errors;

/**
 * Kotlin's NoWhenBranchMatchedException under the name the JSON helpers throw it by; the int is
 * the shrinker's kind of the merged exception, as in q7.q_2.
 */
public class CodedException extends q7.q_2 {
    public CodedException(int kind) {
        super(kind);
    }
}
