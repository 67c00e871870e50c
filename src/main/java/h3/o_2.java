package h3;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

/**
 * Join to androidx.room.RoomDatabase (Room 2.6.1). The generated EventDatabase_Impl implements the
 * short abstract members; the library's abstract members hand on to them.
 * a = the open database (mDatabase), c = the open helper, f = the callbacks;
 * a() assertNotMainThread, c() beginTransaction, o() setTransactionSuccessful, k() endTransaction,
 * l(db) internalInitInvalidationTracker; g createOpenHelper, f() createInvalidationTracker,
 * d() clearAllTables, h() getAutoMigrations, i() getRequiredAutoMigrationSpecs,
 * j() getRequiredTypeConverters.
 */
public abstract class o_2 extends RoomDatabase {
    public volatile m3.b_2 a;
    public m3.c_2 c;
    public List<b_2> f;

    public abstract m3.c_2 g(e_2 configuration);

    public abstract h_2 f();

    public abstract void d();

    public abstract List<Migration> h();

    public abstract Set<Class<? extends AutoMigrationSpec>> i();

    public abstract Map<Class<?>, List<Class<?>>> j();

    @Override
    public void init(DatabaseConfiguration configuration) {
        super.init(configuration);
        List<b_2> callbacks = null;
        if (mCallbacks != null) {
            callbacks = new ArrayList<>(mCallbacks.size());
            for (RoomDatabase.Callback callback : mCallbacks) {
                callbacks.add(callback instanceof b_2 ? (b_2) callback : new b_2(callback));
            }
        }
        f = callbacks;
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        c = g(new e_2(configuration));
        return c.helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return f();
    }

    @Override
    public void clearAllTables() {
        d();
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public List<androidx.room.migration.Migration> getAutoMigrations(
            Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecs) {
        return (List) h();
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return (Set) i();
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        return j();
    }

    public final void a() {
        assertNotMainThread();
    }

    public final void c() {
        beginTransaction();
    }

    public final void o() {
        setTransactionSuccessful();
    }

    public final void k() {
        endTransaction();
    }

    /** Keeps the opened database as mDatabase and starts the invalidation tracker on it. */
    public final void l(m3.b_2 db) {
        SupportSQLiteDatabase database = db.database;
        mDatabase = database;
        internalInitInvalidationTracker(database);
    }

    /** RoomDatabase.Callback; a = onOpen. Callbacks given to the builder are wrapped. */
    public static class b_2 extends RoomDatabase.Callback {
        private final RoomDatabase.Callback callback;

        public b_2() {
            this.callback = null;
        }

        b_2(RoomDatabase.Callback callback) {
            this.callback = callback;
        }

        public void a(m3.b_2 db) {
            if (callback != null) {
                callback.onOpen(db.database);
            } else {
                onOpen(db.database);
            }
        }
    }
}
