/*
 * Maps a sequence lazily through a transformer by wrapping Kotlin's TransformingSequence. The
 * transformer runs on an element only when the iterator's next call reaches it.
 */
package cp;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.TransformingSequence;

/**
 * Joins kotlin.sequences.TransformingSequence (the result of Sequence.map).
 */
public final class w_2<T, R> implements Sequence<R> {
    private final Sequence<R> sequence;

    public w_2(Sequence<? extends T> sequence, Function1<? super T, ? extends R> transformer) {
        this.sequence = new TransformingSequence<T, R>(sequence, transformer);
    }

    @Override
    public Iterator<R> iterator() {
        return sequence.iterator();
    }
}
