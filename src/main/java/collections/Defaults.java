package collections;

import java.util.Set;

import kotlin.collections.SetsKt;

/**
 * NO_VALUE is kotlin.collections.EmptySet, the library's own instance.
 */
public final class Defaults {
    public static final Set NO_VALUE = SetsKt.emptySet();

    private Defaults() {
    }
}
