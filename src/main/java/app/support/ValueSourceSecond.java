/*
 * Implements ValueSource by returning a chained static lookup, touching ValueSources.all first.
 */
package app.support;

import com.google.android.gms.internal.measurement.l9_2;

import java.util.List;

public final class ValueSourceSecond implements ValueSource {
    public static final ValueSourceSecond instance = new ValueSourceSecond();

    @Override
    public final Object getValue() {
        List sources = ValueSources.all;
        return l9_2.v.a().q();
    }
}
