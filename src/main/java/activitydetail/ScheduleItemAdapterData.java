/*
 * Wraps one schedule entry with two display flags, one for showing its time and one for its title,
 * and gives the wrapper value equality so list diffing can tell when a row must be redrawn. Two
 * instances are equal only when the entry and both flags match.
 */
package activitydetail;

import kotlin.jvm.internal.Intrinsics;

import schedule.ScheduleItemData;

public final class ScheduleItemAdapterData {
    public final boolean showTime;
    public final boolean showTitle;
    public final ScheduleItemData scheduleItemData;

    /**
     * The entry must not be null, because hashCode calls it directly.
     */
    public ScheduleItemAdapterData(ScheduleItemData scheduleItemData, boolean showTime, boolean showTitle) {
        Intrinsics.checkNotNullParameter(scheduleItemData, "scheduleItemData");
        this.scheduleItemData = scheduleItemData;
        this.showTime = showTime;
        this.showTitle = showTitle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScheduleItemAdapterData)) {
            return false;
        }
        ScheduleItemAdapterData scheduleItemAdapterData = (ScheduleItemAdapterData) obj;
        if (!Intrinsics.areEqual(this.scheduleItemData, scheduleItemAdapterData.scheduleItemData) || this.showTime != scheduleItemAdapterData.showTime || this.showTitle != scheduleItemAdapterData.showTitle) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each flag adds 1 or 0 after a multiply by 31. For example, an entry hashing to 10 with
        // showTime true and showTitle false gives (310 + 1) * 31 + 0 = 9641.
        int hashCode = this.scheduleItemData.hashCode() * 31;
        int showTimeBit = this.showTime ? 1 : 0;
        int result = (hashCode + (showTimeBit != 0 ? 1 : showTimeBit)) * 31;
        int showTitleBit = this.showTitle ? 1 : 0;
        return result + (showTitleBit == 0 ? showTitleBit : 1);
    }

    @Override
    public final String toString() {
        return "ScheduleItemAdapterData(scheduleItemData=" + this.scheduleItemData + ", showTime=" + this.showTime + ", showTitle=" + this.showTitle + ")";
    }
}
