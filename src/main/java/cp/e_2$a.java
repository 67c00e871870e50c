/*
 * Iterates an e_2 sequence by taking the iterator it returns once and passing hasNext and next to
 * it unchanged.
 */
package cp;

import java.util.Iterator;

/**
 * Joins the iterator of kotlin.sequences.FilteringSequence.
 */
public final class e_2$a<T> implements Iterator<T> {
    private final Iterator<T> iterator;

    public e_2$a(e_2<T> sequence) {
        this.iterator = sequence.iterator();
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public T next() {
        return iterator.next();
    }
}
