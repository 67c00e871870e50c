package app.timeslots;

/**
 * A TimeSlotEntity row as the joined schedule-item query reads it (androidx.appcompat.widget.m_2):
 * the texts of its day of event, start date and end date (the last two may be null), which
 * TimeSlot parses.
 */
public final class TimeSlot2 {
    public final long id;
    public final long scheduleItemId;
    public final String dayOfEvent;
    public final String startDate;
    public final String endDate;

    public TimeSlot2(long id, long scheduleItemId, String dayOfEvent, String startDate, String endDate) {
        this.id = id;
        this.scheduleItemId = scheduleItemId;
        this.dayOfEvent = dayOfEvent;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TimeSlot2 other)) {
            return false;
        }
        return id == other.id && scheduleItemId == other.scheduleItemId && java.util.Objects.equals(dayOfEvent, other.dayOfEvent)
                && java.util.Objects.equals(startDate, other.startDate) && java.util.Objects.equals(endDate, other.endDate);
    }

    @Override
    public final int hashCode() {
        return java.util.Objects.hash(id, scheduleItemId, dayOfEvent, startDate, endDate);
    }

    @Override
    public final String toString() {
        return "TimeSlot2(id=" + id + ", scheduleItemId=" + scheduleItemId + ", dayOfEvent=" + dayOfEvent + ", startDate=" + startDate + ", endDate=" + endDate + ")";
    }
}
