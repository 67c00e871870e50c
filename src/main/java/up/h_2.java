package up;

import kotlinx.serialization.internal.BooleanSerializer;

/**
 * Joins kotlinx.serialization.internal.BooleanSerializer: a is the library's own INSTANCE.
 */
public final class h_2 {
    public static final BooleanSerializer a = BooleanSerializer.INSTANCE;

    private h_2() {
    }
}
