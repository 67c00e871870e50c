/*
 * Supplies one value to the ValueSource interface through a chained static lookup, after first
 * reading ValueSources.all.
 */
package app.support;

import com.google.android.gms.internal.measurement.x9_2;
import com.google.android.gms.internal.measurement.y9_2;

import java.util.List;

public final class ValueSourceFirst implements ValueSource {
    public static final ValueSourceFirst instance = new ValueSourceFirst();

    @Override
    public final Object getValue() {
        List sources = ValueSources.all;
        return ((y9_2) x9_2.v.u.a()).b();
    }
}
