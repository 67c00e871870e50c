/*
 * Static forwards from ARGB colour ints to AndroidX ColorUtils, with no state of their own.
 */
package b2;

import androidx.core.graphics.ColorUtils;

/**
 * Joins androidx.core.graphics.ColorUtils: b calculateLuminance, c compositeColors, d
 * setAlphaComponent.
 */
public final class a_2 {
    private a_2() {
    }

    /**
     * Relative luminance, from 0 for black to 1 for white.
     */
    public static double b(int color) {
        return ColorUtils.calculateLuminance(color);
    }

    public static int c(int foreground, int background) {
        return ColorUtils.compositeColors(foreground, background);
    }

    /**
     * alpha must lie in 0..255, or ColorUtils throws IllegalArgumentException.
     */
    public static int d(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }
}
