package mathutil;

import kotlin.math.MathKt;

/**
 * Joins kotlin.math.MathKt: roundToInt rounds half up to the nearest int.
 */
public final class MathUtils {

    private MathUtils() {
    }

    public static int roundToInt(float value) {
        return MathKt.roundToInt(value);
    }

    public static int roundToInt(double value) {
        return MathKt.roundToInt(value);
    }
}
