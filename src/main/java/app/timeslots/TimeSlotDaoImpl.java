/*
 * Data access for time slots on a Room database. Inserts go through the adapter built from the
 * same database, inside one transaction. Reads run a bound query and turn each cursor row into a
 * TimeSlotEntity. Both methods first assert that they aren't running inside a suspending
 * transaction.
 */
package app.timeslots;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

public final class TimeSlotDaoImpl implements TimeSlotDao {
    public final RoomDatabase database;
    public final TimeSlotInsertAdapter insertAdapter;

    public TimeSlotDaoImpl(RoomDatabase database) {
        this.database = database;
        insertAdapter = new TimeSlotInsertAdapter(database);
    }

    @Override
    public final void insertTimeSlots(List<TimeSlotEntity> scheduleEntities) {
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        // All entities go in one transaction: if any insert throws, setTransactionSuccessful is
        // skipped and endTransaction rolls the whole batch back.
        database.beginTransaction();
        try {
            insertAdapter.insert(scheduleEntities);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final ArrayList getTimeSlotsForSchedule(long id) {
        // LIKE compares the bound number as text, and digits carry no wildcards. So id 42 matches
        // only rows whose scheduleItemId is 42.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM TimeSlotEntity WHERE scheduleItemId LIKE ?", 1);
        statement.bindLong(1, id);
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, statement, false);
        ArrayList<TimeSlotEntity> result;
        try {
            // Column indexes are looked up once, before the loop, and a missing column throws
            // before any row is read.
            int cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int cursorIndexOfScheduleItemId = CursorUtil.getColumnIndexOrThrow(cursor, "scheduleItemId");
            int cursorIndexOfDayOfEventText = CursorUtil.getColumnIndexOrThrow(cursor, "dayOfEvent");
            int cursorIndexOfStartDateText = CursorUtil.getColumnIndexOrThrow(cursor, "startDate");
            int cursorIndexOfEndDateText = CursorUtil.getColumnIndexOrThrow(cursor, "endDate");
            // Sized to the row count; no rows gives an empty list, not null.
            result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                long tmpId = cursor.getLong(cursorIndexOfId);
                long tmpScheduleItemId = cursor.getLong(cursorIndexOfScheduleItemId);
                // A NULL column becomes a null string. For dayOfEvent that makes the
                // TimeSlotEntity constructor throw, since it requires that text.
                String tmpDayOfEventText = cursor.isNull(cursorIndexOfDayOfEventText) ? null
                        : cursor.getString(cursorIndexOfDayOfEventText);
                String tmpStartDateText = cursor.isNull(cursorIndexOfStartDateText) ? null
                        : cursor.getString(cursorIndexOfStartDateText);
                String tmpEndDateText = cursor.isNull(cursorIndexOfEndDateText) ? null
                        : cursor.getString(cursorIndexOfEndDateText);
                result.add(new TimeSlotEntity(tmpId, tmpScheduleItemId, tmpDayOfEventText, tmpStartDateText,
                        tmpEndDateText));
            }
        } finally {
            // The cursor is closed and the query released back to Room even when reading a row
            // throws.
            cursor.close();
            statement.release();
        }
        return result;
    }
}
