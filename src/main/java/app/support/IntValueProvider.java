package app.support;

import com.google.android.gms.internal.measurement.l9_2;

import java.util.List;

public final class IntValueProvider implements FlagSupplier {
    public static final IntValueProvider INSTANCE = new IntValueProvider();

    @Override
    public final Object read() {
        // the registry is loaded before the flag is read
        List registered = FlagRegistry.ALL;
        // Returned boxed as an Integer, so callers must cast the Object to Integer.
        return (int) l9_2.v.a().x();
    }
}
