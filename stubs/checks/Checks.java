// Stand-in for com.google.android.gms.common.internal.Preconditions as the inlined location code calls it
// (checks.Checks: message first for require/requireNotEmpty, value first for requireNonNull).
package checks;

import com.google.android.gms.common.internal.Preconditions;

public final class Checks extends Preconditions {
    private Checks() {
    }

    public static void require(String errorMessage, boolean expression) {
        checkArgument(expression, errorMessage);
    }

    public static void requireNonNull(Object reference, String errorMessage) {
        checkNotNull(reference, errorMessage);
    }

    public static void requireNotEmpty(String errorMessage, String string) {
        checkNotEmpty(string, errorMessage);
    }
}
