package h3;

import android.content.Context;

import androidx.room.DatabaseConfiguration;

/**
 * Join to androidx.room.DatabaseConfiguration as the generated code reads it:
 * a = sqliteOpenHelperFactory, b = context, c = name. The library's configuration is kept as is.
 */
public final class e_2 {
    public final m3.c_2.d_2 a;
    public final Context b;
    public final String c;
    public final DatabaseConfiguration configuration;

    public e_2(DatabaseConfiguration configuration) {
        this.configuration = configuration;
        this.a = new m3.c_2.d_2(configuration.sqliteOpenHelperFactory);
        this.b = configuration.context;
        this.c = configuration.name;
    }
}
