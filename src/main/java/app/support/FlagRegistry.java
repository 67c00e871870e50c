package app.support;

import java.util.List;

/**
 * The measurement flag sources under the name FlagSupplier's callers use: the same list as
 * ValueSources.all.
 */
public final class FlagRegistry {
    public static final List<ValueSource> ALL = ValueSources.all;

    private FlagRegistry() {
    }
}
