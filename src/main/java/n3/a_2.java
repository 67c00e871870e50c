package n3;

import androidx.sqlite.db.SupportSQLiteDatabase;

/** Join to androidx.sqlite.db.framework.FrameworkSQLiteDatabase, as the open-helper callbacks see it. */
public final class a_2 extends m3.b_2 {
    public a_2(SupportSQLiteDatabase database) {
        super(database);
    }
}
