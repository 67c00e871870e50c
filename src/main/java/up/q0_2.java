package up;

import kotlinx.serialization.internal.IntSerializer;

/**
 * Joins kotlinx.serialization.internal.IntSerializer: a is the library's own INSTANCE.
 */
public final class q0_2 {
    public static final IntSerializer a = IntSerializer.INSTANCE;

    private q0_2() {
    }
}
