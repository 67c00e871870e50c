/*
 * Wraps Room's TableInfo and TableInfo.Column so that schemas can be built or read, then compared
 * as values. One constructor unwraps each a_2 to its Column and builds a TableInfo. The static a
 * reads a table's live schema from the database. equals, hashCode and toString delegate to the
 * wrapped objects, so two wrappers are equal exactly when their schemas are.
 */
package j3;

import androidx.room.util.TableInfo;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Join to androidx.room.util.TableInfo, which is final: holds the library's TableInfo and compares,
 * hashes and prints as it does. a = read; a_2 = TableInfo.Column.
 */
public final class d_2 {
    public final TableInfo info;

    /**
     * The foreign-key and index sets are raw and go straight to TableInfo, hence the suppressed
     * warnings.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public d_2(String name, Map<String, a_2> columns, Set foreignKeys, Set indices) {
        // A LinkedHashMap keeps the caller's column order, and sizing it to the column count
        // avoids resizing while it fills.
        Map<String, TableInfo.Column> tableColumns = new LinkedHashMap<>(columns.size());
        for (Map.Entry<String, a_2> entry : columns.entrySet()) {
            tableColumns.put(entry.getKey(), entry.getValue().column);
        }
        this.info = new TableInfo(name, tableColumns, foreignKeys, indices);
    }

    public d_2(TableInfo info) {
        this.info = info;
    }

    public static d_2 a(m3.b_2 db, String tableName) {
        return new d_2(TableInfo.read(db.database, tableName));
    }

    @Override
    public boolean equals(Object other) {
        // A d_2 never equals a bare TableInfo, even one with the same schema.
        return other instanceof d_2 && info.equals(((d_2) other).info);
    }

    @Override
    public int hashCode() {
        return info.hashCode();
    }

    @Override
    public String toString() {
        return info.toString();
    }

    /** Join to TableInfo.Column (final in the library). */
    public static final class a_2 {
        public final TableInfo.Column column;

        public a_2(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue,
                int createdFrom) {
            this.column = new TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom);
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof a_2 && column.equals(((a_2) other).column);
        }

        @Override
        public int hashCode() {
            return column.hashCode();
        }

        @Override
        public String toString() {
            return column.toString();
        }
    }
}
