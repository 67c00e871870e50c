package sp;

import kotlinx.serialization.descriptors.PrimitiveKind;

/**
 * Joins kotlinx.serialization.descriptors.PrimitiveKind: each nested name's field a is the
 * library's own kind object.
 */
public final class d_2 {
    private d_2() {
    }

    /** PrimitiveKind.LONG. */
    public static final class g_2 {
        public static final PrimitiveKind.LONG a = PrimitiveKind.LONG.INSTANCE;

        private g_2() {
        }
    }

    /** PrimitiveKind.STRING. */
    public static final class i_2 {
        public static final PrimitiveKind.STRING a = PrimitiveKind.STRING.INSTANCE;

        private i_2() {
        }
    }
}
