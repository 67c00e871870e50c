package callbacks;

/**
 * Joins kotlin.jvm.functions.Function1 (a callback handed one value).
 */
public interface CompletionCallback<P, R> extends kotlin.jvm.functions.Function1<P, R> {
}
