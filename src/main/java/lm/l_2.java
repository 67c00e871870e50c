package lm;

import kotlin.jvm.functions.Function1;

/**
 * Joins kotlin.jvm.functions.Function1; O is its invoke.
 */
public interface l_2<P1, R> extends Function1<P1, R> {
    R O(P1 p1);

    @Override
    default R invoke(P1 p1) {
        return O(p1);
    }
}
