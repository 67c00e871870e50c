/*
 * Orders timed schedule items by their time slot using Logger2.compareValues.
 */
package app.activities.tagfilter;

import app.support.Logger2;

import com.allevan.event.data.TimedScheduleItem;

import java.util.Comparator;

/**
 * Compares {@link TimedScheduleItem}s by their time slot.
 **/
public final class TimedScheduleItemComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // Any element that is not a TimedScheduleItem fails the cast with ClassCastException.
        return Logger2.compareValues(((TimedScheduleItem) first).timeSlot, ((TimedScheduleItem) second).timeSlot);
    }
}
