/*
 * Returns a non-italic, weight-600 variant of the given typeface; needs API 28.
 */
package app.geomap.ui;

import android.graphics.Typeface;

public final class BoldTypefaceFactory {
    public static Typeface create(Typeface typeface) {
        return Typeface.create(typeface, 600, false);
    }
}
