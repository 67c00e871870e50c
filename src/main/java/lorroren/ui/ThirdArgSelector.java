package lorroren.ui;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * Selector that ignores the resolver and the default, and returns its third argument unchanged.
 */
public final class ThirdArgSelector extends Lambda implements Function3 {
    public static final ThirdArgSelector INSTANCE = new ThirdArgSelector();

    public ThirdArgSelector() {
        super(3);
    }

    // Keeps the stored (or defaulted) value as it is.
    @Override
    public final Object invoke(Object localStorageResolver, Object obj, Object t) {
        return t;
    }
}
