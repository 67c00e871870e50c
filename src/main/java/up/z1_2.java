package up;

import kotlinx.serialization.internal.StringSerializer;

/**
 * Joins kotlinx.serialization.internal.StringSerializer: a is the library's own INSTANCE.
 */
public final class z1_2 {
    public static final StringSerializer a = StringSerializer.INSTANCE;

    private z1_2() {
    }
}
