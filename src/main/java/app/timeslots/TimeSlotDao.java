/*
 * Declares inserting time slots and reading those of one schedule item.
 */
package app.timeslots;

import java.util.ArrayList;
import java.util.List;

public interface TimeSlotDao {
    void insertTimeSlots(List<TimeSlotEntity> scheduleEntities);

    ArrayList getTimeSlotsForSchedule(long id);
}
