package app.performer

import androidx.room.RoomSQLiteQuery

// R8's short name for RoomSQLiteQuery.acquire(sql, argumentCount), arguments swapped.
internal fun RoomSQLiteQuery.Companion.g(argumentCount: Int, sql: String): RoomSQLiteQuery = acquire(sql, argumentCount)
