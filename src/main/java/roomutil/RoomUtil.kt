package roomutil

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteQuery

// Joins to Room 2.6.1's file-level helpers androidx.room.util.CursorUtil and DBUtil, which Kotlin
// cannot call through their Java class names.
object CursorUtil {
    @JvmStatic
    fun getColumnIndexOrThrow(c: Cursor, name: String): Int = androidx.room.util.getColumnIndexOrThrow(c, name)
}

object DBUtil {
    @JvmStatic
    fun query(db: RoomDatabase, sqLiteQuery: SupportSQLiteQuery?, maybeCopy: Boolean): Cursor =
        androidx.room.util.query(db, sqLiteQuery!!, maybeCopy, null)
}
