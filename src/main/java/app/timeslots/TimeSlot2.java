package app.timeslots;

/**
 * A TimeSlotEntity row as the joined schedule-item query reads it (androidx.appcompat.widget.m_2).
 * The three texts go, in this order, to TimeSlot(id, scheduleItemId, dayOfEvent, startDate,
 * endDate): start holds dayOfEvent, end holds startDate and timeZone holds endDate, the last two
 * may be null.
 */
public final class TimeSlot2 {
    public final long id;
    public final long scheduleItemId;
    public final String start;
    public final String end;
    public final String timeZone;

    public TimeSlot2(long id, long scheduleItemId, String start, String end, String timeZone) {
        this.id = id;
        this.scheduleItemId = scheduleItemId;
        this.start = start;
        this.end = end;
        this.timeZone = timeZone;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TimeSlot2 other)) {
            return false;
        }
        return id == other.id && scheduleItemId == other.scheduleItemId && java.util.Objects.equals(start, other.start)
                && java.util.Objects.equals(end, other.end) && java.util.Objects.equals(timeZone, other.timeZone);
    }

    @Override
    public final int hashCode() {
        return java.util.Objects.hash(id, scheduleItemId, start, end, timeZone);
    }

    @Override
    public final String toString() {
        return "TimeSlot2(id=" + id + ", scheduleItemId=" + scheduleItemId + ", start=" + start + ", end=" + end + ", timeZone=" + timeZone + ")";
    }
}
