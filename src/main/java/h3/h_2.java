/*
 * Adds no behaviour to InvalidationTracker: its constructor passes the database, the shadow-table
 * map, the view-to-tables map and the observed table names straight through.
 */
package h3;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;

import java.util.Map;
import java.util.Set;

/** Join to androidx.room.InvalidationTracker. */
public class h_2 extends InvalidationTracker {
    public h_2(RoomDatabase database, Map<String, String> shadowTablesMap, Map<String, Set<String>> viewTables,
            String... tableNames) {
        super(database, shadowTablesMap, viewTables, tableNames);
    }
}
