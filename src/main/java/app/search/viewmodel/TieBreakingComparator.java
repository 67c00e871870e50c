/*
 * Compares Pair values with the given comparator and, only on a tie, by the normalized title of
 * the SearchEntry in each pair's second component via Logger2.compare. With PairSecondComparator,
 * pairs with a higher first component come first, and pairs with equal first components fall back
 * to title order.
 */
package app.search.viewmodel;

import app.support.Logger2;

import com.allevan.lorroren.search.logic.SearchEntry;

import java.util.Comparator;

import kotlin.Pair;

public final class TieBreakingComparator<T> implements Comparator<T> {

    public final Comparator comparator;

    public TieBreakingComparator(PairSecondComparator comparator) {
        this.comparator = comparator;
    }

    @Override
    public final int compare(Object left, Object right) {
        int iCompare = this.comparator.compare(left, right);
        return iCompare == 0 ? Logger2.compare(((SearchEntry) ((Pair) left).getSecond()).viewData.getNormalizedTitle(), ((SearchEntry) ((Pair) right).getSecond()).viewData.getNormalizedTitle()) : iCompare;
    }
}
