/*
 * Supplies the insert statement for TimeSlotEntity rows and binds one entity's five fields to its
 * placeholders, in the order the column list gives.
 */
package app.timeslots;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class TimeSlotInsertAdapter extends EntityInsertionAdapter {

    public TimeSlotInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // With OR ABORT, a constraint violation such as a duplicate key fails the statement
        // instead of replacing or skipping the row.
        return "INSERT OR ABORT INTO `TimeSlotEntity` (`id`,`scheduleItemId`,`dayOfEvent`,`startDate`,`endDate`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object value) {
        // Placeholders count from 1 and follow the column list: id, scheduleItemId, dayOfEvent,
        // startDate, endDate.
        TimeSlotEntity entity = (TimeSlotEntity) value;
        statement.bindLong(1, entity.id);
        statement.bindLong(2, entity.scheduleItemId);
        String dayOfEventText = entity.dayOfEventText;
        // Each absent text field is bound as SQL NULL, so the row stores NULL rather than text.
        if (dayOfEventText == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, dayOfEventText);
        }
        String startDateText = entity.startDateText;
        if (startDateText == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, startDateText);
        }
        String endDateText = entity.endDateText;
        if (endDateText == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, endDateText);
        }
    }
}
