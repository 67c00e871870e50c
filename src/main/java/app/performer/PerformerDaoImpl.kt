/*
 * Runs the performer queries directly against a RoomDatabase. Reads turn each cursor row into a
 * PerformerEntity, and inserts bind an entity's fields to one INSERT OR ABORT statement. The
 * photos and tags lists live in single text columns, and one shared StringListConverters instance
 * turns them to and from strings in both directions. The fixed queries look up column positions up
 * front through CursorUtil. Caller-built queries go through readEntity, which tolerates absent
 * columns. Each blocking call first asserts that no suspending transaction is open, and each
 * cursor is closed in a finally block.
 */
package app.performer;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import roomutil.CursorUtil;
import roomutil.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import converters.StringListConverters;

/**
 * The database passed in serves every query, and init also uses it to build the insertion adapter.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
class PerformerDaoImpl(
    private val __db: RoomDatabase
) : PerformerDao {
    /**
     * Assigned once in init; createQuery supplies the SQL, and bind fills it for each entity that
     * is inserted.
     */
    private val __insertionAdapterOfPerformerEntity: EntityInsertionAdapter<PerformerEntity>
    /**
     * Reads and the insert binding share this converter, so a list written by bind is read back
     * through the same encoding.
     */
    private val __converters: StringListConverters = StringListConverters()

    /**
     * A null list, or null entries inside it, are dropped, so null input inserts nothing. The
     * whole batch runs in one transaction. For example, with [A, null, B] where B's id already
     * exists, the insert throws on B, setTransactionSuccessful is skipped, and A is rolled back as
     * well.
     */
    public override fun insertAll(performer: List<PerformerEntity?>?) {
        // Throws when called inside a suspending transaction, so this blocking write is not mixed
        // into one.
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            __insertionAdapterOfPerformerEntity.insert(performer.orEmpty().filterNotNull())
            // Reached only if every row was inserted. An exception from insert skips this line, so
            // the transaction is not marked successful.
            __db.setTransactionSuccessful()
        } finally {
            // Always ends the transaction; it commits only when it was marked successful above,
            // and otherwise rolls back.
            __db.endTransaction()
        }
    }

    /**
     * Returns an empty list for an empty table. If a row has NULL id or name, or the converter
     * yields null for photos or tags, the !! throws and the finally block still closes the cursor.
     */
    public override fun getAll(): List<PerformerEntity> {
        val _sql: String = "SELECT * FROM PerformerEntity"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.g(0, _sql)
        __db.assertNotSuspendingTransaction()
        val _cursor: Cursor = DBUtil.query(__db, _statement, false)
        try {
            // Column positions are resolved by name once before the loop, so each row is read by
            // position.
            val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "name")
            val _cursorIndexOfSubtitle: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle")
            val _cursorIndexOfDescription: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "description")
            val _cursorIndexOfOrder: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "order")
            val _cursorIndexOfPhotos: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "photos")
            val _cursorIndexOfTags: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "tags")
            // Capacity is sized from the cursor's row count, so adding the rows does not grow the
            // list.
            val _result: MutableList<PerformerEntity> = ArrayList<PerformerEntity>(_cursor.count)
            // The cursor starts before the first row; with zero rows the loop body never runs.
            while (_cursor.moveToNext()) {
                // Each column is tested with isNull before it is read, so SQL NULL stays null
                // instead of becoming a default value.
                val _tmpId: String?
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId)
                }
                val _tmpName: String?
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName)
                }
                val _tmpSubtitle: String?
                if (_cursor.isNull(_cursorIndexOfSubtitle)) {
                    _tmpSubtitle = null
                } else {
                    _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle)
                }
                val _tmpDescription: String?
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
                }
                // Without the isNull check a NULL order would read through getInt as a plain
                // number. With it, NULL maps to null, which stays distinct from a stored 0.
                val _tmpOrder: Int?
                if (_cursor.isNull(_cursorIndexOfOrder)) {
                    _tmpOrder = null
                } else {
                    _tmpOrder = _cursor.getInt(_cursorIndexOfOrder)
                }
                val _tmp: String?
                if (_cursor.isNull(_cursorIndexOfPhotos)) {
                    _tmp = null
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfPhotos)
                }
                // Photos are stored as one text value and turned back into a list here; tags are
                // handled the same way below.
                val _tmpPhotos: MutableList<String>? = __converters.toStringList(_tmp)
                val _tmp_1: String?
                if (_cursor.isNull(_cursorIndexOfTags)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfTags)
                }
                val _tmpTags: MutableList<String>? = __converters.toStringList(_tmp_1)
                // The !! on id, name, photos and tags match the entity's non-null parameters, so a
                // row missing any of them fails the whole call.
                val _item = PerformerEntity(
                    _tmpId!!, _tmpName!!, _tmpSubtitle, _tmpDescription,
                    _tmpOrder, _tmpPhotos!!, _tmpTags!!
                )
                _result.add(_item)
            }
            return _result
        } finally {
            // The cursor is closed and the statement released even when mapping a row throws.
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * The id is bound to LIKE, so % and _ in it act as wildcards; for example "a%" matches every
     * id starting with "a". Only the first matching row is mapped. A null id binds NULL, and LIKE
     * NULL matches no row, so the result is null.
     */
    public override fun findById(id: String?): PerformerEntity? {
        val _sql: String = "SELECT * FROM PerformerEntity WHERE id LIKE ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.g(1, _sql)
        // Bind positions are one-based, and this query has a single placeholder.
        var _argIndex: Int = 1
        if (id == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, id)
        }
        __db.assertNotSuspendingTransaction()
        val _cursor: Cursor = DBUtil.query(__db, _statement, false)
        try {
            val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "name")
            val _cursorIndexOfSubtitle: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle")
            val _cursorIndexOfDescription: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "description")
            val _cursorIndexOfOrder: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "order")
            val _cursorIndexOfPhotos: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "photos")
            val _cursorIndexOfTags: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "tags")
            val _result: PerformerEntity?
            if (_cursor.moveToFirst()) {
                val _tmpId: String?
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId)
                }
                val _tmpName: String?
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName)
                }
                val _tmpSubtitle: String?
                if (_cursor.isNull(_cursorIndexOfSubtitle)) {
                    _tmpSubtitle = null
                } else {
                    _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle)
                }
                val _tmpDescription: String?
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
                }
                val _tmpOrder: Int?
                if (_cursor.isNull(_cursorIndexOfOrder)) {
                    _tmpOrder = null
                } else {
                    _tmpOrder = _cursor.getInt(_cursorIndexOfOrder)
                }
                val _tmp: String?
                if (_cursor.isNull(_cursorIndexOfPhotos)) {
                    _tmp = null
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfPhotos)
                }
                val _tmpPhotos: MutableList<String>? = __converters.toStringList(_tmp)
                val _tmp_1: String?
                if (_cursor.isNull(_cursorIndexOfTags)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfTags)
                }
                val _tmpTags: MutableList<String>? = __converters.toStringList(_tmp_1)
                _result = PerformerEntity(
                    _tmpId!!, _tmpName!!, _tmpSubtitle, _tmpDescription,
                    _tmpOrder, _tmpPhotos!!, _tmpTags!!
                )
            } else {
                _result = null
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Rows are mapped in cursor order through readEntity. Only the cursor is closed here; the
     * query object is not released.
     */
    public override fun queryList(query: SupportSQLiteQuery?): List<PerformerEntity> {
        __db.assertNotSuspendingTransaction()
        val _cursor: Cursor = DBUtil.query(__db, query, false)
        try {
            val _result: MutableList<PerformerEntity> = ArrayList<PerformerEntity>(_cursor.count)
            while (_cursor.moveToNext()) {
                val _item = readEntity(_cursor)
                _result.add(_item)
            }
            return _result
        } finally {
            _cursor.close()
        }
    }

    /**
     * Maps the cursor's current row without moving the cursor, and looks up the columns again on
     * each call. A column absent from the result set reads as null. id, name, photos and tags
     * therefore must be selected, or the !! throws. For example, "SELECT id, name, photos, tags
     * FROM PerformerEntity" yields entities with null subtitle, description and order.
     */
    fun readEntity(cursor: Cursor): PerformerEntity {
        val _cursorIndexOfId: Int = cursor.getColumnIndex("id")
        val _cursorIndexOfName: Int = cursor.getColumnIndex("name")
        val _cursorIndexOfSubtitle: Int = cursor.getColumnIndex("subtitle")
        val _cursorIndexOfDescription: Int = cursor.getColumnIndex("description")
        val _cursorIndexOfOrder: Int = cursor.getColumnIndex("order")
        val _cursorIndexOfPhotos: Int = cursor.getColumnIndex("photos")
        val _cursorIndexOfTags: Int = cursor.getColumnIndex("tags")
        val _tmpId: String?
        val _tmpName: String?
        val _tmpSubtitle: String?
        val _tmpDescription: String?
        val _tmpOrder: Int?
        val _tmpPhotos: MutableList<String>?
        val _tmpTags: MutableList<String>?
        if (_cursorIndexOfId == -1) {
            _tmpId = null
        } else {
            if (cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null
            } else {
                _tmpId = cursor.getString(_cursorIndexOfId)
            }
        }
        if (_cursorIndexOfName == -1) {
            _tmpName = null
        } else {
            if (cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null
            } else {
                _tmpName = cursor.getString(_cursorIndexOfName)
            }
        }
        if (_cursorIndexOfSubtitle == -1) {
            _tmpSubtitle = null
        } else {
            if (cursor.isNull(_cursorIndexOfSubtitle)) {
                _tmpSubtitle = null
            } else {
                _tmpSubtitle = cursor.getString(_cursorIndexOfSubtitle)
            }
        }
        if (_cursorIndexOfDescription == -1) {
            _tmpDescription = null
        } else {
            if (cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null
            } else {
                _tmpDescription = cursor.getString(_cursorIndexOfDescription)
            }
        }
        // An absent order column and a NULL order both produce null, so callers cannot tell them
        // apart.
        if (_cursorIndexOfOrder == -1) {
            _tmpOrder = null
        } else {
            if (cursor.isNull(_cursorIndexOfOrder)) {
                _tmpOrder = null
            } else {
                _tmpOrder = cursor.getInt(_cursorIndexOfOrder)
            }
        }
        // An absent photos column yields null without calling the converter. A present column,
        // even one holding NULL, is passed to toStringList.
        if (_cursorIndexOfPhotos == -1) {
            _tmpPhotos = null
        } else {
            val _tmp: String?
            if (cursor.isNull(_cursorIndexOfPhotos)) {
                _tmp = null
            } else {
                _tmp = cursor.getString(_cursorIndexOfPhotos)
            }
            _tmpPhotos = __converters.toStringList(_tmp)
        }
        if (_cursorIndexOfTags == -1) {
            _tmpTags = null
        } else {
            val _tmp_1: String?
            if (cursor.isNull(_cursorIndexOfTags)) {
                _tmp_1 = null
            } else {
                _tmp_1 = cursor.getString(_cursorIndexOfTags)
            }
            _tmpTags = __converters.toStringList(_tmp_1)
        }
        return PerformerEntity(
            _tmpId!!, _tmpName!!, _tmpSubtitle, _tmpDescription,
            _tmpOrder, _tmpPhotos!!, _tmpTags!!
        )
    }

    /**
     * Runs after __db is set by the primary constructor, which the adapter needs.
     */
    init {
        this.__insertionAdapterOfPerformerEntity = object : EntityInsertionAdapter<PerformerEntity>(__db) {
            protected override fun createQuery(): String {
                // order is backticked because it is an SQL keyword. The column order here fixes
                // bind positions 1 to 7, and OR ABORT makes a duplicate primary key fail the
                // statement.
                return "INSERT OR ABORT INTO `PerformerEntity` (`id`,`name`,`subtitle`,`description`,`order`,`photos`,`tags`) VALUES (?,?,?,?,?,?,?)"
            }

            // Each position must match the column list in createQuery; swapping two indices would
            // store the values in the wrong columns without any error.
            protected override fun bind(statement: SupportSQLiteStatement, entity: PerformerEntity) {
                if(entity.id == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, entity.id)
                }
                if (entity.name == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, entity.name)
                }
                if (entity.subtitle == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, entity.subtitle)
                }
                if (entity.description == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, entity.description)
                }
                // A null order is stored as NULL, which getAll and findById read back as null. Any
                // other value is widened to Long because the statement binds integers as Long.
                if (entity.order == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindLong(5, entity.order.toLong())
                }
                // Photos and tags are always bound as strings from the converter, never as NULL,
                // so the non-null reads in the getters hold for rows written here.
                val _tmp: String =
                    __converters.fromStringList(entity.photos)
                statement.bindString(6, _tmp)
                val _tmp_1: String =
                    __converters.fromStringList(entity.tags)
                statement.bindString(7, _tmp_1)
            }
        }
    }
}
