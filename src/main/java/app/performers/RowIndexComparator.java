/*
 * Primary comparator for performer cards, used inside NameTieBreakComparator; it takes each card's
 * order value and delegates the comparison to the supplied comparator.
 */
package app.performers;

import cm.c_2;

import java.util.Comparator;

import widgetcollection.CollectionItem;

/**
 * Compares two performer cards by their order.
 */
public final class RowIndexComparator<T> implements Comparator {
    public final Comparator comparator;

    public RowIndexComparator(c_2 comparator) {
        this.comparator = comparator;
    }

    @Override
    public final int compare(Object a, Object b) {
        Integer startTime = ((CollectionItem.Card) a).order;
        Integer endTime = ((CollectionItem.Card) b).order;
        // The order values are Integer objects and may be null; how they rank is left to the
        // wrapped comparator.
        return this.comparator.compare(startTime, endTime);
    }
}
