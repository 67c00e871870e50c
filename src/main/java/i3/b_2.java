package i3;

import androidx.room.migration.Migration;

/** Join to androidx.room.migration.Migration. */
public abstract class b_2 extends Migration {
    public b_2(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}
