/*
 * Static entry points that build the wrapper sequences: G0 maps each element through transform
 * with w_2, and I0 appends one element with f_2.
 */
package cp;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

/**
 * Joins kotlin.sequences.SequencesKt: G0 is map, I0 is plus(element).
 */
public final class u_2 {
    private u_2() {
    }

    public static <T, R> w_2<T, R> G0(Sequence<? extends T> sequence, Function1<? super T, ? extends R> transform) {
        return new w_2<T, R>(sequence, transform);
    }

    public static <T> f_2<T> I0(Sequence<? extends T> sequence, T element) {
        return new f_2<T>(sequence, element);
    }
}
