package lm;

import kotlin.jvm.functions.Function2;

/**
 * Joins kotlin.jvm.functions.Function2; L is its invoke.
 */
public interface p_2<P1, P2, R> extends Function2<P1, P2, R> {
    R L(P1 p1, P2 p2);

    @Override
    default R invoke(P1 p1, P2 p2) {
        return L(p1, p2);
    }
}
