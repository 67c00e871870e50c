/*
 * A one-argument Kotlin function object that returns an empty list of preferences migrations for
 * any context, with v as a shared instance. It fits wherever a produceMigrations function for a
 * preferences DataStore is expected.
 */
package u2;

import android.content.Context;

import androidx.datastore.core.DataMigration;
import androidx.datastore.preferences.core.Preferences;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Join to the default produceMigrations of androidx.datastore.preferences.preferencesDataStore
 * (no migrations): v = the instance.
 */
public final class a_2 extends Lambda<List<DataMigration<Preferences>>>
        implements Function1<Context, List<DataMigration<Preferences>>> {
    public static final a_2 v = new a_2();

    public a_2() {
        // The arity 1 matches its single Context parameter.
        super(1);
    }

    @Override
    public List<DataMigration<Preferences>> invoke(Context context) {
        return Collections.emptyList();
    }
}
