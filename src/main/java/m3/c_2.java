/*
 * Wraps an open helper made by the library so that callers reach it both through the
 * SupportSQLiteOpenHelper interface and through short members. Each interface method hands
 * straight on to the held helper. The nested factory creates helpers either wrapped, from the
 * nested configuration holder, or bare. A caller builds the configuration holder, passes it to the
 * factory's a, and then calls m0 on the result to get a database wrapper.
 */
package m3;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Join to androidx.sqlite.db.SupportSQLiteOpenHelper. The helper is made by the library's factory,
 * so this holds it: m0 = getWritableDatabase. b_2 = Configuration, d_2 = Factory (a = create).
 */
public final class c_2 implements SupportSQLiteOpenHelper {
    public final SupportSQLiteOpenHelper helper;

    public c_2(SupportSQLiteOpenHelper helper) {
        this.helper = helper;
    }

    /**
     * Each call builds a new wrapper around whatever getWritableDatabase returns, so two calls
     * give two wrappers.
     */
    public final m3.b_2 m0() {
        return new m3.b_2(helper.getWritableDatabase());
    }

    @Override
    public String getDatabaseName() {
        return helper.getDatabaseName();
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean enabled) {
        helper.setWriteAheadLoggingEnabled(enabled);
    }

    @Override
    public SupportSQLiteDatabase getWritableDatabase() {
        return helper.getWritableDatabase();
    }

    @Override
    public SupportSQLiteDatabase getReadableDatabase() {
        return helper.getReadableDatabase();
    }

    @Override
    public void close() {
        helper.close();
    }

    /** Join to SupportSQLiteOpenHelper.Configuration (final in the library). */
    public static final class b_2 {
        public final SupportSQLiteOpenHelper.Configuration configuration;

        public b_2(Context context, String name, SupportSQLiteOpenHelper.Callback callback, boolean useNoBackupDirectory) {
            // The fifth Configuration argument is always false, so callers choose only the first
            // four.
            this.configuration = new SupportSQLiteOpenHelper.Configuration(context, name, callback, useNoBackupDirectory, false);
        }
    }

    /** Join to SupportSQLiteOpenHelper.Factory: a = create. */
    public static final class d_2 implements SupportSQLiteOpenHelper.Factory {
        public final SupportSQLiteOpenHelper.Factory factory;

        public d_2(SupportSQLiteOpenHelper.Factory factory) {
            this.factory = factory;
        }

        public final c_2 a(b_2 configuration) {
            // a wraps the new helper in c_2, while create returns it bare. Both use the same held
            // factory.
            return new c_2(factory.create(configuration.configuration));
        }

        @Override
        public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
            return factory.create(configuration);
        }
    }
}
