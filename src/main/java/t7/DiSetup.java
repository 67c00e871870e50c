package t7;

import android.content.Context;

import app.support.AppUtils2;
import app.support.ModuleSorterHolder;

/**
 * First step of the Application's start: forgets any container of an earlier Application in the
 * same process, so lookups before the new one is set fail instead of reaching the old one.
 */
public final class DiSetup {
    private DiSetup() {
    }

    public static void setup(Context context) {
        ModuleSorterHolder.instance = null;
        AppUtils2.application = null;
        AppUtils2.app = null;
    }
}
