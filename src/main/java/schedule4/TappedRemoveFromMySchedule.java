/*
 * A value action asking to remove one item from My Schedule, carrying the item's id, name and
 * start time. ScheduleReducer turns these three fields, plus the screen name, into a
 * RemoveFromSchedule event. Equality, hashing and the text form are built from the same three
 * fields.
 */
package schedule4;

import com.allevan.event.scheduleItem.viewmodel.ScheduleAction;

import java.time.ZonedDateTime;
import java.util.Objects;

public final class TappedRemoveFromMySchedule extends ScheduleAction {
    public final long scheduleItemId;
    public final String itemName;
    public final ZonedDateTime startDateTime;

    public TappedRemoveFromMySchedule(long scheduleItemId, String itemName, ZonedDateTime startDateTime) {
        // A null name is rejected at once with a NullPointerException naming itemName, while a
        // null start time is accepted and handled by equals and hashCode.
        Objects.requireNonNull(itemName, "itemName");
        this.scheduleItemId = scheduleItemId;
        this.itemName = itemName;
        this.startDateTime = startDateTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TappedRemoveFromMySchedule)) return false;
        TappedRemoveFromMySchedule that = (TappedRemoveFromMySchedule) o;
        return scheduleItemId == that.scheduleItemId
                && itemName.equals(that.itemName)
                && java.util.Objects.equals(startDateTime, that.startDateTime);
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds the upper and lower 32 bits of the id together, and a null start
        // time adds 0.
        int result = Long.hashCode(scheduleItemId);
        result = 31 * result + itemName.hashCode();
        result = 31 * result + (startDateTime != null ? startDateTime.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "TappedRemoveFromMySchedule(" +
                "scheduleItemId=" + scheduleItemId +
                ", itemName=" + itemName +
                ", startDateTime=" + startDateTime +
                ')';
    }
}
