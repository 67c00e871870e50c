/*
 * Room-backed ScheduleDao that writes and reads ScheduleItemEntity rows in a table of nine
 * columns, keeping the three list fields as JSON text through Converters. Bulk insert runs as a
 * single transaction. The two fixed lookups bind one long to a pooled statement and require every
 * column by name. The raw-query lookup maps each row through mapRow, which tolerates absent
 * columns. Each entry point asserts it is not inside a suspending transaction and closes its
 * cursor in finally.
 */
package app.schedule;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import converters.Converters;

import java.util.ArrayList;
import java.util.List;

public final class ScheduleDaoImpl implements ScheduleDao {
    public final Converters __converters;
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<ScheduleItemEntity> __insertionAdapterOfScheduleItemEntity;

    public ScheduleDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__converters = new Converters(11);
        // Anonymous adapter that supplies the INSERT SQL and binds one entity's fields to its nine
        // placeholders, in column order.
        this.__insertionAdapterOfScheduleItemEntity = new EntityInsertionAdapter<ScheduleItemEntity>(database) {
            @Override
            public final String createQuery() {
                // OR ABORT makes a constraint violation throw. In insertAll that skips
                // setTransactionSuccessful, so endTransaction rolls back every row of the batch.
                return "INSERT OR ABORT INTO `ScheduleItemEntity` (`id`,`activityId`,`stageId`,`name`,`subtitle`,`description`,`photos`,`tags`,`performerIds`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, ScheduleItemEntity entity) {
                // Placeholder indexes are 1-based and must follow the column order listed in
                // createQuery.
                statement.bindLong(1, entity.id);
                statement.bindLong(2, entity.activityId);
                Long _tmpStageId = entity.stageId;
                // The nullable stageId and text columns bind SQL NULL when the field is null.
                if (_tmpStageId == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, _tmpStageId);
                }
                String _tmpName = entity.name;
                if (_tmpName == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _tmpName);
                }
                String _tmpSubtitle = entity.subtitle;
                if (_tmpSubtitle == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _tmpSubtitle);
                }
                String _tmpDescription = entity.description;
                if (_tmpDescription == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, _tmpDescription);
                }
                // List fields go through Converters.toJson and are bound as strings, with no null
                // branch.
                statement.bindString(7, Converters.toJson(entity.photos));
                statement.bindString(8, Converters.toJson(entity.tags));
                statement.bindString(9, Converters.toJson(entity.performerIds));
            }
        };
    }

    @Override
    public final void insertAll(List<ScheduleItemEntity> list) {
        RoomDatabase db = this.__db;
        // Guards against running this blocking call inside a coroutine-based transaction.
        db.assertNotSuspendingTransaction();
        // All rows go in as one transaction: either every entity is inserted or, if any insert
        // throws, none are.
        db.beginTransaction();
        try {
            this.__insertionAdapterOfScheduleItemEntity.insert(list);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public final ScheduleItemEntity findById(long id) {
        // A bound number gives LIKE no wildcard characters, so it matches only rows whose id text
        // equals it; for example, 12 matches 12 but not 120.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ScheduleItemEntity WHERE id LIKE ?", 1);
        _statement.bindLong(1, id);
        RoomDatabase db = this.__db;
        db.assertNotSuspendingTransaction();
        // The false argument tells DBUtil not to copy the cursor into memory first.
        Cursor _cursor = DBUtil.query(db, _statement, false);
        try {
            // The OrThrow lookups fail at once if the result lacks an expected column, unlike
            // mapRow, which fills such fields with defaults.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
            int _cursorIndexOfStageId = CursorUtil.getColumnIndexOrThrow(_cursor, "stageId");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
            int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            int _cursorIndexOfPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "photos");
            int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
            int _cursorIndexOfPerformerIds = CursorUtil.getColumnIndexOrThrow(_cursor, "performerIds");
            ScheduleItemEntity _result = null;
            // Only the first matching row is read, and with no match the method returns null.
            if (_cursor.moveToFirst()) {
                long _tmpId = _cursor.getLong(_cursorIndexOfId);
                long _tmpActivityId = _cursor.getLong(_cursorIndexOfActivityId);
                Long _tmpStageId = _cursor.isNull(_cursorIndexOfStageId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfStageId));
                String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                String _tmpSubtitle = _cursor.isNull(_cursorIndexOfSubtitle) ? null : _cursor.getString(_cursorIndexOfSubtitle);
                String _tmpDescription = _cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription);
                // JSON list columns are read as text, or as null when the column is NULL, and then
                // decoded by Converters.fromJson; if fromJson yields null, the entity constructor
                // throws.
                String _tmpPhotosJson = _cursor.isNull(_cursorIndexOfPhotos) ? null : _cursor.getString(_cursorIndexOfPhotos);
                List<String> _tmpPhotos = Converters.fromJson(_tmpPhotosJson);
                List<String> _tmpTags = Converters.fromJson(_cursor.isNull(_cursorIndexOfTags) ? null : _cursor.getString(_cursorIndexOfTags));
                List<String> _tmpPerformerIds = Converters.fromJson(_cursor.isNull(_cursorIndexOfPerformerIds) ? null : _cursor.getString(_cursorIndexOfPerformerIds));
                _result = new ScheduleItemEntity(_tmpId, _tmpActivityId, _tmpStageId, _tmpName, _tmpSubtitle, _tmpDescription, _tmpPhotos, _tmpTags, _tmpPerformerIds);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the pooled statement happen on every exit,
            // including exceptions.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Maps the cursor's current row without moving the cursor. Columns absent from the result set
     * (index -1) fall back to 0 for the two long ids and to null for the rest.
     */
    public final ScheduleItemEntity mapRow(Cursor cursor) {
        int _cursorIndexOfId = cursor.getColumnIndex("id");
        int _cursorIndexOfActivityId = cursor.getColumnIndex("activityId");
        int _cursorIndexOfStageId = cursor.getColumnIndex("stageId");
        int _cursorIndexOfName = cursor.getColumnIndex("name");
        int _cursorIndexOfSubtitle = cursor.getColumnIndex("subtitle");
        int _cursorIndexOfDescription = cursor.getColumnIndex("description");
        int _cursorIndexOfPhotos = cursor.getColumnIndex("photos");
        int _cursorIndexOfTags = cursor.getColumnIndex("tags");
        int _cursorIndexOfPerformerIds = cursor.getColumnIndex("performerIds");
        // For example, a raw query that selects only name and tags yields id 0 and activityId 0.
        long _tmpId = _cursorIndexOfId == -1 ? 0L : cursor.getLong(_cursorIndexOfId);
        long _tmpActivityId = _cursorIndexOfActivityId == -1 ? 0L : cursor.getLong(_cursorIndexOfActivityId);
        Long _tmpStageId = (_cursorIndexOfStageId == -1 || cursor.isNull(_cursorIndexOfStageId)) ? null : Long.valueOf(cursor.getLong(_cursorIndexOfStageId));
        // A missing or NULL name becomes null, which the entity constructor rejects, so every row
        // mapped here needs a name.
        String _tmpName = (_cursorIndexOfName == -1 || cursor.isNull(_cursorIndexOfName)) ? null : cursor.getString(_cursorIndexOfName);
        String _tmpSubtitle = (_cursorIndexOfSubtitle == -1 || cursor.isNull(_cursorIndexOfSubtitle)) ? null : cursor.getString(_cursorIndexOfSubtitle);
        String _tmpDescription = (_cursorIndexOfDescription == -1 || cursor.isNull(_cursorIndexOfDescription)) ? null : cursor.getString(_cursorIndexOfDescription);
        List<String> _tmpPhotos;
        // A missing list column gives null, which the entity constructor rejects with an
        // exception, so raw queries must select photos, tags and performerIds.
        if (_cursorIndexOfPhotos == -1) {
            _tmpPhotos = null;
        } else {
            String json = cursor.isNull(_cursorIndexOfPhotos) ? null : cursor.getString(_cursorIndexOfPhotos);
            _tmpPhotos = Converters.fromJson(json);
        }
        List<String> _tmpTags;
        if (_cursorIndexOfTags == -1) {
            _tmpTags = null;
        } else {
            String json = cursor.isNull(_cursorIndexOfTags) ? null : cursor.getString(_cursorIndexOfTags);
            _tmpTags = Converters.fromJson(json);
        }
        List<String> _tmpPerformerIds;
        if (_cursorIndexOfPerformerIds == -1) {
            _tmpPerformerIds = null;
        } else {
            String json = cursor.isNull(_cursorIndexOfPerformerIds) ? null : cursor.getString(_cursorIndexOfPerformerIds);
            _tmpPerformerIds = Converters.fromJson(json);
        }
        return new ScheduleItemEntity(_tmpId, _tmpActivityId, _tmpStageId, _tmpName, _tmpSubtitle, _tmpDescription, _tmpPhotos, _tmpTags, _tmpPerformerIds);
    }

    @Override
    public final ArrayList<ScheduleItemEntity> findByActivityId(long activityId) {
        // Uses the same LIKE-on-a-number matching as findById, but on activityId. It returns every
        // matching row, or an empty list when none match.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ScheduleItemEntity WHERE activityId LIKE ?", 1);
        _statement.bindLong(1, activityId);
        RoomDatabase db = this.__db;
        db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(db, _statement, false);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
            int _cursorIndexOfStageId = CursorUtil.getColumnIndexOrThrow(_cursor, "stageId");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
            int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            int _cursorIndexOfPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "photos");
            int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
            int _cursorIndexOfPerformerIds = CursorUtil.getColumnIndexOrThrow(_cursor, "performerIds");
            // getCount presizes the list to the number of rows.
            ArrayList<ScheduleItemEntity> result = new ArrayList<>(_cursor.getCount());
            // moveToNext starts from before the first row and visits each row exactly once.
            while (_cursor.moveToNext()) {
                long _tmpId = _cursor.getLong(_cursorIndexOfId);
                long _tmpActivityId = _cursor.getLong(_cursorIndexOfActivityId);
                Long _tmpStageId = _cursor.isNull(_cursorIndexOfStageId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfStageId));
                String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                String _tmpSubtitle = _cursor.isNull(_cursorIndexOfSubtitle) ? null : _cursor.getString(_cursorIndexOfSubtitle);
                String _tmpDescription = _cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription);
                String _tmpPhotosJson = _cursor.isNull(_cursorIndexOfPhotos) ? null : _cursor.getString(_cursorIndexOfPhotos);
                List<String> _tmpPhotos = Converters.fromJson(_tmpPhotosJson);
                List<String> _tmpTags = Converters.fromJson(_cursor.isNull(_cursorIndexOfTags) ? null : _cursor.getString(_cursorIndexOfTags));
                List<String> _tmpPerformerIds = Converters.fromJson(_cursor.isNull(_cursorIndexOfPerformerIds) ? null : _cursor.getString(_cursorIndexOfPerformerIds));
                result.add(new ScheduleItemEntity(_tmpId, _tmpActivityId, _tmpStageId, _tmpName, _tmpSubtitle, _tmpDescription, _tmpPhotos, _tmpTags, _tmpPerformerIds));
            }
            return result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Runs a caller-built query as given, so its columns decide what mapRow can fill in.
     */
    @Override
    public final ArrayList<ScheduleItemEntity> findByQuery(SupportSQLiteQuery query) {
        RoomDatabase db = this.__db;
        db.assertNotSuspendingTransaction();
        // Unlike the fixed lookups, there is no pooled statement to release here, only the cursor
        // to close.
        Cursor _cursor = DBUtil.query(db, query, false);
        ArrayList<ScheduleItemEntity> _result;
        try {
            _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // mapRow looks up the column indexes again for every row.
                _result.add(mapRow(_cursor));
            }
        } finally {
            _cursor.close();
        }
        return _result;
    }
}
