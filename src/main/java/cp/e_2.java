/*
 * Keeps the elements of a sequence whose predicate result equals sendWhen, by wrapping Kotlin's
 * FilteringSequence. Each iterator call asks that FilteringSequence for a new iterator.
 */
package cp;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.FilteringSequence;
import kotlin.sequences.Sequence;

/**
 * Joins kotlin.sequences.FilteringSequence: keeps the elements whose predicate result equals
 * sendWhen.
 */
public final class e_2<T> implements Sequence<T> {
    private final Sequence<T> sequence;

    public e_2(Sequence<? extends T> sequence, boolean sendWhen, Function1<? super T, Boolean> predicate) {
        // For example, sendWhen false with a predicate that returns true for null keeps only the
        // non-null elements.
        this.sequence = new FilteringSequence<T>(sequence, sendWhen, predicate);
    }

    @Override
    public Iterator<T> iterator() {
        return sequence.iterator();
    }
}
