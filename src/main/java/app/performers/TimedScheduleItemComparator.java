/*
 * Sorts schedule items by their timeSlot field alone, so items with equal slots compare as equal.
 */
package app.performers;

import com.allevan.event.data.TimedScheduleItem;

import common.Logger;

import java.util.Comparator;

/**
 * Comparator to order {@link TimedScheduleItem}s.
 */
public final class TimedScheduleItemComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        // Both arguments are cast to TimedScheduleItem, so any other type throws
        // ClassCastException.
        return Logger.compareValues(((TimedScheduleItem) a).timeSlot, ((TimedScheduleItem) b).timeSlot);
    }
}
