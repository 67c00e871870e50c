package am;

import kotlin.collections.EmptySet;

/**
 * Joins kotlin.collections.EmptySet; u is the library's own instance.
 */
public final class b0_2 {
    public static final EmptySet u = EmptySet.INSTANCE;

    private b0_2() {
    }
}
