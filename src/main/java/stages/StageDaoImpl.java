/*
 * Room data access for stage rows in SQLite: inserts go through an insertion adapter that binds
 * each entity's seven fields to a prepared statement, and lookups map the first matching row back
 * into an entity. The photo and tag lists are stored as JSON text through the converter and parsed
 * back on read. Both paths assert that no suspending transaction is active before touching the
 * database.
 */
package stages;

import android.database.Cursor;

import converters.Converters;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class StageDaoImpl implements StageDao {
    public final Converters converter;
    public final RoomDatabase database;
    public final EntityInsertionAdapter insertionAdapter;

    public StageDaoImpl(RoomDatabase database) {
        this.database = database;
        this.converter = new Converters(11);
        this.insertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public final String createQuery() {
                // INSERT OR ABORT fails the statement on a constraint conflict, and the resulting
                // exception ends the surrounding transaction without success.
                return "INSERT OR ABORT INTO `StageEntity` (`id`,`name`,`subtitle`,`photos`,`tags`,`stageDetailLink`,`stageOrder`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, Object obj) {
                StageEntity entity = (StageEntity) obj;
                statement.bindLong(1, entity.id);
                String name = entity.name;
                // Nullable columns bind SQL NULL explicitly; each index is the column's 1-based
                // position in the insert list above.
                if (name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, name);
                }
                String subtitle = entity.subtitle;
                if (subtitle == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, subtitle);
                }
                StageDaoImpl.this.converter.getClass();
                // Lists are serialised to JSON text before binding; the fromJson calls in
                // findStageById reverse this.
                statement.bindString(4, Converters.toJson(entity.photos));
                StageDaoImpl.this.converter.getClass();
                statement.bindString(5, Converters.toJson(entity.tags));
                String stageDetailLink = entity.stageDetailLink;
                if (stageDetailLink == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, stageDetailLink);
                }
                Integer stageOrder = entity.stageOrder;
                if (stageOrder == null) {
                    statement.bindNull(7);
                } else {
                    // stageOrder is an Integer but binds as a long, the only integer binding the
                    // statement offers.
                    statement.bindLong(7, stageOrder.intValue());
                }
            }
        };
    }

    @Override
    public final void insertStages(ArrayList stages) {
        this.database.assertNotSuspendingTransaction();
        // All rows go in one transaction: setTransactionSuccessful is reached only if every insert
        // succeeds, and endTransaction in finally commits or rolls back the whole batch.
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(stages);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final StageEntity findStageById(long id) {
        StageEntity stageEntity;
        // Acquires a pooled query with one argument slot; it is released in finally so the pool
        // gets it back even when reading fails.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM StageEntity WHERE id LIKE ?", 1);
        statement.bindLong(1, id);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, statement, false);
        try {
            // Columns are found by name, so the order SELECT * returns them in does not matter; a
            // missing column throws.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int subtitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subtitle");
            int photosIndex = CursorUtil.getColumnIndexOrThrow(cursor, "photos");
            int tagsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tags");
            int stageDetailLinkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stageDetailLink");
            int stageOrderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stageOrder");
            // Only the first row is read; with no match the method returns null.
            if (cursor.moveToFirst()) {
                long stageId = cursor.getLong(idIndex);
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String subtitle = cursor.isNull(subtitleIndex) ? null : cursor.getString(subtitleIndex);
                String photosJson = cursor.isNull(photosIndex) ? null : cursor.getString(photosIndex);
                this.converter.getClass();
                List<String> photos = Converters.fromJson(photosJson);
                List<String> tags = Converters.fromJson(cursor.isNull(tagsIndex) ? null : cursor.getString(tagsIndex));
                String stageDetailLink = cursor.isNull(stageDetailLinkIndex) ? null : cursor.getString(stageDetailLinkIndex);
                Integer stageOrder = cursor.isNull(stageOrderIndex) ? null : Integer.valueOf(cursor.getInt(stageOrderIndex));
                // The constructor takes stageOrder second, unlike the column order, so the
                // arguments are reordered here.
                stageEntity = new StageEntity(stageId, stageOrder, name, subtitle, stageDetailLink, photos, tags);
            } else {
                stageEntity = null;
            }
            return stageEntity;
        } finally {
            cursor.close();
            statement.release();
        }
    }
}
