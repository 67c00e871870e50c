/*
 * Compares two elements by the order values of the MapLocation objects they hold.
 */
package app.maps;

import app.locations.MapLocation;

import comparisons.OrderComparator;

import java.util.Comparator;

// Orders locations by their order value
public final class SortIndexComparator<T> implements Comparator<T> {
    /**
     * Receives the two order values in the same argument order as compare receives the elements.
     */
    public final Comparator<Integer> delegate;

    public SortIndexComparator(final OrderComparator delegate) {
        this.delegate = delegate;
    }

    @Override
    public int compare(final T t, final T t2) {
        // Both arguments are cast to MapLocation, so any other element type throws
        // ClassCastException.
        return this.delegate.compare(((MapLocation)t).order, ((MapLocation)t2).order);
    }
}
