/*
 * Reads and writes activity rows through Room. insertAll binds each entity into a prepared INSERT
 * OR ABORT inside one transaction. findById builds a one-parameter query and hands it to
 * findWhere, which runs any query and turns each cursor row into an entity through mapRow. The
 * lists travel as JSON text through Converters. Columns missing from a result set come back as
 * null, or as 0 for id.
 */
package activities;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import converters.Converters;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO for ContentActivityEntity, in the style of the generated ScheduleDaoImpl. Rows are mapped
 * by column name, so caller-built queries may select a subset of the columns.
 */
public final class EventDaoImpl implements EventDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<ContentActivityEntity> __insertionAdapterOfContentActivityEntity;

    public EventDaoImpl(RoomDatabase database) {
        this.__db = database;
        // Parameter indexes 1 to 7 in bind follow the column list in createQuery, so the two must
        // change together.
        this.__insertionAdapterOfContentActivityEntity = new EntityInsertionAdapter<ContentActivityEntity>(database) {
            @Override
            public final String createQuery() {
                return "INSERT OR ABORT INTO `ContentActivityEntity` (`id`,`name`,`subtitle`,`description`,`photos`,`tags`,`activityOrder`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, ContentActivityEntity entity) {
                statement.bindLong(1, entity.id);
                bindText(statement, 2, entity.name);
                bindText(statement, 3, entity.subtitle);
                bindText(statement, 4, entity.description);
                // photos and tags always go through bindString, never bindNull, unlike the three
                // text columns above.
                statement.bindString(5, Converters.toJson(entity.photos));
                statement.bindString(6, Converters.toJson(entity.tags));
                if (entity.activityOrder == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, entity.activityOrder);
                }
            }
        };
    }

    static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    @Override
    public final void insertAll(List<ContentActivityEntity> activities) {
        RoomDatabase db = this.__db;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // Under INSERT OR ABORT a conflicting row throws. endTransaction then runs without
            // setTransactionSuccessful, and the whole batch is rolled back.
            this.__insertionAdapterOfContentActivityEntity.insert(activities);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public final ContentActivityEntity findById(long id) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM ContentActivityEntity WHERE id = ?", 1);
        statement.bindLong(1, id);
        try {
            ArrayList<ContentActivityEntity> rows = findWhere(statement);
            // Only the first row is used, and a missing id gives null.
            return rows.isEmpty() ? null : rows.get(0);
        } finally {
            // The query is released only after findWhere has already closed its cursor.
            statement.release();
        }
    }

    @Override
    public final ArrayList<ContentActivityEntity> findWhere(SupportSQLiteQuery query) {
        RoomDatabase db = this.__db;
        db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(db, query, false);
        try {
            ArrayList<ContentActivityEntity> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(mapRow(cursor));
            }
            return result;
        } finally {
            cursor.close();
        }
    }

    public final ContentActivityEntity mapRow(Cursor cursor) {
        int idIndex = cursor.getColumnIndex("id");
        int orderIndex = cursor.getColumnIndex("activityOrder");
        // Example: a cursor with only the columns id and name, holding 7 and "Yoga", gives id 7
        // and name Yoga. Subtitle, description and activityOrder are null, and photos and tags
        // come from Converters.fromJson(null).
        return new ContentActivityEntity(idIndex == -1 ? 0L : cursor.getLong(idIndex), text(cursor, "name"), text(cursor, "subtitle"),
                text(cursor, "description"), Converters.fromJson(text(cursor, "photos")), Converters.fromJson(text(cursor, "tags")),
                (orderIndex == -1 || cursor.isNull(orderIndex)) ? null : cursor.getInt(orderIndex));
    }

    private static String text(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return (index == -1 || cursor.isNull(index)) ? null : cursor.getString(index);
    }
}
