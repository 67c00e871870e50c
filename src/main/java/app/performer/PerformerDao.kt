/*
 * Declares the queries for stored performers: list all, look up by an id pattern, batch insert
 * that aborts on a conflicting key, and caller-built SQL.
 */
package app.performer;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.RawQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

@Dao
interface PerformerDao
{
    @Query("SELECT * FROM PerformerEntity")
    fun getAll(): List<PerformerEntity?>?

    @Query("SELECT * FROM PerformerEntity WHERE id LIKE :id")
    fun findById(id: String?): PerformerEntity?

    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insertAll(performer: List<PerformerEntity?>?)

    // The caller's SQL runs as given, and the result columns are mapped to PerformerEntity by
    // name.
    @RawQuery
    fun queryList(query: SupportSQLiteQuery?): List<PerformerEntity>
}
