package j3;

import androidx.room.util.DBUtil;

/** Join to androidx.room.util.DBUtil: a = dropFtsSyncTriggers. */
public final class c_2 {
    private c_2() {
    }

    public static void a(m3.b_2 db) {
        DBUtil.dropFtsSyncTriggers(db.database);
    }
}
