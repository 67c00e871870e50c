/*
 * Joined row pairing a schedule item with its time slot and an optional stage, with value equality
 * and hashing over all three.
 */
package schedule3;

import app.schedule.ScheduleItemEntity;

import app.timeslots.TimeSlot2;

import stages.StageEntity;
import kotlin.jvm.internal.Intrinsics;

public final class ScheduleItemTimeSlotStage {
    public final ScheduleItemEntity _scheduleItem;
    public final TimeSlot2 _timeSlot;
    public final StageEntity _stage;

    public ScheduleItemTimeSlotStage(ScheduleItemEntity scheduleItem, TimeSlot2 timeSlot, StageEntity stage) {
        // Schedule item and time slot must be non-null or construction throws here; stage is left
        // unchecked and may be null.
        Intrinsics.checkNotNullParameter(scheduleItem, "scheduleItem");
        Intrinsics.checkNotNullParameter(timeSlot, "timeSlot");
        this._scheduleItem = scheduleItem;
        this._timeSlot = timeSlot;
        this._stage = stage;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScheduleItemTimeSlotStage scheduleItemTimeSlotStage)) {
            return false;
        }
        return Intrinsics.areEqual(this._scheduleItem, scheduleItemTimeSlotStage._scheduleItem) && Intrinsics.areEqual(this._timeSlot, scheduleItemTimeSlotStage._timeSlot) && Intrinsics.areEqual(this._stage, scheduleItemTimeSlotStage._stage);
    }

    @Override
    public final int hashCode() {
        // Example: with no stage the hash is (scheduleItem.hashCode() * 31 + timeSlot.hashCode())
        // * 31, because a null stage adds 0.
        int hashCode = ((this._scheduleItem.hashCode() * 31) + this._timeSlot.hashCode()) * 31;
        StageEntity stageEntity = this._stage;
        return hashCode + (stageEntity == null ? 0 : stageEntity.hashCode());
    }

    @Override
    public final String toString() {
        // The printed label is ScheduleItemTimeSlotStageJoined, not the class name, which matters
        // when searching logs for these rows.
        return "ScheduleItemTimeSlotStageJoined(scheduleItem=" + this._scheduleItem + ", timeSlot=" + this._timeSlot + ", stage=" + this._stage + ")";
    }
}
