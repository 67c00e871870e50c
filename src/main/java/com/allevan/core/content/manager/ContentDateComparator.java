/*
 * Supplies an ordering of Content objects by their version field for use in sorting.
 */
package com.allevan.core.content.manager;

import java.util.Comparator;

import support.Comparisons;

// Orders contents by descending version.
public final class ContentDateComparator<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        // The arguments are swapped to reverse the natural order; both must be Content or the
        // casts throw ClassCastException.
        return Comparisons.compareValues(((Content) t2).version, ((Content) t).version);
    }
}
