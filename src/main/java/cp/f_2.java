/*
 * Appends one element after a sequence through Kotlin's Sequence.plus. Iteration yields every
 * element of the source, then the added element.
 */
package cp;

import java.util.Iterator;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/**
 * Joins kotlin.sequences.FlatteningSequence as Sequence.plus(element) builds it.
 */
public final class f_2<T> implements Sequence<T> {
    private final Sequence<T> sequence;

    public f_2(Sequence<? extends T> sequence, T element) {
        this.sequence = SequencesKt.plus(sequence, element);
    }

    @Override
    public Iterator<T> iterator() {
        return sequence.iterator();
    }
}
