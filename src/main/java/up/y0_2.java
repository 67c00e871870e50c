package up;

import kotlinx.serialization.internal.LongSerializer;

/**
 * Joins kotlinx.serialization.internal.LongSerializer: a is the library's own INSTANCE.
 */
public final class y0_2 {
    public static final LongSerializer a = LongSerializer.INSTANCE;

    private y0_2() {
    }
}
