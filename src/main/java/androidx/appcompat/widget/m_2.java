// The shrinker's merged lambda group under the short name androidx.appcompat.widget.m_2. It carries
// EventDatabase_Impl's schedule-item query (schedule3.ScheduleItemQuery, built with the database):
// schedule items joined to their time slots and stages, read with Room. Call 5 is the geofencing
// remote-call body (addGeofences(GeofencingRequest, PendingIntent)), which reaches the location
// provider stand-in (locationimpl.LocationService); call 10 is the review-request completion
// listener (see onComplete).
package androidx.appcompat.widget;

import android.app.PendingIntent;
import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.ArrayList;
import java.util.List;

import app.schedule.ScheduleItemEntity;
import app.timeslots.TimeSlot2;
import converters.Converters;
import schedule3.ScheduleItemQuery;
import schedule3.ScheduleItemTimeSlotStage;
import stages.StageEntity;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

import locationapi.GeofenceRequest;
import locationimpl.LocationService;

public final class m_2 implements RemoteCall<LocationService, TaskCompletionSource>, ScheduleItemQuery, tasks.OnCompleteListener<Object> {
    public final int call;
    public final Object first;
    public final Object second;
    public final RoomDatabase database;

    public m_2(int call, Object first, Object second) {
        this.call = call;
        this.first = first;
        this.second = second;
        this.database = null;
    }

    public m_2(RoomDatabase database) {
        this.call = -1;
        this.first = null;
        this.second = null;
        this.database = database;
    }

    // Call 10 (Play Core's review request): once the request's task completes, its source is no
    // longer pending on the connector (first is the playcore.ServiceConnector, second the source).
    @Override
    public void onComplete(tasks.PendingTask<Object> task) {
        if (call != 10) {
            throw new IllegalStateException("unknown task listener call " + call);
        }
        synchronized (((playcore.ServiceConnector) first).lock) {
            ((playcore.ServiceConnector) first).pendingSources.remove(second);
        }
    }

    @Override
    public void accept(LocationService service, TaskCompletionSource source) {
        if (call != 5) {
            throw new IllegalStateException("unknown location call " + call);
        }
        service.addGeofences((GeofenceRequest) first, (PendingIntent) second, source);
    }

    // Each item row once per time slot; the stage is null where the item has none or it is missing.
    private static final String JOINED = "SELECT i.id, i.activityId, i.stageId, i.name, i.subtitle, i.description, i.photos, i.tags, i.performerIds,"
            + " t.id, t.scheduleItemId, t.dayOfEvent, t.startDate, t.endDate,"
            + " s.id, s.name, s.subtitle, s.photos, s.tags, s.stageDetailLink, s.stageOrder"
            + " FROM ScheduleItemEntity i INNER JOIN TimeSlotEntity t ON t.scheduleItemId = i.id"
            + " LEFT JOIN StageEntity s ON s.id = i.stageId";

    /**
     * Runs a caller-built query over ScheduleItemEntity and returns the joined rows of the items it
     * selects (read from its id column).
     */
    @Override
    public ArrayList getItemsByFilter(SupportSQLiteQuery query) {
        ArrayList<Long> ids = new ArrayList<>();
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false);
        try {
            int idIndex = cursor.getColumnIndex("id");
            while (idIndex != -1 && cursor.moveToNext()) {
                ids.add(cursor.getLong(idIndex));
            }
        } finally {
            cursor.close();
        }
        return getItemsByIds(ids);
    }

    /**
     * Items whose performerIds text matches a LIKE pattern, e.g. %"Ann"%.
     */
    @Override
    public ArrayList getItemsByIdentifier(String identifier) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(JOINED + " WHERE i.performerIds LIKE ?", 1);
        if (identifier == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, identifier);
        }
        return readJoined(statement);
    }

    @Override
    public ArrayList getItemsByIds(List ids) {
        StringBuilder sql = new StringBuilder(JOINED).append(" WHERE i.id IN (");
        for (int i = 0; i < ids.size(); i++) {
            sql.append(i == 0 ? "?" : ",?");
        }
        sql.append(")");
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql.toString(), ids.size());
        for (int i = 0; i < ids.size(); i++) {
            Object id = ids.get(i);
            if (id == null) {
                statement.bindNull(i + 1);
            } else {
                statement.bindLong(i + 1, id instanceof Number ? ((Number) id).longValue() : Long.parseLong(id.toString()));
            }
        }
        return readJoined(statement);
    }

    /**
     * Items of one activity (the value is the activity id).
     */
    @Override
    public ArrayList getItemsByTime(long time) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(JOINED + " WHERE i.activityId = ?", 1);
        statement.bindLong(1, time);
        return readJoined(statement);
    }

    private ArrayList<ScheduleItemTimeSlotStage> readJoined(RoomSQLiteQuery statement) {
        database.assertNotSuspendingTransaction();
        Cursor c = DBUtil.query(database, statement, false);
        try {
            ArrayList<ScheduleItemTimeSlotStage> result = new ArrayList<>(c.getCount());
            while (c.moveToNext()) {
                ScheduleItemEntity item = new ScheduleItemEntity(c.getLong(0), c.getLong(1), c.isNull(2) ? null : c.getLong(2),
                        c.getString(3), text(c, 4), text(c, 5), Converters.fromJson(text(c, 6)), Converters.fromJson(text(c, 7)),
                        Converters.fromJson(text(c, 8)));
                TimeSlot2 slot = new TimeSlot2(c.getLong(9), c.getLong(10), c.getString(11), text(c, 12), text(c, 13));
                StageEntity stage = c.isNull(14) ? null : new StageEntity(c.getLong(14), c.isNull(20) ? null : c.getInt(20),
                        c.getString(15), text(c, 16), text(c, 19), Converters.fromJson(text(c, 17)), Converters.fromJson(text(c, 18)));
                result.add(new ScheduleItemTimeSlotStage(item, slot, stage));
            }
            return result;
        } finally {
            c.close();
            statement.release();
        }
    }

    private static String text(Cursor cursor, int index) {
        return cursor.isNull(index) ? null : cursor.getString(index);
    }
}
