package app.search.viewmodel;

import app.support.Logger2;

import java.util.Comparator;

import kotlin.Pair;

/**
 * Both arguments must be Pairs with mutually Comparable first components. Anything else throws
 * ClassCastException.
 */
public final class PairSecondComparator<T> implements Comparator<T> {
    // Orders pairs by their first component, highest first
    @Override
    public final int compare(Object left, Object right) {
        return Logger2.compare((Comparable) ((Pair) right).getFirst(), (Comparable) ((Pair) left).getFirst());
    }
}
