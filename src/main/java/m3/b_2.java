package m3;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Join to androidx.sqlite.db.SupportSQLiteDatabase. The database object is made by the library, so
 * this holds it and hands the short members on: l = execSQL, o0 = query, I = inTransaction.
 */
public class b_2 {
    public final SupportSQLiteDatabase database;

    public b_2(SupportSQLiteDatabase database) {
        this.database = database;
    }

    public final void l(String sql) {
        database.execSQL(sql);
    }

    public final Cursor o0(String query) {
        return database.query(query);
    }

    public final boolean I() {
        return database.inTransaction();
    }
}
