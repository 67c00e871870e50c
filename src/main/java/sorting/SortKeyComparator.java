/*
 * Orders FilteringBarData.Filter objects by their index through Logger2.compareValues, and
 * elements of any other type fail the cast.
 */
package sorting;

import app.support.Logger2;

import java.util.Comparator;

import filtering.FilteringBarData;

public final class SortKeyComparator<T>
implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return Logger2.compareValues(((FilteringBarData.Filter)first).index, ((FilteringBarData.Filter)second).index);
    }
}
