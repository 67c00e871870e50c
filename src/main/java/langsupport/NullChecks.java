/*
 * Gives Java code Kotlin's null checks and equality. The require methods throw when value is null
 * and name the parameter or expression in the message.
 */
package langsupport;

import kotlin.jvm.internal.Intrinsics;

/**
 * Joins kotlin.jvm.internal.Intrinsics: requireParam = checkNotNullParameter,
 * requireValue = checkNotNullExpressionValue.
 */
public final class NullChecks {
    private NullChecks() {
    }

    public static void requireParam(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void requireValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /**
     * True when both are null, or when first is non-null and first.equals(second) holds.
     */
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
