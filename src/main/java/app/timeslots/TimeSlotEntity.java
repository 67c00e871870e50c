/*
 * An immutable time-slot row holding an id, the schedule item it belongs to, and the day, start
 * and end kept as text. Equality, hashing and the text form all use the same five fields.
 */
package app.timeslots;

import androidx.activity.i_2;

import androidx.appcompat.widget.l_2;

import j.g_2;
import kotlin.jvm.internal.Intrinsics;

public final class TimeSlotEntity {
    public final long id;
    public final long scheduleItemId;
    public final String dayOfEventText;
    public final String startDateText;
    public final String endDateText;

    public TimeSlotEntity(long id, long scheduleItemId, String dayOfEventText, String startDateText,
            String endDateText) {
        // Only dayOfEventText must be non-null; the start and end text may be null.
        Intrinsics.checkNotNullParameter(dayOfEventText, "dayOfEventText");
        this.id = id;
        this.scheduleItemId = scheduleItemId;
        this.dayOfEventText = dayOfEventText;
        this.startDateText = startDateText;
        this.endDateText = endDateText;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TimeSlotEntity)) {
            return false;
        }
        TimeSlotEntity other = (TimeSlotEntity) o;
        // All five fields must match. The text fields use a null-tolerant comparison, so two null
        // end texts count as equal.
        if (id != other.id) {
            return false;
        }
        if (scheduleItemId != other.scheduleItemId) {
            return false;
        }
        if (!Intrinsics.areEqual(dayOfEventText, other.dayOfEventText)) {
            return false;
        }
        if (!Intrinsics.areEqual(startDateText, other.startDateText)) {
            return false;
        }
        if (!Intrinsics.areEqual(endDateText, other.endDateText)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = Long.hashCode(id) * 31;
        int withScheduleItemId = g_2.a(scheduleItemId, result, 31);
        int withDayOfEvent = l_2.b(dayOfEventText, withScheduleItemId, 31);
        // A null start or end text adds 0, which keeps the hash consistent with equals treating
        // two nulls as equal.
        String startDateText = this.startDateText;
        int withStartDate = (withDayOfEvent + (startDateText == null ? 0 : startDateText.hashCode())) * 31;
        String endDateText = this.endDateText;
        return withStartDate + (endDateText != null ? endDateText.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // For id 1 and schedule item 2 the text begins TimeSlotEntity(id=1, scheduleItemId=2,
        // followed by the three text fields in order.
        return i_2.a(new StringBuilder("TimeSlotEntity(id=").append(id).append(", scheduleItemId=")
                .append(scheduleItemId).append(", dayOfEventText=").append(dayOfEventText)
                .append(", startDateText=").append(startDateText).append(", endDateText="), endDateText, ")");
    }
}
