/*
 * Backs the event database with five tables: activities, schedule items, time slots, stages and
 * performers. g builds a helper around an anonymous callback object. That object creates the
 * tables plus a master row holding an identity hash, drops them, walks the registered callback
 * list, and compares each table on disk with its expected columns. f lists the five tables and d
 * empties them all. h, i and j return no migrations, no auto-migration specs and empty lists. Six
 * getters each lazily create one object and cache it in a volatile field.
 */
package com.allevan.event.dao;

import activities.EventDao;
import activities.EventDaoImpl;

import android.content.Context;

import androidx.appcompat.widget.m_2;

import h3.e_2;
import h3.h_2;
import h3.o_2;
import h3.p_2;

import j3.d_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.performer.PerformerDao;
import app.performer.PerformerDaoImpl;

import app.schedule.ScheduleDao;
import app.schedule.ScheduleDaoImpl;

import schedule3.ScheduleItemQuery;

import stages.StageDao;
import stages.StageDaoImpl;

import app.timeslots.TimeSlotDao;
import app.timeslots.TimeSlotDaoImpl;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

public final class EventDatabase_Impl extends EventDatabase {
    // Always 0; only read by the open-helper callbacks below.
    public static final int INIT_FLAG;
    /**
     * Each of these six fields is assigned at most once, by its getter under a lock on this
     * database; volatile lets the unlocked first read see a fully constructed object.
     */
    public volatile EventDaoImpl contentActivityDao;
    public volatile ScheduleDaoImpl scheduleItemDao;
    public volatile TimeSlotDaoImpl timeSlotDao;
    public volatile StageDaoImpl stageDao;
    public volatile m_2 scheduleItemQuery;
    public volatile PerformerDaoImpl performerDao;

    static {
        INIT_FLAG = 0;
    }

    @Override
    public final m3.c_2 g(e_2 configuration) {
        // The anonymous object's methods hold the schema SQL and the validation; the two hash
        // literals after it are passed to the same constructor.
        final p_2 _openHelper = new p_2(configuration, new p_2.a_2(1) {
            @Override
            public final void a(n3.a_2 db) {
                // Column types and NOT NULL flags here must agree with the maps built in g below,
                // or that check reports a mismatch for the table.
                db.l("CREATE TABLE IF NOT EXISTS `ContentActivityEntity` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `subtitle` TEXT, `description` TEXT, `photos` TEXT NOT NULL, `tags` TEXT NOT NULL, `activityOrder` INTEGER, PRIMARY KEY(`id`))");
                db.l("CREATE TABLE IF NOT EXISTS `ScheduleItemEntity` (`id` INTEGER NOT NULL, `activityId` INTEGER NOT NULL, `stageId` INTEGER, `name` TEXT NOT NULL, `subtitle` TEXT, `description` TEXT, `photos` TEXT NOT NULL, `tags` TEXT NOT NULL, `performerIds` TEXT NOT NULL, PRIMARY KEY(`id`))");
                db.l("CREATE TABLE IF NOT EXISTS `TimeSlotEntity` (`id` INTEGER NOT NULL, `scheduleItemId` INTEGER NOT NULL, `dayOfEvent` TEXT NOT NULL, `startDate` TEXT, `endDate` TEXT, PRIMARY KEY(`id`))");
                db.l("CREATE TABLE IF NOT EXISTS `StageEntity` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `subtitle` TEXT, `photos` TEXT NOT NULL, `tags` TEXT NOT NULL, `stageDetailLink` TEXT, `stageOrder` INTEGER, PRIMARY KEY(`id`))");
                // `order` is quoted because ORDER is an SQL keyword; the performer id is TEXT,
                // unlike the INTEGER ids of the other four tables.
                db.l("CREATE TABLE IF NOT EXISTS `PerformerEntity` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `subtitle` TEXT, `description` TEXT, `order` INTEGER, `photos` TEXT NOT NULL, `tags` TEXT NOT NULL, PRIMARY KEY(`id`))");
                db.l("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The identity hash written to row 42 is the same literal that is passed to the
                // constructor after this callback object.
                db.l("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd5491add9bbde740c7d7f0f24e57b35a')");
            }

            @Override
            public final void b(n3.a_2 db) {
                // Only the five entity tables are dropped; room_master_table and its row stay in
                // place.
                db.l("DROP TABLE IF EXISTS `ContentActivityEntity`");
                db.l("DROP TABLE IF EXISTS `ScheduleItemEntity`");
                db.l("DROP TABLE IF EXISTS `TimeSlotEntity`");
                db.l("DROP TABLE IF EXISTS `StageEntity`");
                db.l("DROP TABLE IF EXISTS `PerformerEntity`");
                int flag = EventDatabase_Impl.INIT_FLAG;
                o_2 database = EventDatabase_Impl.this;
                List<o_2.b_2> callbacks = database.f;
                if (callbacks != null) {
                    for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
                        // callbacks have no handler for this event; null entries still fail
                        database.f.get(_i).getClass();
                    }
                }
            }

            @Override
            public final void c() {
                int flag = EventDatabase_Impl.INIT_FLAG;
                o_2 database = EventDatabase_Impl.this;
                List<o_2.b_2> callbacks = database.f;
                if (callbacks != null) {
                    for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
                        // callbacks have no handler for this event; null entries still fail
                        database.f.get(_i).getClass();
                    }
                }
            }

            @Override
            public final void d(n3.a_2 db) {
                o_2 database = EventDatabase_Impl.this;
                int flag = EventDatabase_Impl.INIT_FLAG;
                // The handle is stored first, so it is already set before l(db) runs and before
                // any registered callback receives it.
                database.a = db;
                EventDatabase_Impl.this.l(db);
                List<o_2.b_2> callbacks = EventDatabase_Impl.this.f;
                if (callbacks != null) {
                    for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
                        // Callbacks are invoked in list order, each with the same db handle.
                        EventDatabase_Impl.this.f.get(_i).a(db);
                    }
                }
            }

            @Override
            public final void e() {
            }

            @Override
            public final void f(n3.a_2 db) {
                // Delegates entirely to j3.c_2.a with the same handle.
                j3.c_2.a(db);
            }

            @Override
            public final p_2.b_2 g(n3.a_2 db) {
                // Each table is described by a map from column name to descriptor. The boolean is
                // true exactly for NOT NULL columns, and the integer is 1 only for the primary
                // key, so id gives (true, 1) and subtitle gives (false, 0). Map capacity equals
                // the column count.
                final HashMap<String, d_2.a_2> _columnsContentActivityEntity = new HashMap<String, d_2.a_2>(7);
                _columnsContentActivityEntity.put("id", new d_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsContentActivityEntity.put("name", new d_2.a_2("name", "TEXT", true, 0, null, 1));
                _columnsContentActivityEntity.put("subtitle", new d_2.a_2("subtitle", "TEXT", false, 0, null, 1));
                _columnsContentActivityEntity.put("description", new d_2.a_2("description", "TEXT", false, 0, null, 1));
                _columnsContentActivityEntity.put("photos", new d_2.a_2("photos", "TEXT", true, 0, null, 1));
                _columnsContentActivityEntity.put("tags", new d_2.a_2("tags", "TEXT", true, 0, null, 1));
                _columnsContentActivityEntity.put("activityOrder", new d_2.a_2("activityOrder", "INTEGER", false, 0, null, 1));
                // The expected description lists no foreign keys and no indices.
                final HashSet _foreignKeysContentActivityEntity = new HashSet<>(0);
                final HashSet _indicesContentActivityEntity = new HashSet<>(0);
                final d_2 _infoContentActivityEntity = new d_2("ContentActivityEntity", _columnsContentActivityEntity, _foreignKeysContentActivityEntity, _indicesContentActivityEntity);
                final d_2 _existingContentActivityEntity = d_2.a(db, "ContentActivityEntity");
                // The first table that differs returns false with an Expected/Found message naming
                // the entity class, and the tables after it are not checked.
                if (!_infoContentActivityEntity.equals(_existingContentActivityEntity)) {
                    return new p_2.b_2("ContentActivityEntity(com.allevan.event.activity.data.database.ContentActivityEntity).\n"
                            + " Expected:\n" + _infoContentActivityEntity + "\n"
                            + " Found:\n" + _existingContentActivityEntity, false);
                }
                // Nine columns: activityId is required, while stageId, subtitle and description
                // may be null.
                final HashMap<String, d_2.a_2> _columnsScheduleItemEntity = new HashMap<String, d_2.a_2>(9);
                _columnsScheduleItemEntity.put("id", new d_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsScheduleItemEntity.put("activityId", new d_2.a_2("activityId", "INTEGER", true, 0, null, 1));
                _columnsScheduleItemEntity.put("stageId", new d_2.a_2("stageId", "INTEGER", false, 0, null, 1));
                _columnsScheduleItemEntity.put("name", new d_2.a_2("name", "TEXT", true, 0, null, 1));
                _columnsScheduleItemEntity.put("subtitle", new d_2.a_2("subtitle", "TEXT", false, 0, null, 1));
                _columnsScheduleItemEntity.put("description", new d_2.a_2("description", "TEXT", false, 0, null, 1));
                _columnsScheduleItemEntity.put("photos", new d_2.a_2("photos", "TEXT", true, 0, null, 1));
                _columnsScheduleItemEntity.put("tags", new d_2.a_2("tags", "TEXT", true, 0, null, 1));
                _columnsScheduleItemEntity.put("performerIds", new d_2.a_2("performerIds", "TEXT", true, 0, null, 1));
                final HashSet _foreignKeysScheduleItemEntity = new HashSet<>(0);
                final HashSet _indicesScheduleItemEntity = new HashSet<>(0);
                final d_2 _infoScheduleItemEntity = new d_2("ScheduleItemEntity", _columnsScheduleItemEntity, _foreignKeysScheduleItemEntity, _indicesScheduleItemEntity);
                final d_2 _existingScheduleItemEntity = d_2.a(db, "ScheduleItemEntity");
                if (!_infoScheduleItemEntity.equals(_existingScheduleItemEntity)) {
                    return new p_2.b_2("ScheduleItemEntity(com.allevan.event.scheduleItem.data.database.ScheduleItemEntity).\n"
                            + " Expected:\n" + _infoScheduleItemEntity + "\n"
                            + " Found:\n" + _existingScheduleItemEntity, false);
                }
                // Five columns, of which only startDate and endDate may be null.
                final HashMap<String, d_2.a_2> _columnsTimeSlotEntity = new HashMap<String, d_2.a_2>(5);
                _columnsTimeSlotEntity.put("id", new d_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsTimeSlotEntity.put("scheduleItemId", new d_2.a_2("scheduleItemId", "INTEGER", true, 0, null, 1));
                _columnsTimeSlotEntity.put("dayOfEvent", new d_2.a_2("dayOfEvent", "TEXT", true, 0, null, 1));
                _columnsTimeSlotEntity.put("startDate", new d_2.a_2("startDate", "TEXT", false, 0, null, 1));
                _columnsTimeSlotEntity.put("endDate", new d_2.a_2("endDate", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysTimeSlotEntity = new HashSet<>(0);
                final HashSet _indicesTimeSlotEntity = new HashSet<>(0);
                final d_2 _infoTimeSlotEntity = new d_2("TimeSlotEntity", _columnsTimeSlotEntity, _foreignKeysTimeSlotEntity, _indicesTimeSlotEntity);
                final d_2 _existingTimeSlotEntity = d_2.a(db, "TimeSlotEntity");
                if (!_infoTimeSlotEntity.equals(_existingTimeSlotEntity)) {
                    return new p_2.b_2("TimeSlotEntity(com.allevan.event.timeSlot.data.database.TimeSlotEntity).\n"
                            + " Expected:\n" + _infoTimeSlotEntity + "\n"
                            + " Found:\n" + _existingTimeSlotEntity, false);
                }
                // Seven columns; stageDetailLink and stageOrder are the optional ones besides
                // subtitle.
                final HashMap<String, d_2.a_2> _columnsStageEntity = new HashMap<String, d_2.a_2>(7);
                _columnsStageEntity.put("id", new d_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsStageEntity.put("name", new d_2.a_2("name", "TEXT", true, 0, null, 1));
                _columnsStageEntity.put("subtitle", new d_2.a_2("subtitle", "TEXT", false, 0, null, 1));
                _columnsStageEntity.put("photos", new d_2.a_2("photos", "TEXT", true, 0, null, 1));
                _columnsStageEntity.put("tags", new d_2.a_2("tags", "TEXT", true, 0, null, 1));
                _columnsStageEntity.put("stageDetailLink", new d_2.a_2("stageDetailLink", "TEXT", false, 0, null, 1));
                _columnsStageEntity.put("stageOrder", new d_2.a_2("stageOrder", "INTEGER", false, 0, null, 1));
                final HashSet _foreignKeysStageEntity = new HashSet<>(0);
                final HashSet _indicesStageEntity = new HashSet<>(0);
                final d_2 _infoStageEntity = new d_2("StageEntity", _columnsStageEntity, _foreignKeysStageEntity, _indicesStageEntity);
                final d_2 _existingStageEntity = d_2.a(db, "StageEntity");
                if (!_infoStageEntity.equals(_existingStageEntity)) {
                    return new p_2.b_2("StageEntity(com.allevan.event.stage.data.StageEntity).\n"
                            + " Expected:\n" + _infoStageEntity + "\n"
                            + " Found:\n" + _existingStageEntity, false);
                }
                // The only table keyed by TEXT, so its id descriptor is (TEXT, true, 1) rather
                // than INTEGER.
                final HashMap<String, d_2.a_2> _columnsPerformerEntity = new HashMap<String, d_2.a_2>(7);
                _columnsPerformerEntity.put("id", new d_2.a_2("id", "TEXT", true, 1, null, 1));
                _columnsPerformerEntity.put("name", new d_2.a_2("name", "TEXT", true, 0, null, 1));
                _columnsPerformerEntity.put("subtitle", new d_2.a_2("subtitle", "TEXT", false, 0, null, 1));
                _columnsPerformerEntity.put("description", new d_2.a_2("description", "TEXT", false, 0, null, 1));
                _columnsPerformerEntity.put("order", new d_2.a_2("order", "INTEGER", false, 0, null, 1));
                _columnsPerformerEntity.put("photos", new d_2.a_2("photos", "TEXT", true, 0, null, 1));
                _columnsPerformerEntity.put("tags", new d_2.a_2("tags", "TEXT", true, 0, null, 1));
                final HashSet _foreignKeysPerformerEntity = new HashSet<>(0);
                final HashSet _indicesPerformerEntity = new HashSet<>(0);
                final d_2 _infoPerformerEntity = new d_2("PerformerEntity", _columnsPerformerEntity, _foreignKeysPerformerEntity, _indicesPerformerEntity);
                final d_2 _existingPerformerEntity = d_2.a(db, "PerformerEntity");
                if (!_infoPerformerEntity.equals(_existingPerformerEntity)) {
                    return new p_2.b_2("PerformerEntity(com.allevan.event.performers.data.database.PerformerEntity).\n"
                            + " Expected:\n" + _infoPerformerEntity + "\n"
                            + " Found:\n" + _existingPerformerEntity, false);
                }
                // All five tables matched, so the result carries no message and true.
                return new p_2.b_2(null, true);
            }
        }, "d5491add9bbde740c7d7f0f24e57b35a", "e25d6fcc9221f758acd904e14ad92ec0");
        final Context _context = configuration.b;
        // Fails before any helper is built when the configuration has no Context.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final m3.c_2.b_2 _sqliteConfig = new m3.c_2.b_2(_context, configuration.c, _openHelper, false);
        // configuration.a turns this setup (context, configuration.c, the open helper and false)
        // into the returned helper.
        final m3.c_2 _helper = configuration.a.a(_sqliteConfig);
        return _helper;
    }

    @Override
    public final h_2 f() {
        final HashMap _shadowTablesMap = new HashMap<>(0);
        final HashMap _viewTables = new HashMap<>(0);
        // The five table names are given in declaration order, with empty shadow-table and view
        // maps.
        return new h_2(this, _shadowTablesMap, _viewTables, "ContentActivityEntity","ScheduleItemEntity","TimeSlotEntity","StageEntity","PerformerEntity");
    }

    @Override
    public final void d() {
        // All five tables are emptied between c() and o(). The finally block still runs k(), a
        // full WAL checkpoint and possibly VACUUM when a DELETE throws.
        a();
        final m3.b_2 _db = c.m0();
        try {
            c();
            _db.l("DELETE FROM `ContentActivityEntity`");
            _db.l("DELETE FROM `ScheduleItemEntity`");
            _db.l("DELETE FROM `TimeSlotEntity`");
            _db.l("DELETE FROM `StageEntity`");
            _db.l("DELETE FROM `PerformerEntity`");
            o();
        } finally {
            k();
            _db.o0("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.I()) {
                // VACUUM rebuilds the database file so the space freed by the deletes is given
                // back; it is skipped when _db.I() returns true.
                _db.l("VACUUM");
            }
        }
    }

    @Override
    public final List h() {
        // No migrations are declared, so the list is empty.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> i() {
        // A new empty set is returned on each call.
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> j() {
        // Each of the six DAO and query types maps to an empty list.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(EventDao.class, Collections.emptyList());
        _typeConvertersMap.put(ScheduleDao.class, Collections.emptyList());
        _typeConvertersMap.put(TimeSlotDao.class, Collections.emptyList());
        _typeConvertersMap.put(StageDao.class, Collections.emptyList());
        _typeConvertersMap.put(ScheduleItemQuery.class, Collections.emptyList());
        _typeConvertersMap.put(PerformerDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final EventDao getEventDao() {
        // Double-checked creation: the unlocked read serves later calls, and the second check
        // inside the lock stops two threads from each building an instance.
        if (contentActivityDao != null) {
            return contentActivityDao;
        } else {
            synchronized(this) {
                if(contentActivityDao == null) {
                    contentActivityDao = new EventDaoImpl(this);
                }
                return contentActivityDao;
            }
        }
    }

    @Override
    public final PerformerDao getPerformerDao() {
        // Same double-checked creation as getEventDao, guarded by the same lock on this database.
        if (performerDao != null) {
            return performerDao;
        } else {
            synchronized(this) {
                if(performerDao == null) {
                    performerDao = new PerformerDaoImpl(this);
                }
                return performerDao;
            }
        }
    }

    @Override
    public final ScheduleDao getScheduleDao() {
        // Same double-checked pattern; a concurrent first call gets the instance the other thread
        // stored.
        if (scheduleItemDao != null) {
            return scheduleItemDao;
        } else {
            synchronized(this) {
                if(scheduleItemDao == null) {
                    scheduleItemDao = new ScheduleDaoImpl(this);
                }
                return scheduleItemDao;
            }
        }
    }

    @Override
    public final StageDao getStageDao() {
        // Same double-checked pattern on its own field, under the same lock.
        if (stageDao != null) {
            return stageDao;
        } else {
            synchronized(this) {
                if(stageDao == null) {
                    stageDao = new StageDaoImpl(this);
                }
                return stageDao;
            }
        }
    }

    @Override
    public final TimeSlotDao getTimeSlotDao() {
        // Same double-checked pattern; after the first call no lock is taken.
        if (timeSlotDao != null) {
            return timeSlotDao;
        } else {
            synchronized(this) {
                if(timeSlotDao == null) {
                    timeSlotDao = new TimeSlotDaoImpl(this);
                }
                return timeSlotDao;
            }
        }
    }

    @Override
    public final ScheduleItemQuery getScheduleItemQuery() {
        if (scheduleItemQuery != null) {
            return scheduleItemQuery;
        } else {
            synchronized(this) {
                if(scheduleItemQuery == null) {
                    // Builds an m_2 with this database and returns it through the
                    // ScheduleItemQuery type.
                    scheduleItemQuery = new m_2(this);
                }
                return scheduleItemQuery;
            }
        }
    }
}
