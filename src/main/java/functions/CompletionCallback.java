package functions;

import kotlin.jvm.functions.Function1;

/**
 * Joins kotlin.jvm.functions.Function1 (a one-argument callback).
 */
public interface CompletionCallback<P1, R> extends Function1<P1, R> {
}
