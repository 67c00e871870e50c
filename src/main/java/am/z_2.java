package am;

import kotlin.collections.EmptyList;

/**
 * Joins kotlin.collections.EmptyList; u is the library's own instance.
 */
public final class z_2 {
    public static final EmptyList u = EmptyList.INSTANCE;

    private z_2() {
    }
}
