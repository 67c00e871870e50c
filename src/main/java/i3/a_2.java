package i3;

import androidx.room.migration.AutoMigrationSpec;

/** Join to androidx.room.migration.AutoMigrationSpec. */
public interface a_2 extends AutoMigrationSpec {
}
